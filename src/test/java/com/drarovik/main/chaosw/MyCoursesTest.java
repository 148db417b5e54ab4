/*
 * Robolectric tests drive the course screens end to end: log in, switch the main screen to its
 * learning tab, then reach the course list, the player, package class lists, class records and the
 * rating screen. The helpers build on each other in a fixed order. learningTab logs in and selects
 * the tab, and myCourses opens the list and waits for its two rows. next or player then pick up
 * whatever screen the last click started. Expected video addresses are built from server.url(), so
 * they follow the test server's address.
 */
package com.drarovik.main.chaosw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import com.drarovik.main.chaosw.mvp.View.activity.LoginActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MainActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MyCourseActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MyCoursePlayActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MyPackageCourseActivity;
import com.drarovik.main.chaosw.mvp.View.activity.SignDetailsAgreementActivity;
import com.drarovik.main.chaosw.mvp.View.activity.FullScreenActivity;
import com.drarovik.main.chaosw.mvp.View.activity.ClassRecordcActivity;
import com.drarovik.main.chaosw.mvp.View.activity.EvaluationActivity;
import com.drarovik.main.chaosw.player.JZExoPlayer;
import com.drarovik.main.chaosw.util.StarBar;
import com.drarovik.main.chaosw.player.MyJZVideoPlayerStandard;
import com.drarovik.main.chaosw.db.UserDaoHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;

/**
 * Each test starts from a fresh login through learningTab, either directly or by way of myCourses.
 */
public class MyCoursesTest extends AppTestBase {

    /** Logs in on the login screen and opens the learning tab of the main screen it goes on to. */
    static MainActivity learningTab() {
        // The exam is saved before the login screen is launched, so anything that reads it during
        // login or on the main screen already finds it.
        UserDaoHelper.savaExam("11", "初级会计");
        LoginActivity login = launch(LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_account)).setText("13800000001");
        ((TextView) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        // Waiting until the login screen finishes ensures the login request has completed before
        // follow picks up the screen it started.
        await(login::isFinishing);
        MainActivity main = (MainActivity) follow(login);
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(2);
        // Index 2 is the third page. Idling the main looper lets that page's fragment run its
        // pending setup before the activity is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static RecyclerView rows(Activity a, int id, int count) {
        RecyclerView rv = a.findViewById(id);
        // This counts laid-out child views, not adapter items, so any later getChildAt index must
        // fall within the rows counted here.
        await(() -> rv.getChildCount() >= count);
        return rv;
    }

    static MyCourseActivity myCourses() {
        MainActivity main = learningTab();
        main.findViewById(R.id.ll_my_course).performClick();
        MyCourseActivity courses = (MyCourseActivity) follow(main);
        assertEquals("我的课程", text(courses, R.id.tv_top_name));
        assertTrue(((android.widget.ImageButton) courses.findViewById(R.id.iv_back_left)).getDrawable() != null);
        // Two rows are awaited because the tests treat row 0 as a single course and row 1 as a
        // package.
        rows(courses, R.id.rv_my_course, 2);
        return courses;
    }

