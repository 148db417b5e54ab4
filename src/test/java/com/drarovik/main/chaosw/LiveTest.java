/*
 * Checks the live lessons screen reached from a message reminder: a replay starts the full-screen
 * player with the lesson's record, a lesson that is live goes through a loading dialog into its
 * room, and one not yet started only toasts. liveLessons walks the path from the mine tab, and
 * lesson picks a row inside the first class's nested list.
 */
package com.drarovik.main.chaosw;

import static com.drarovik.main.chaosw.NotesTest.click;
import static com.drarovik.main.chaosw.NotesTest.row;
import static com.drarovik.main.chaosw.NotesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drarovik.main.chaosw.live.watch.PolyvCloudClassHomeActivity;
import com.drarovik.main.chaosw.mvp.View.activity.FullScreenActivity;
import com.drarovik.main.chaosw.mvp.View.activity.OnLineShowActivity;
import com.drarovik.main.chaosw.mvp.model.ClassRecord;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LiveTest extends AppTestBase {

    /** Mine tab -> my messages -> the live reminder's detail button -> my live lessons. */
    private static OnLineShowActivity liveLessons() {
        // NotesTest.login supplies the main screen this path starts from; the pager is turned to
        // index 3 and idled so that tab's views exist before iv_message is clicked.
        Activity main = NotesTest.login();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(3);
        NotesTest.idle();
        click(main, R.id.iv_message);
        Activity messages = follow(main);
        RecyclerView list = messages.findViewById(R.id.rv_content);
        // Row 1 of the message list is clicked next, so at least two items must be in the adapter.
        await(() -> list.getAdapter().getItemCount() > 1);
        row(list, 1).findViewById(R.id.sbn_detail).performClick();
        OnLineShowActivity live = (OnLineShowActivity) follow(messages);
        // Waits until the live screen shows a row before lesson() reads row 0.
        await(() -> NotesTest.rows(live.getWindow().getDecorView()) > 0);
        return live;
    }

    /** The row of a lesson of the first live class. */
    private static View lesson(OnLineShowActivity live, int pos) {
        // Row 0 is the first live class; its title is checked so a wrong order fails here rather
        // than on a lesson.
        View cls = row(live.getWindow().getDecorView(), 0);
        assertEquals("初级会计直播班", text(cls, R.id.tv_title_onLine));
        return row((RecyclerView) cls.findViewById(R.id.rv_innerOnLineShow), pos);
    }

    @Test
    public void liveLessonsReplayPlaysFullScreen() {
        OnLineShowActivity live = liveLessons();
        View replay = lesson(live, 0);
        assertEquals("直播第一讲 总论串讲", text(replay, R.id.tv_InnerTitle));
        assertEquals("查看回放", text(replay, R.id.tv_goShow));
        replay.findViewById(R.id.tv_goShow).performClick();
        await(() -> shadowOf(live).peekNextStartedActivity() != null);
        Intent play = shadowOf(live).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), play.getComponent().getClassName());
        // The lesson reaches the player as a parcelable ClassRecord under "record", carrying its
        // video address and lesson name.
        ClassRecord record = play.getParcelableExtra("record");
        assertTrue(record.getPayAddress().endsWith("video/30001.mp4"));
        assertEquals("直播第一讲 总论串讲", record.getLast_lesson_name());
    }

    /** A live lesson passes the Polyv login check and live status into its channel's room; a later one opens nothing. */
    @Test
    public void enterTheLiveRoomOnlyWhileLive() {
        OnLineShowActivity live = liveLessons();
        View now = lesson(live, 1);
        assertEquals("正在直播", text(now, R.id.tv_showState));
        assertEquals("进入直播间", text(now, R.id.tv_goShow));
        now.findViewById(R.id.tv_goShow).performClick();
        // The loading dialog must be up right after the click and gone before the room starts, so
        // the await checks both.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        await(() -> !loading.isShowing() && shadowOf(live).peekNextStartedActivity() != null);
        Activity room = follow(live);
        assertTrue(room instanceof PolyvCloudClassHomeActivity);
        // The room learns which channel to open from the channelId extra.
        assertEquals("1880002", room.getIntent().getStringExtra("channelId"));

        View later = lesson(live, 2);
        assertEquals("未开始", text(later, R.id.tv_showState));
        later.findViewById(R.id.tv_goShow).performClick();
        assertEquals("暂未直播", ShadowToast.getTextOfLatestToast());
        // Only a toast follows this click; nothing is queued to start.
        assertNull(shadowOf(live).getNextStartedActivity());
    }
}
