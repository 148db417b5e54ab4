/*
 * Covers the main screen's four tabs: course and question lists with paging and filters, exam
 * switching, the learning tab's shortcuts, the mine tab's sign-in state, logout, customer service,
 * app updates and a failed network request. main(tab) repeats the real launch, from splash with a
 * saved exam to the chosen pager page, and tests then read presenters or the started-activity
 * queue. tab finds a fragment by class, next names the next started screen, and click runs posted
 * main-thread work so a click's result can be checked at once.
 */
package com.drarovik.main.chaosw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.Presenter.CoursePresenter;
import com.drarovik.main.chaosw.mvp.Presenter.LearningPresenter;
import com.drarovik.main.chaosw.mvp.Presenter.QuestionPresenter;
import com.drarovik.main.chaosw.mvp.View.activity.LoginActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MainActivity;
import com.drarovik.main.chaosw.mvp.View.activity.StartActivity;
import com.drarovik.main.chaosw.mvp.View.fragment.CourseFragment;
import com.drarovik.main.chaosw.mvp.View.fragment.LearningFragment;
import com.drarovik.main.chaosw.mvp.View.fragment.QuestionFragment;
import com.drarovik.main.chaosw.mvp.model.LoginBean;
import com.drarovik.main.chaosw.util.UpdateApp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

public class MainScreenTest extends AppTestBase {

    /** Signs in the seeded user through the login screen. */
    static void login() {
        LoginActivity login = launch(LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_account)).setText("13800000001");
        ((TextView) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        // Unlike the login in CourseDetailsTest, this waits on the stored sign-in state and leaves
        // the started-activity queue as it is; tests that count started screens empty it
        // themselves.
        await(UserDaoHelper::isLogin);
    }

