/*
 * Drives the course detail screen end to end through the app's own activities. Helpers log in,
 * open the main screen from the splash and click into a class, and each test then reads views,
 * toasts or the started-activity queue. The expected titles, prices and URLs come from fixtures on
 * the test server, which is why URLs are built from server.url(). openClass chains login, main and
 * a row click, so most tests start from a loaded detail screen.
 */
package com.drarovik.main.chaosw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.View.activity.ComboActivity;
import com.drarovik.main.chaosw.mvp.View.activity.CourseDetailsActivity;
import com.drarovik.main.chaosw.mvp.View.activity.LoginActivity;
import com.drarovik.main.chaosw.mvp.View.activity.StartActivity;
import com.drarovik.main.chaosw.player.JZMediaIjkplayer;
import com.drarovik.main.chaosw.player.MyJZVideoPlayerStandard;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;


public class CourseDetailsTest extends AppTestBase {

    /**
     * Signs in with the fixed test account; the overload below does the screen work.
     */
    static void login() {
        login("13800000001", "123456");
    }

    static void login(String mobile, String password) {
        // Saves an exam first, as main() does, so both entry points run with the same exam stored.
        UserDaoHelper.savaExam("11", "初级会计");
        LoginActivity login = launch(LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_account)).setText(mobile);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        // Once the login screen is finishing, the loop empties its queue of started activities, so
        // a later follow call cannot pick up a screen that login launched.
        await(login::isFinishing);
        while (shadowOf(login).getNextStartedActivity() != null) ;
    }

    /** The main screen on the course tab, as the app starts with an exam saved. */
    static Activity main() {
        UserDaoHelper.savaExam("11", "初级会计");
        StartActivity splash = launch(StartActivity.class);
        // Advances the main looper 500 ms so delayed work posted by the splash has run before
        // follow reads what it started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return follow(splash);
    }

    /**
     * Returns the i-th laid-out child, not the adapter position, after waiting until at least i+1
     * children exist; for i = 1 it waits for a child count of 2.
     */
    static View row(Activity a, int list, int i) {
        RecyclerView rv = a.findViewById(list);
        await(() -> rv.getChildCount() > i);
        return rv.getChildAt(i);
    }

    /** Course tab -> the class grid's first class (初级会计实务精讲班, two teachers). */
    static CourseDetailsActivity openClass(int i) {
        login();
        Activity main = main();
        // Waits for the row's title view so the click lands on a bound course row.
        await(() -> row(main, R.id.rv_good, i).findViewById(R.id.tv_title) != null);
        row(main, R.id.rv_good, i).performClick();
        CourseDetailsActivity details = (CourseDetailsActivity) follow(main);
        // An empty title means the detail data has not arrived, so returning only once it is
        // filled lets callers assert on text at once.
        await(() -> !text(details, R.id.tv_title).isEmpty());
        return details;
    }

    static MyJZVideoPlayerStandard player(Activity a) {
        return a.findViewById(R.id.videoplayer);
    }

    /**
     * Reads a view's text as a String; a view that is not a TextView throws ClassCastException.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * tv_gd opens the package list, whose presenter holds exactly one package; its detail screen
     * shows the package title, with its first class in tv_sujiect.
     */
    @Test
    public void morePackagesListsThePackagesAndOpensOne() {
        login();
        Activity main = main();
        main.findViewById(R.id.tv_gd).performClick();
        ComboActivity combo = (ComboActivity) follow(main);
        View first = row(combo, R.id.rv_combo, 0);
        assertEquals(1, combo.mvpPresenter.comboCouser.size());
        assertEquals("初级会计全程班", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        first.performClick();
        CourseDetailsActivity details = (CourseDetailsActivity) follow(combo);
        await(() -> !text(details, R.id.tv_title).isEmpty());
        assertEquals("初级会计全程班", text(details, R.id.tv_title));
        assertEquals("初级会计实务精讲班", text(details, R.id.tv_sujiect));
    }

    @Test
    public void detailsShowLessonsIntroAndReloadForAnotherTeacher() {
        CourseDetailsActivity details = openClass(0);
        assertEquals("初级会计实务精讲班", text(details, R.id.tv_title));
        assertEquals("298.00元", text(details, R.id.tv_price));
        // Before any lesson is picked, the player holds the class's intro video.
        assertEquals(server.url() + "video/intro_1001.mp4", player(details).getCurrentUrl().toString());
        assertTrue(details.jzExoPlayer instanceof JZMediaIjkplayer);
        assertEquals("第二讲 会计要素", ((TextView) row(details, R.id.recyclerview, 1).findViewById(R.id.tv_title)).getText().toString());
        // Choosing the second teacher reloads the lessons: the list drops to one row instead of
        // keeping the first teacher's list.
        row(details, R.id.rc_teacher, 1).findViewById(R.id.cb_teacher).performClick();
        RecyclerView lessons = details.findViewById(R.id.recyclerview);
        await(() -> lessons.getChildCount() == 1);
        assertEquals("第一讲 总论(2023)", ((TextView) row(details, R.id.recyclerview, 0).findViewById(R.id.tv_title)).getText().toString());
    }

    /**
     * Row 1 is locked, so clicking it only toasts and leaves the intro URL in the player; row 0 is
     * free and switches the player to its own video.
     */
    @Test
    public void freeLessonPlaysItsVideoAndLockedOneAsksToBuy() {
        CourseDetailsActivity details = openClass(0);
        row(details, R.id.recyclerview, 1).performClick();
        assertEquals("请购买", ShadowToast.getTextOfLatestToast());
        assertTrue(player(details).getCurrentUrl().toString().endsWith("intro_1001.mp4"));
        row(details, R.id.recyclerview, 0).performClick();
        await(() -> player(details).getCurrentUrl().toString().equals(server.url() + "video/10011.mp4"));
    }

    private static TextView likes(CourseDetailsActivity details) {
        details.findViewById(R.id.rb_evaluation).performClick();
        // Waiting on the tab label's text before reading row 2 ties the read to the loaded reviews
        // rather than an empty list.
        await(() -> text(details, R.id.rb_evaluation).equals("评论(+2)"));
        return row(details, R.id.rv_course, 2).findViewById(R.id.tv_number);
    }

    /**
     * The like is kept on the server: a fresh detail screen shows 1, and a second click there
     * takes it back to 0, leaving the fixture as it started.
     */
    @Test
    public void reviewsShowTheirCountAndALikeTogglesOnTheServer() {
        CourseDetailsActivity details = openClass(0);
        TextView count = likes(details);
        assertEquals("0", count.getText().toString());
        row(details, R.id.rv_course, 2).findViewById(R.id.iv_zan).performClick();
        await(() -> count.getText().toString().equals("1"));
        CourseDetailsActivity again = openClass(0);
        TextView shown = likes(again);
        assertEquals("1", shown.getText().toString());
        row(again, R.id.rv_course, 2).findViewById(R.id.iv_zan).performClick();
        await(() -> ((TextView) row(again, R.id.rv_course, 2).findViewById(R.id.tv_number)).getText().toString().equals("0"));
    }

    @Test
    public void aLoggedOutLikeIsNotSent() {
        CourseDetailsActivity details = openClass(0);
        TextView count = likes(details);
        // Deleting the stored user after the screen loaded means the click below happens while
        // signed out.
        UserDaoHelper.delUser();
        row(details, R.id.rv_course, 2).findViewById(R.id.iv_zan).performClick();
        // A full second of looper time lets any request from the click finish before the count is
        // checked; a fresh screen then confirms the server still has 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("0", count.getText().toString());
        assertEquals("0", likes(openClass(0)).getText().toString());
    }

    @Test
    public void shareSendsTheCourseLinkToQq() {
        CourseDetailsActivity details = openClass(0);
        details.findViewById(R.id.tv_share).performClick();
        // The share panel is a popup window, so its iv_qq button is found through the
        // application's latest popup rather than the activity.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_qq).performClick();
        await(() -> shadowOf(details).peekNextStartedActivity() != null);
        // The started intent is a chooser; the send intent sits in its EXTRA_INTENT extra and
        // carries the class link as EXTRA_TEXT.
        Intent chooser = shadowOf(details).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(server.url() + "share/class/1001", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void customerServiceShowsTheAgencyNumber() {
        CourseDetailsActivity details = openClass(0);
        // ll_server shows a dialog rather than an activity, so the phone view is looked up on the
        // latest dialog.
        details.findViewById(R.id.ll_server).performClick();
        TextView phone = ShadowDialog.getLatestDialog().findViewById(R.id.tv_phone);
        assertEquals("400-000-0000", phone.getText().toString());
    }
}
