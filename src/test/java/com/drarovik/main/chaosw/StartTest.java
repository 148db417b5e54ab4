/*
 * Robolectric tests of app start and the exam picker: the splash leads to the picker or the main
 * screen depending on whether an exam is saved, picking an exam stores its id and name, and a
 * failed load shows a retry view that reloads.
 */
package com.drarovik.main.chaosw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.View.activity.MainActivity;
import com.drarovik.main.chaosw.mvp.View.activity.SelectEaxmActivity;
import com.drarovik.main.chaosw.mvp.View.activity.StartActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class StartTest extends AppTestBase {

    private Activity start() {
        StartActivity splash = launch(StartActivity.class);
        // The splash is expected to finish within 500 ms of looper time; follow returns the screen
        // it started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(splash.isFinishing());
        return follow(splash);
    }

    @Test
    public void freshInstallOpensTheExamPicker() {
        assertTrue(start() instanceof SelectEaxmActivity);
    }

    @Test
    public void savedExamOpensTheMainScreen() {
        UserDaoHelper.savaExam("11", "初级会计");
        assertTrue(start() instanceof MainActivity);
    }

    @Test
    public void pickingAnExamSavesItAndOpensTheMainScreen() {
        SelectEaxmActivity picker = launch(SelectEaxmActivity.class);
        // The presenter holds two exam groups; the test waits for both rows and for the first
        // row's inner grid before clicking.
        await(() -> picker.mvpPresenter.data.size() == 2);
        RecyclerView rows = picker.findViewById(R.id.rv_test);
        await(() -> rows.getChildCount() == 2);
        RecyclerView firstGrid = rows.getChildAt(0).findViewById(R.id.rc_ite1);
        await(() -> firstGrid.getChildCount() > 0);
        // The first button of the first group is the exam whose id and name are checked below.
        firstGrid.getChildAt(0).findViewById(R.id.normal_button).performClick();
        picker.findViewById(R.id.btn_ok).performClick();
        assertEquals("11", UserDaoHelper.getExamId());
        assertEquals("初级会计", UserDaoHelper.getExamName());
        assertTrue(follow(picker) instanceof MainActivity);
    }

    @Test
    public void noExamPickedStaysOnThePicker() {
        SelectEaxmActivity picker = launch(SelectEaxmActivity.class);
        await(() -> picker.mvpPresenter.data.size() == 2);
        // With nothing picked, the OK button saves nothing and the picker stays open.
        picker.findViewById(R.id.btn_ok).performClick();
        assertTrue(!picker.isFinishing());
        assertTrue(!UserDaoHelper.hasExam());
    }

    @Test
    public void failedRequestShowsRetryThatReloads() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network the request fails and the empty view shows; the old network info
        // is kept so it can be restored before the retry.
        shadowOf(cm).setActiveNetworkInfo(null);
        SelectEaxmActivity picker = launch(SelectEaxmActivity.class);
        View empty = picker.findViewById(R.id.empty_view);
        await(() -> empty.getVisibility() == View.VISIBLE);
        TextView retry = picker.findViewById(R.id.tv_empty_tip);
        assertEquals("重新加载", retry.getText().toString());

        // Once the network is back, the retry reloads the two groups and hides the empty view
        // again.
        shadowOf(cm).setActiveNetworkInfo(network);
        retry.performClick();
        await(() -> empty.getVisibility() == View.GONE);
        assertEquals(2, picker.mvpPresenter.data.size());
    }
}