    /** The main screen as the app opens it with an exam saved, turned to the given tab. */
    static MainActivity main(int tab) {
        // Saved before launching so the splash starts with an exam stored.
        UserDaoHelper.savaExam("11", "初级会计");
        StartActivity splash = launch(StartActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // 500 ms of looper time lets the splash's delayed work run; the cast fails at once if the
        // splash started anything but MainActivity.
        MainActivity main = (MainActivity) follow(splash);
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(tab);
        // Idling after setCurrentItem lets the page change settle before the caller reads the
        // tab's views.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T tab(MainActivity main, Class<T> cls) {
        // Scans the fragments the support fragment manager holds and returns the first of the
        // class; with none it throws an AssertionError naming the class.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (cls.isInstance(f)) return (T) f;
        throw new AssertionError(cls.getSimpleName());
    }

    private static String next(MainActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        // Null when nothing was started; otherwise the greedy regex drops everything through the
        // last dot, so ".mvp.View.activity.LoginActivity" becomes "LoginActivity".
        return next == null ? null : next.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    private static void click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        // Idling runs work the click posted, so the caller can read the next started activity
        // straight away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void openingLoadsTheExamsAndShowsFourTabs() {
        MainActivity main = main(0);
        // Exams load after the screen opens, so the count is awaited; no alert dialog means no
        // update prompt on a current install.
        await(() -> main.getMvpPresenter().getExams().size() == 2);
        TabLayout tabs = main.findViewById(R.id.tablayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("我的", tabs.getTabAt(3).getText());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void courseTabListsTheExamsCoursesPagesOnAndFiltersBySubject() {
        MainActivity main = main(0);
        CoursePresenter p = tab(main, CourseFragment.class).getMvpPresenter();
        // Page 1 gives three courses; after onLoadMore the page counter reaches 2, and 200 ms
        // later the list still holds three, so page 2 adds nothing here.
        await(() -> p.goodCouser.size() == 3);
        assertEquals("初级会计全程班", p.comboCouser.get(0).getName());
        assertEquals(2, p.subjectCouser.size());
        tab(main, CourseFragment.class).onLoadMore(null);
        await(() -> p.page == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(3, p.goodCouser.size());

        RecyclerView chips = main.findViewById(R.id.rv_classify);
        // The two chips match the two subjectCouser entries; picking the second narrows the course
        // list to one course.
        await(() -> chips.getChildCount() == 2);
        chips.getChildAt(1).findViewById(R.id.tv).performClick();
        await(() -> p.goodCouser.size() == 1);
        assertEquals("经济法基础精讲班", p.goodCouser.get(0).getName());
    }

    @Test
    public void switchingTheExamSavesItAndReloadsCoursesAndQuestions() {
        MainActivity main = main(0);
        CoursePresenter courses = tab(main, CourseFragment.class).getMvpPresenter();
        await(() -> courses.goodCouser.size() == 3);
        click(main, R.id.ll_test);
        // ll_test opens a popup, found through the application's latest popup window; its list has
        // one row per exam group.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView exams = popup.getContentView().findViewById(R.id.rv_popw);
        await(() -> exams.getChildCount() == 2);
        // The second group has three options; clicking the first stores exam id "21" at once, and
        // the course lists then reload for it.
        RecyclerView group = exams.getChildAt(1).findViewById(R.id.rc_ite1);
        await(() -> group.getChildCount() == 3);
        group.getChildAt(0).findViewById(R.id.normal_button).performClick();
        assertEquals("21", UserDaoHelper.getExamId());
        await(() -> courses.goodCouser.size() == 1 && courses.comboCouser.size() == 1);
        assertEquals("一建经济法规联报", courses.comboCouser.get(0).getName());
        // The question tab reloads for the new exam too, not only the visible course tab.
        QuestionPresenter questions = tab(main, QuestionFragment.class).getMvpPresenter();
        await(() -> questions.question.size() == 1);
        assertEquals("建设工程经济题库", questions.question.get(0).getName());
    }

    @Test
    public void questionTabListsProductsAndPagesOn() {
        MainActivity main = main(1);
        QuestionFragment f = tab(main, QuestionFragment.class);
        await(() -> f.getMvpPresenter().question.size() == 2);
        f.onLoadMore(f.getSmartRefreshLayout());
        await(() -> f.getMvpPresenter().page == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(2, f.getMvpPresenter().question.size());
    }

    @Test
    public void learningTabShowsRecordsAndItsRowsOpenTheirScreens() {
        login();
        MainActivity main = main(2);
        LearningPresenter p = tab(main, LearningFragment.class).getMvpPresenter();
        // Both record lists must load before the shortcuts are tried.
        await(() -> p.couserrecord.size() == 1 && p.questionRecord.size() == 1);
        assertEquals("第一讲 总论", p.couserrecord.get(0).getLast_lesson_name());
        // rows and screens pair by index and must stay the same length; bt_course and ll_my_course
        // both lead to MyCourseActivity, and bt_question and ll_my_question to
        // MyQuestionBankActivity.
        int[] rows = {R.id.ll_my_course, R.id.ll_offline_course, R.id.ll_learning_record, R.id.ll_my_notes,
                R.id.ll_clas_record, R.id.ll_my_question, R.id.ll_my_collection, R.id.ll_wrong_topic,
                R.id.ll_solve_problem, R.id.ll_measurement, R.id.bt_course, R.id.bt_question};
        String[] screens = {"MyCourseActivity", "OfflineCourseActivity", "SubmitActivity", "MyNotesActivity",
                "ClassRecordcActivity", "MyQuestionBankActivity", "TopicListActivity", "WrongRecordActivity",
                "TopicRecordActivity", "MeasurementActivity", "MyCourseActivity", "MyQuestionBankActivity"};
        assertEquals("课程记录", ((TextView) ((android.view.ViewGroup) main.findViewById(R.id.ll_clas_record)).getChildAt(0)).getText().toString());
        while (next(main) != null) ;
        // The queue was emptied just before, so each click's next() sees only the screen that
        // click started.
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            assertEquals(screens[i], next(main));
        }
    }

    @Test
    public void guestMineTabOffersLogin() {
        // No sign-in was done, so the mine tab shows its login prompt and hides the logout button
        // and unread badge.
        MainActivity main = main(3);
        assertEquals("立即登录", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.bt_outlogin).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_unread_number).getVisibility());
    }

    @Test
    public void mineTabShowsTheUserAndLogsOut() {
        login();
        MainActivity main = main(3);
        assertEquals("张三", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        click(main, R.id.bt_outlogin);
        // After logout, the loop skips other started screens until the login screen turns up.
        await(() -> !UserDaoHelper.isLogin());
        while (!"LoginActivity".equals(next(main))) ;
    }

    @Test
    public void anExpiredSignInLogsOut() {
        login();
        LoginBean user = UserDaoHelper.readUser();
        // With the stored token replaced, opening the mine tab ends in logout and a started login
        // screen.
        user.setToken("expired");
        UserDaoHelper.savaUser(user);
        MainActivity main = main(3);
        await(() -> !UserDaoHelper.isLogin());
        while (!"LoginActivity".equals(next(main))) ;
    }

    @Test
    public void callingCustomerServiceDialsTheAgency() {
        login();
        MainActivity main = main(3);
        click(main, R.id.tv_service);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_call).performClick();
        // The call button starts a dial intent; intents without data are skipped until the one
        // carrying the tel: URI appears.
        Intent dial = shadowOf(main).getNextStartedActivity();
        while (dial.getData() == null) dial = shadowOf(main).getNextStartedActivity();
        assertEquals("tel:400-000-0000", dial.getData().toString());
    }

    @Test
    public void manualUpdateCheckSaysNewestWhenItIs() {
        MainActivity main = main(3);
        // A manual check on a current install only toasts; no update dialog appears.
        click(main, R.id.tv_update);
        await(() -> "当前已经最新版本！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void olderInstallIsPromptedAndDownloadsTheUpdate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Version code 0 makes the installed build older than the one offered, so opening the app
        // raises the update prompt.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        main(3);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        File apk = new File(UpdateApp.getDownloadPath() + "/AppUpdate/common.apk");
        // The old file is deleted first, so a nonzero length can only come from this download; its
        // bytes then match the served content.
        apk.delete();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> apk.length() > 0);
        assertEquals("chaosw 1", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    @Test
    public void failedCourseRequestSaysSoAndLeavesTheListsEmpty() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the course request fails; the half-second idle after the toast
        // gives late work time to run, and both lists must still be empty.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity main = main(0);
        CoursePresenter p = tab(main, CourseFragment.class).getMvpPresenter();
        await(() -> "请检查网络是否连接！".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(p.goodCouser.isEmpty() && p.comboCouser.isEmpty());
    }
}