    /** The next screen the given one started, with its controller, so a test can pause it. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call
        // returns the activity started after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup drives create, start and resume. The controller is returned so a test can later
        // pause, stop and destroy the screen.
        return Robolectric.buildActivity(cls, intent).setup();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String url(Activity player) {
        // String.valueOf turns a null URL into "null", so comparisons and endsWith checks never
        // throw.
        return String.valueOf(((MyJZVideoPlayerStandard) player.findViewById(R.id.videoplayer)).getCurrentUrl());
    }

    @Test
    public void myCourseOpensThePlayerAtTheLastLesson() {
        MyCourseActivity courses = myCourses();
        assertEquals(2, courses.mvpPresenter.myCouserr.size());
        rows(courses, R.id.rv_my_course, 2).getChildAt(0).performClick();
        MyCoursePlayActivity player = next(courses, MyCoursePlayActivity.class).get();
        await(() -> text(player, R.id.tv_title).length() > 0);
        assertEquals("1001", player.id);
        // Course 1001 resumes at its first lesson, video 10011, with a seek target of 120,000 ms,
        // which is two minutes.
        assertEquals(server.url() + "video/10011.mp4", url(player));
        assertEquals(120000, ((MyJZVideoPlayerStandard) player.findViewById(R.id.videoplayer)).seekToInAdvance);
        assertEquals("初级会计实务精讲班", text(player, R.id.tv_title));
        RecyclerView lessons = rows(player, R.id.rc_course, 3);
        // Bound two seconds before it starts, the upcoming lesson turns live with no further refresh.
        player.directoryFragment.getAdapter().getDatas().get(2).setZb_stime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 2000)));
        // Rebinding row 2 makes the adapter read the changed start time, and idling runs that
        // rebind right away.
        lessons.getAdapter().notifyItemChanged(2);
        shadowOf(Looper.getMainLooper()).idle();
        // Immediately after binding, the start time is still in the future, so the row reads as
        // not yet live.
        assertEquals("未开播", text(lessons.getChildAt(2), R.id.tv_state));
        await(() -> {
            // Each poll advances the main looper's clock by 100 ms, so delayed callbacks posted by
            // the row can run while the real start time passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return "正在直播".equals(text(lessons.getChildAt(2), R.id.tv_state));
        });
    }

    static MyCoursePlayActivity player(ActivityController<MyCoursePlayActivity> c) {
        MyCoursePlayActivity player = c.get();
        // A non-empty title is taken as the sign that the course details have loaded.
        await(() -> text(player, R.id.tv_title).length() > 0);
        return player;
    }

    static void pause(long millis) {
        long t = System.currentTimeMillis();
        // This polls through await until more than millis of wall-clock time has passed;
        // pause(500) returns only once at least 501 ms have gone by.
        await(() -> System.currentTimeMillis() - t > millis);
    }

    @Test
    public void packageListsItsClassesAndOpensOne() {
        MyCourseActivity courses = myCourses();
        View row = courses.<RecyclerView>findViewById(R.id.rv_my_course).getChildAt(1);
        row.findViewById(R.id.ll_agreement6).performClick();
        // The agreement intent is taken off the queue here, so the later follow(courses) finds the
        // package screen rather than the agreement.
        Intent agreement = shadowOf(courses).getNextStartedActivity();
        assertEquals(SignDetailsAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        row.performClick();
        MyPackageCourseActivity pkg = (MyPackageCourseActivity) follow(courses);
        RecyclerView subjects = rows(pkg, R.id.rv_package_course, 2);
        // The second subject row holds its own nested list of classes, which is expected to
        // contain exactly one class.
        RecyclerView classes = subjects.getChildAt(1).findViewById(R.id.rv_package_course1);
        await(() -> classes.getChildCount() == 1);
        classes.getChildAt(0).performClick();
        MyCoursePlayActivity player = player(next(pkg, MyCoursePlayActivity.class));
        assertEquals("1003", player.id);
        assertEquals("经济法基础精讲班", text(player, R.id.tv_title));
        assertEquals(server.url() + "video/10031.mp4", url(player));
    }

    @Test
    public void tappedLessonPlaysAndALiveLessonShowsItsTimes() {
        MyCourseActivity courses = myCourses();
        courses.<RecyclerView>findViewById(R.id.rv_my_course).getChildAt(0).performClick();
        MyCoursePlayActivity player = player(next(courses, MyCoursePlayActivity.class));
        RecyclerView lessons = rows(player, R.id.rc_course, 3);
        // The live block stays hidden while a recorded lesson is playing.
        assertEquals(View.GONE, player.findViewById(R.id.rl_live).getVisibility());
        lessons.getChildAt(1).performClick();
        // Tapping the second lesson switches playback to video 10012, and less_id holds that
        // lesson number as an int.
        await(() -> url(player).endsWith("video/10012.mp4"));
        assertEquals(10012, player.less_id);
        lessons.getChildAt(2).performClick();
        // The third lesson is a live one. The player shows the live block with its time range and
        // hides the video area.
        await(() -> player.findViewById(R.id.rl_live).getVisibility() == View.VISIBLE && !text(player, R.id.tv_distance).isEmpty());
        assertEquals("直播时间2030-06-01 19:00:00至2030-06-01 21:00:00", text(player, R.id.tv_distance));
        assertTrue(player.findViewById(R.id.tv_distance).isShown());
        assertEquals(View.GONE, player.findViewById(R.id.rl_video).getVisibility());
    }

    @Test
    public void yearSwitchLoadsThatYearsLessonsAndSpeedCycles() {
        MyCourseActivity courses = myCourses();
        courses.<RecyclerView>findViewById(R.id.rv_my_course).getChildAt(0).performClick();
        MyCoursePlayActivity player = player(next(courses, MyCoursePlayActivity.class));
        assertEquals(View.VISIBLE, player.findViewById(R.id.ll_year).getVisibility());
        assertEquals("2023", text(player, R.id.rb_old));
        // Choosing the 2023 tab reloads the lessons for that year, and its first lesson plays
        // video 10014.
        player.findViewById(R.id.rb_old).performClick();
        await(() -> url(player).endsWith("video/10014.mp4"));
        rows(player, R.id.rc_course, 1);
        assertEquals("李老师", text(player.<RecyclerView>findViewById(R.id.rc_course).getChildAt(0), R.id.tv_teacher));
        TextView speed = player.findViewById(R.id.speed);
        speed.performClick();
        // A single tap moves the speed label to 1.25X.
        assertEquals("1.25X", speed.getText().toString());
    }

    @Test
    public void pausingLogsTheProgressAndTheNextOpenResumesThere() {
        MyCourseActivity courses = myCourses();
        courses.<RecyclerView>findViewById(R.id.rv_my_course).getChildAt(1).performClick();
        MyPackageCourseActivity pkg = (MyPackageCourseActivity) follow(courses);
        RecyclerView classes = rows(pkg, R.id.rv_package_course, 2).getChildAt(1).findViewById(R.id.rv_package_course1);
        await(() -> classes.getChildCount() == 1);
        classes.getChildAt(0).performClick();
        ActivityController<MyCoursePlayActivity> c = next(pkg, MyCoursePlayActivity.class);
        // Swapping in a player that always reports 65,400 ms means the position logged on pause
        // comes from this stub.
        player(c).jzExoPlayer = new JZExoPlayer() {
            @Override
            public long getCurrentPosition() {
                return 65_400;
            }
        };
        // Driving the full lifecycle to destroy is what triggers the progress log.
        c.pause().stop().destroy();
        // This gives the progress request time to reach the server before the class is opened
        // again.
        pause(500);
        classes.getChildAt(0).performClick();
        MyCoursePlayActivity again = player(next(pkg, MyCoursePlayActivity.class));
        // The next open seeks to 65,000 rather than the reported 65,400, which is the value the
        // test expects back.
        assertEquals(65_000, ((MyJZVideoPlayerStandard) again.findViewById(R.id.videoplayer)).seekToInAdvance);
    }

    /**
     * This overload reads text inside a list row rather than an activity.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void learningAndClassRecordsResumeFullScreenAndRecordsCanBeDeleted() {
        MainActivity main = learningTab();
        rows(main, R.id.rv_course, 1).getChildAt(0).performClick();
        // The start happens only after the row's data has loaded, so the test waits for an intent
        // before taking it with next.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        ActivityController<FullScreenActivity> c = next(main, FullScreenActivity.class);
        assertEquals(server.url() + "video/10011.mp4", url(c.get()));
        assertEquals(120_000, ((MyJZVideoPlayerStandard) c.get().findViewById(R.id.videoplayer)).seekToInAdvance);
        // The full-screen player is torn down before the class records are opened from the same
        // main screen.
        c.pause().stop().destroy();

        main.findViewById(R.id.ll_clas_record).performClick();
        ClassRecordcActivity records = (ClassRecordcActivity) follow(main);
        RecyclerView rv = rows(records, R.id.rv, 1);
        rv.getChildAt(0).performClick();
        await(() -> shadowOf(records).peekNextStartedActivity() != null);
        Activity again = follow(records);
        assertEquals(server.url() + "video/10011.mp4", url(again));
        assertEquals(120_000, ((MyJZVideoPlayerStandard) again.findViewById(R.id.videoplayer)).seekToInAdvance);
        // The right header button enters edit mode. After that, the check button selects the rows
        // and its label flips to 反选.
        records.findViewById(R.id.tv_back_right).performClick();
        records.findViewById(R.id.bt_check).performClick();
        assertEquals("反选", text(records, R.id.bt_check));
        records.findViewById(R.id.bt_delete).performClick();
        // The test waits until no row title view is left in the list. The presenter's data must
        // then be empty too.
        await(() -> rv.findViewById(R.id.tv_title_ten7) == null);
        assertTrue(records.mvpPresenter.data.isEmpty());
    }

    @Test
    public void ratingNeedsStarsThenIsSentAndShownAsDetails() {
        MyCourseActivity courses = myCourses();
        courses.<RecyclerView>findViewById(R.id.rv_my_course).getChildAt(0).performClick();
        MyCoursePlayActivity player = player(next(courses, MyCoursePlayActivity.class));
        player.findViewById(R.id.tv_evaluation).performClick();
        Intent request = shadowOf(player).getNextStartedActivity();
        EvaluationActivity rate = Robolectric.buildActivity(EvaluationActivity.class, request).setup().get();
        ((TextView) rate.findViewById(R.id.et_evaluation)).setText("讲得清楚");
        rate.findViewById(R.id.bt_evaluation).performClick();
        // Submitting with no stars set only shows this toast, so the screen stays open for the
        // stars to be set.
        assertEquals("请为我们的课程给个好评吧！", ShadowToast.getTextOfLatestToast());
        ((StarBar) rate.findViewById(R.id.ratingBar1)).setStarMark(4);
        ((StarBar) rate.findViewById(R.id.ratingBar2)).setStarMark(5);
        rate.findViewById(R.id.bt_evaluation).performClick();
        await(rate::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(rate).getResultCode());

        // Robolectric does not deliver activity results by itself, so the rating screen's result
        // intent is handed to the player by hand. The next tap then opens the details view.
        shadowOf(player).receiveResult(request, Activity.RESULT_OK, shadowOf(rate).getResultIntent());
        player.findViewById(R.id.tv_evaluation).performClick();
        EvaluationActivity details = (EvaluationActivity) follow(player);
        await(() -> text(details, R.id.tv_pj).equals("讲得清楚"));
        assertEquals(4f, ((StarBar) details.findViewById(R.id.ratingBar1)).getstarMark(), 0.01);
        assertEquals(5f, ((StarBar) details.findViewById(R.id.ratingBar2)).getstarMark(), 0.01);
        // In details mode the submit button is hidden.
        assertEquals(View.GONE, details.findViewById(R.id.bt_evaluation).getVisibility());
    }

    @Test
    public void aCourseNotBoughtIsNotPlayed() {
        MainActivity main = learningTab();
        // Course 2001 is started directly, without going through the course list.
        MyCoursePlayActivity.startAction(main, "", "2001", 0, "class", "0");
        MyCoursePlayActivity player = next(main, MyCoursePlayActivity.class).get();
        pause(500);
        assertEquals("", text(player, R.id.tv_title));
        // After half a second nothing has loaded. The title is empty, and trim accepts an empty
        // URL that may be padded with whitespace.
        assertEquals("", url(player).trim());
    }
}
