/*
 * These tests cover lesson downloads. A player in download mode requests a lesson, and
 * DownloadService is then created by hand from the intent the app started. The checks cover the
 * file bytes, the GradeHour row's download status and the thread rows that record partial
 * progress. In the checks, status "1" is a finished download and "-1" is the state after the pause
 * click. The helpers share state only through the database, the files on disk and
 * DownloadService's static mapDownloadTasks.
 */
package com.drarovik.main.chaosw;

import static com.drarovik.main.chaosw.MyCoursesTest.myCourses;
import static com.drarovik.main.chaosw.MyCoursesTest.next;
import static com.drarovik.main.chaosw.MyCoursesTest.player;
import static com.drarovik.main.chaosw.MyCoursesTest.rows;
import static com.drarovik.main.chaosw.MyCoursesTest.url;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.drarovik.main.chaosw.db.GradeDaoHelper;
import com.drarovik.main.chaosw.db.GradeHourDaoHelper;
import com.drarovik.main.chaosw.db.ThreadInforDaoHelper;
import com.drarovik.main.chaosw.db.entity.GradeHour;
import com.drarovik.main.chaosw.mvp.View.activity.FullScreenActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MyCourseActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MyCoursePlayActivity;
import com.drarovik.main.chaosw.mvp.View.activity.OfflineCourseDetailsActivity;
import com.drarovik.main.chaosw.mvp.View.adapter.OfflineCourseAdapter;
import com.drarovik.main.chaosw.mvp.View.fragment.OfflineCourseActivity;
import com.drarovik.main.chaosw.player.JZMediaIjkplayer;
import com.drarovik.main.chaosw.service.DownloadService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;

public class OfflineTest extends AppTestBase {
    private static final String VIDEO = "video/10011.mp4";

    @Before
    public void storage() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registers the external storage with 1 << 20 (1,048,576) blocks as total, free and
        // available, so space checks made before downloading see room.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 20, 1 << 20);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The row is queried again on each call, so status and length changes written by the service
     * are seen.
     */
    private static GradeHour hour() {
        return GradeHourDaoHelper.queryOneGradeHourId(10011L);
    }

    /** Runs the service the app started, as the system would. */
    private static void runService() {
        // Robolectric only records a startService call. The recorded intent is taken and
        // DownloadService is created and given startCommand with flags 0 and startId 1; without
        // this the download never runs.
        await(() -> shadowOf(app()).peekNextStartedService() != null);
        Intent intent = shadowOf(app()).getNextStartedService();
        Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
    }

    /** Player of the first bought course, in download mode, its first lesson's download asked for. */
    private static MyCoursePlayActivity startDownload() {
        MyCourseActivity courses = myCourses();
        courses.<RecyclerView>findViewById(R.id.rv_my_course).getChildAt(0).performClick();
        MyCoursePlayActivity player = player(next(courses, MyCoursePlayActivity.class));
        // tv_down puts the player into download mode. The first lesson row's label must be the
        // plain download label before it is clicked.
        player.findViewById(R.id.tv_down).performClick();
        RecyclerView lessons = rows(player, R.id.rc_course, 3);
        TextView down = lessons.getChildAt(0).findViewById(R.id.tv_down);
        assertEquals("下载", down.getText().toString());
        down.performClick();
        return player;
    }

    private static OfflineCourseDetailsActivity details(MyCoursePlayActivity player) {
        // Path: player, then the download management screen, then its first course row, then the
        // details screen. The final rows call makes sure the details list is loaded before callers
        // use getChildAt(0).
        player.findViewById(R.id.bt_management_down).performClick();
        OfflineCourseActivity offline = (OfflineCourseActivity) follow(player);
        rows(offline, R.id.recyclerview, 1).getChildAt(0).performClick();
        OfflineCourseDetailsActivity details = (OfflineCourseDetailsActivity) follow(offline);
        rows(details, R.id.recyclerview, 1);
        return details;
    }

    private static File downloaded() {
        // The path comes from the adapter's own getPayPath, so the test reads the same file the
        // offline list plays.
        return new File(OfflineCourseAdapter.getPayPath(hour()));
    }

