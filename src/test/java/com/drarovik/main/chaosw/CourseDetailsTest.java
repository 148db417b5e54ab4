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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;


public class CourseDetailsTest extends AppTestBase {

    static void login() {
        LoginActivity login = launch(LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_account)).setText("13800000001");
        ((TextView) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        await(login::isFinishing);
    }

    /** The main screen on the course tab, as the app starts with an exam saved. */
    static Activity main() {
        UserDaoHelper.savaExam("11", "初级会计");
        StartActivity splash = launch(StartActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return follow(splash);
    }

    static View row(Activity a, int list, int i) {
        RecyclerView rv = a.findViewById(list);
        await(() -> rv.getChildCount() > i);
        return rv.getChildAt(i);
    }

    /** Course tab -> the class grid's first class (初级会计实务精讲班, two teachers). */
    static CourseDetailsActivity openClass() {
        login();
        Activity main = main();
        row(main, R.id.rv_good, 0).performClick();
        CourseDetailsActivity details = (CourseDetailsActivity) follow(main);
        await(() -> details.mvpPresenter.courseDetails != null);
        return details;
    }

    static MyJZVideoPlayerStandard player(Activity a) {
        return a.findViewById(R.id.videoplayer);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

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
        await(() -> details.mvpPresenter.courseDetails != null);
        assertEquals("初级会计全程班", text(details, R.id.tv_title));
        assertEquals("初级会计实务精讲班", text(details, R.id.tv_sujiect));
    }

    @Test
    public void detailsShowLessonsIntroAndReloadForAnotherTeacher() {
        CourseDetailsActivity details = openClass();
        assertEquals("初级会计实务精讲班", text(details, R.id.tv_title));
        assertEquals("298.00元", text(details, R.id.tv_price));
        assertTrue(details.mvpPresenter.courseDetails.getVideo_url().endsWith("videos/intro_1001.mp4"));
        assertEquals(details.mvpPresenter.courseDetails.getVideo_url(), player(details).getCurrentUrl().toString());
        assertTrue(details.jzExoPlayer instanceof JZMediaIjkplayer);
        assertEquals("第二讲 会计要素", ((TextView) row(details, R.id.recyclerview, 1).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, details.mvpPresenter.teacherData.size());
        row(details, R.id.rc_teacher, 1).findViewById(R.id.cb_teacher).performClick();
        await(() -> details.mvpPresenter.courseDetails.getTeacher_id() == 2);
        assertEquals(1, details.mvpPresenter.courseDetails.getLessons().size());
    }
}
