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

import com.drarovik.main.chaosw.mvp.View.activity.LoginActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MainActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MyCourseActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MyCoursePlayActivity;
import com.drarovik.main.chaosw.player.MyJZVideoPlayerStandard;
import com.drarovik.main.chaosw.db.UserDaoHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MyCoursesTest extends AppTestBase {

    /** Logs in on the login screen and opens the learning tab of the main screen it goes on to. */
    static MainActivity learningTab() {
        UserDaoHelper.savaExam("11", "初级会计");
        LoginActivity login = launch(LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_account)).setText("13800000001");
        ((TextView) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        await(login::isFinishing);
        MainActivity main = (MainActivity) follow(login);
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static RecyclerView rows(Activity a, int id, int count) {
        RecyclerView rv = a.findViewById(id);
        await(() -> rv.getChildCount() == count);
        return rv;
    }

    static MyCourseActivity myCourses() {
        MainActivity main = learningTab();
        main.findViewById(R.id.ll_my_course).performClick();
        MyCourseActivity courses = (MyCourseActivity) follow(main);
        rows(courses, R.id.rv_my_course, 2);
        return courses;
    }

    /** The next screen the given one started, with its controller, so a test can pause it. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String url(Activity player) {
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
        assertEquals(server.url() + "video/10011.mp4", url(player));
        assertEquals(120000, ((MyJZVideoPlayerStandard) player.findViewById(R.id.videoplayer)).seekToInAdvance);
        assertEquals("初级会计实务精讲班", text(player, R.id.tv_title));
        rows(player, R.id.rc_course, 3);
    }
}