    private static MyCoursePlayActivity download() {
        MyCoursePlayActivity player = startDownload();
        runService();
        // Both parts are required: status "1" and no thread rows left for lesson 10011. Later
        // checks then see neither an unfinished status nor leftover progress rows.
        await(() -> "1".equals(hour().getDownloadStatus()) && ThreadInforDaoHelper.getThreads(10011L, 0L).isEmpty());
        return player;
    }

    @Test
    public void aDownloadedLessonHasTheServersBytes() throws Exception {
        download();
        assertArrayEquals(server.video(VIDEO), Files.readAllBytes(downloaded().toPath()));
        // 262144 bytes is 256 KiB, the full video length stored on the lesson.
        assertEquals(262144L, (long) hour().getLenght());
        assertEquals("初级会计实务精讲班", GradeDaoHelper.queryGrade().get(0).getGradeTitle());
        assertTrue(ThreadInforDaoHelper.getThreads(10011L, 0L).isEmpty());
    }

    @Test
    public void aPausedDownloadResumesWhereItStopped() throws Exception {
        MyCoursePlayActivity player = startDownload();
        runService();
        // Once the lesson is in mapDownloadTasks the task is running, so the pause click has
        // something to stop.
        await(() -> DownloadService.mapDownloadTasks.containsKey(10011L));
        OfflineCourseDetailsActivity details = details(player);
        RecyclerView rv = details.findViewById(R.id.recyclerview);
        // After the pause, the single thread row's finish has to lie strictly between 0 and
        // 262144, which means a partial file.
        rv.getChildAt(0).findViewById(R.id.iv).performClick();
        await(() -> "-1".equals(hour().getDownloadStatus()));
        long done = ThreadInforDaoHelper.getThreads(10011L, 0L).get(0).getFinish();
        assertTrue(done > 0 && done < 262144);

        MyCoursesTest.pause(1100);
        rv.getChildAt(0).findViewById(R.id.iv).performClick();
        runService();
        await(() -> "1".equals(hour().getDownloadStatus()));
        // The resumed request's Range starts at the saved finish and ends at the last byte index,
        // 262144 - 1 = 262143. For example, done = 100000 gives bytes=100000-262143.
        assertEquals("bytes=" + done + "-262143", server.lastRange(VIDEO));
        assertArrayEquals(server.video(VIDEO), Files.readAllBytes(downloaded().toPath()));
    }

    @Test
    public void longPressDeletesTheFileAndRowsThenTheCourseGoes() {
        MyCoursePlayActivity player = download();
        File file = downloaded();
        OfflineCourseDetailsActivity details = details(player);
        // A long press asks for confirmation, and the positive button deletes. Idling runs the
        // posted work before the file, the lesson row and the thread rows are checked.
        details.<RecyclerView>findViewById(R.id.recyclerview).getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(file.exists());
        assertFalse(GradeHourDaoHelper.queryGradeHourId(10011L));
        assertTrue(ThreadInforDaoHelper.getThreads(10011L, 0L).isEmpty());

        details.finish();
        player.findViewById(R.id.bt_management_down).performClick();
        OfflineCourseActivity offline = (OfflineCourseActivity) follow(player);
        rows(offline, R.id.recyclerview, 1);
        // tv_delete switches the course list to edit mode, bt_check selects the course and
        // bt_delete removes it. The grade table and the presenter's data1 both end up empty.
        offline.findViewById(R.id.tv_delete).performClick();
        offline.findViewById(R.id.bt_check).performClick();
        offline.findViewById(R.id.bt_delete).performClick();
        assertTrue(GradeDaoHelper.queryGrade().isEmpty());
        assertTrue(offline.mvpPresenter.data1.isEmpty());
    }

    @Test
    public void aFinishedLessonPlaysItsFileFullScreen() {
        MyCoursePlayActivity player = download();
        OfflineCourseDetailsActivity details = details(player);
        details.<RecyclerView>findViewById(R.id.recyclerview).getChildAt(0).performClick();
        FullScreenActivity full = (FullScreenActivity) follow(details);
        // A finished lesson plays from its local path, and the full screen player is the
        // JZMediaIjkplayer.
        assertEquals(downloaded().getPath(), url(full));
        assertTrue(full.jzExoPlayer instanceof JZMediaIjkplayer);
    }
}
