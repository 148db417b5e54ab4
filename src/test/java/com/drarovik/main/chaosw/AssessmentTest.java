/*
 * Drives the assessment flows end to end under Robolectric against the test server. Each flow logs
 * in a seeded or newly registered user and reaches MeasurementActivity from the main screen's
 * learning tab. It then picks an exam and a subject from popup lists, starts one of the
 * assessments, answers in TopicActivity and opens the report. The helpers chain learningTab,
 * openMeasurement, measurementWithSubject and answerAndSubmit. Tests check the TopicClient
 * singleton's mode, params and topics, the local UserDaoHelper store, toasts and dialogs. Server
 * data is shared by all tests in the class, since the base class resets it only once per class.
 */
package com.drarovik.main.chaosw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.View.activity.LoginActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MainActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MeasurementActivity;
import com.drarovik.main.chaosw.mvp.View.activity.PhaseMeasurementActivity;
import com.drarovik.main.chaosw.mvp.View.activity.RegistActivity;
import com.drarovik.main.chaosw.mvp.View.activity.ReviewHistoryActivity;
import com.drarovik.main.chaosw.mvp.View.activity.StartActivity;
import com.drarovik.main.chaosw.topic.TopicActivity;
import com.drarovik.main.chaosw.topic.TopicClient;
import com.drarovik.main.chaosw.topic.TopicResultActivity;
import com.drarovik.main.chaosw.widget.Dialog.CommonDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

public class AssessmentTest extends AppTestBase {

    /**
     * Idling after the click runs work the click posted to the main looper. It does not wait for
     * network replies; callers use await for those.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text directly, with no key events, which is enough for the screens to read the
     * field on submit.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The seeded user who bought the 初级会计 package and the 建设工程经济 bank. */
    private static void login() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_account, "13800000001");
        type(login, R.id.et_password, "123456");
        click(login, R.id.btn_login);
        // The login screen finishing is the sign that the server accepted the credentials.
        await(login::isFinishing);
    }

    /** 13800000002 as seeded: owns the 初级会计实务 bank and has not taken the first assessment (is_assess 0). */
    private static void loginUnassessed() {
        // Resets the server again because an earlier test in this class may already have marked
        // this user assessed.
        server.reset();
        CourseDetailsTest.login("13800000002", "654321");
    }

    /** Start screen, then the main screen's learning tab. */
    private static Activity learningTab() {
        // Saves exam "11" / "初级会计" before the splash runs, the same call AppLauncher makes for its
        // system property.
        UserDaoHelper.savaExam("11", "初级会计");
        StartActivity splash = launch(StartActivity.class);
        // Gives the splash 500 ms of looper time to start the main screen, as in AppLauncher.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Activity main = follow(splash);
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        // Page index 2 is the learning tab; idling lets that page attach so R.id.ll_measurement
        // can be found.
        return main;
    }

    private static MeasurementActivity openMeasurement(Activity main) {
        click(main, R.id.ll_measurement);
        return (MeasurementActivity) follow(main);
    }

    private static MeasurementActivity openMeasurement() {
        return openMeasurement(learningTab());
    }

    /**
     * Reads the first child of the given ViewGroup, which the tests treat as the row's left-hand
     * label.
     */
    private static String leftText(Activity a, int id) {
        return ((TextView) ((ViewGroup) a.findViewById(id)).getChildAt(0)).getText().toString();
    }

    /** Opens the picker under the given view and taps one of its rows. */
    private static void pick(Activity a, int id, int row) {
        click(a, id);
        // Takes the application's latest popup window, so this must follow directly the click that
        // opened it. The row is tapped by position with a null view and id 0.
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.title_list);
        list.performItemClick(null, row, 0);
    }

    /** The assessment screen with 初级会计 and its first subject picked. */
    private static MeasurementActivity measurementWithSubject() {
        MeasurementActivity m = openMeasurement();
        // Waits until the presenter's exams list has been filled from the server, so the exam
        // picker has rows to tap.
        await(() -> !m.getMvpPresenter().exams.isEmpty());
        pick(m, R.id.tv_exam, 0);
        pick(m, R.id.tv_subject, 0);
        return m;
    }

    /** Loads the questions, picks the first option of the first one, submits and opens the report. */
    private static Activity answerAndSubmit(Activity from) {
        TopicActivity topic = (TopicActivity) follow(from);
        // The TopicClient singleton's topic list turning non-empty shows that the questions have
        // loaded.
        await(() -> TopicClient.getInstance().getTopic().size() > 0);
        ((ViewGroup) topic.findViewById(R.id.ll_option)).getChildAt(0).performClick();
        click(topic, R.id.ll_submit);
        // Submitting opens a confirmation dialog; only its positive button sends the answers.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        await(topic::isFinishing);
        // The question screen finishes once submission succeeds, and the activity it started is
        // the report.
        return follow(topic);
    }

    @Test
    public void firstAssessmentMarksTheUserAssessed() {
        loginUnassessed();
        MeasurementActivity m = measurementWithSubject();
        // Only the unassessed user is expected to see btn_first. Mode 10 is what starting it sets
        // on TopicClient.
        assertEquals(View.VISIBLE, m.findViewById(R.id.btn_first).getVisibility());
        click(m, R.id.btn_first);
        assertEquals(10, TopicClient.getInstance().getMode());
        Activity report = answerAndSubmit(m);
        assertTrue(report instanceof TopicResultActivity);
        // Unlike the full assessment below, finishing the first assessment also closes the
        // measurement screen and records the user as assessed.
        assertTrue(m.isFinishing());
        assertTrue(UserDaoHelper.isFirstEvaluation());
    }

    @Test
    public void fullAssessmentLeavesThePickerOpen() {
        login();
        MeasurementActivity m = measurementWithSubject();
        click(m, R.id.btn_qz_evaluation);
        assertEquals(11, TopicClient.getInstance().getMode());
        assertTrue(answerAndSubmit(m) instanceof TopicResultActivity);
        // After a full assessment (mode 11) the measurement screen stays open, so the user returns
        // to the picker.
        assertFalse(m.isFinishing());
    }

    @Test
    public void givingUpTheFirstAssessmentMarksTheUserAssessed() {
        loginUnassessed();
        MeasurementActivity m = openMeasurement();
        // For an unassessed user the top-right action reads "放弃测评". Tapping it still records the
        // user as assessed and returns to MainActivity.
        assertTrue(m.findViewById(R.id.tv_back_right).isShown());
        assertEquals("放弃测评", ((TextView) m.findViewById(R.id.tv_back_right)).getText().toString());
        click(m, R.id.tv_back_right);
        await(m::isFinishing);
        assertTrue(UserDaoHelper.isFirstEvaluation());
        assertTrue(follow(m) instanceof MainActivity);
    }

    @Test
    public void phaseAssessmentOfPickedKnowledgePoints() {
        login();
        MeasurementActivity m = measurementWithSubject();
        click(m, R.id.btn_jd_evaluation);
        PhaseMeasurementActivity phase = (PhaseMeasurementActivity) follow(m);
        // Waits for the default subject label "初级会计实务" before switching to row 1, "经济法基础".
        await(() -> leftText(phase, R.id.sptv_subject).equals("初级会计实务"));
        pick(phase, R.id.sptv_subject, 1);
        assertEquals("经济法基础", leftText(phase, R.id.sptv_subject));
        RecyclerView points = phase.findViewById(R.id.rv_content);
        // That subject's seeded list has exactly one knowledge point; its checkbox is ticked
        // before starting.
        await(() -> points.getChildCount() == 1);
        points.getChildAt(0).findViewById(R.id.cb_check).performClick();
        click(phase, R.id.btn_start);
        // The ticked point's id reaches TopicClient's request params under "ids".
        assertEquals("3", TopicClient.getInstance().getPam().get("ids"));
        assertTrue(answerAndSubmit(phase) instanceof TopicResultActivity);
        assertEquals(12, TopicClient.getInstance().getMode());
    }

    @Test
    public void historyOpensTheReportOfARecord() {
        login();
        MeasurementActivity m = openMeasurement();
        assertTrue(m.findViewById(R.id.tv_back_right).isShown());
        assertEquals("测评历史", ((TextView) m.findViewById(R.id.tv_back_right)).getText().toString());
        click(m, R.id.tv_back_right);
        ReviewHistoryActivity history = (ReviewHistoryActivity) follow(m);
        ((TabLayout) history.findViewById(R.id.tab)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        View row = findRow(history.findViewById(R.id.viewpager), "初级会计实务全真测评");
        View look = row.findViewById(R.id.btn_look);
        look.performClick();
        // The tapped button is disabled while the record loads; waiting for it to be enabled again
        // means the report data has arrived.
        await(look::isEnabled);
        assertTrue(follow(history) instanceof TopicResultActivity);
        assertEquals(11, TopicClient.getInstance().getMode());
        assertEquals(2, TopicClient.getInstance().getTopic().size());
        // The record's report carries mode 11, two topics, and "1" as the stored answer of the
        // first.
        assertEquals("1", TopicClient.getInstance().getTopic().get(0).getUser_answer());
    }

    /**
     * Polls through await until some view under root has text matching name. It then climbs
     * parents until the parent is a RecyclerView, returning that list row. A one-element array
     * carries the result out of the lambda.
     */
    private static View findRow(View root, String name) {
        final View[] found = new View[1];
        await(() -> {
            ArrayList<View> out = new ArrayList<>();
            root.findViewsWithText(out, name, View.FIND_VIEWS_WITH_TEXT);
            if (out.isEmpty()) return false;
            View v = out.get(0);
            while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
            found[0] = v;
            return true;
        });
        return found[0];
    }

    @Test
    public void noBoughtQuestionBankShowsTheDialogAndLeaves() {
        // Registers a fresh number, reading the SMS code the server issued for it. The new account
        // has bought no question bank.
        RegistActivity regist = launch(RegistActivity.class);
        type(regist, R.id.et_phone, "13900000141");
        click(regist, R.id.btn_code);
        await(() -> server.lastSmsCode("13900000141") != null);
        type(regist, R.id.et_code, server.lastSmsCode("13900000141"));
        type(regist, R.id.et_password, "abcdef");
        type(regist, R.id.et_password_true, "abcdef");
        ((CheckBox) regist.findViewById(R.id.cb_agreement)).setChecked(true);
        click(regist, R.id.btn_regist);
        await(regist::isFinishing);
        MeasurementActivity m = openMeasurement();
        // The "no bank" CommonDialog comes after the server reply, so the test waits for it; its
        // negative button closes the measurement screen.
        await(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您还未购买相关题库，无法进行智能测评！", ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        dialog.findViewById(R.id.dialog_negative).performClick();
        assertTrue(m.isFinishing());
    }

    @Test
    public void failedRequestIsNotTakenForNoQuestionBank() {
        login();
        Activity main = learningTab();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection. The screen must show the network
        // toast and keep open, rather than treating the failure as having no bank.
        shadowOf(cm).setActiveNetworkInfo(null);
        MeasurementActivity m = openMeasurement(main);
        assertEquals("请检查网络是否连接！", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof CommonDialog);
        assertFalse(m.isFinishing());
    }

    @Test
    public void startingAsksForASubjectOrKnowledgePointFirst() {
        login();
        MeasurementActivity m = openMeasurement();
        assertEquals("请选择考试", leftText(m, R.id.tv_exam));
        assertEquals("请选择科目", leftText(m, R.id.tv_subject));
        await(() -> !m.getMvpPresenter().exams.isEmpty());
        click(m, R.id.btn_qz_evaluation);
        // Without a picked subject the full assessment only toasts.
        assertEquals("请先选择要测评的科目", ShadowToast.getTextOfLatestToast());
        // The phase screen is launched directly and waits for its list before Start is pressed
        // with nothing ticked.
        PhaseMeasurementActivity phase = launch(PhaseMeasurementActivity.class);
        await(() -> ((RecyclerView) phase.findViewById(R.id.rv_content)).getChildCount() > 0);
        click(phase, R.id.btn_start);
        assertEquals("请先选择要测评的章节", ShadowToast.getTextOfLatestToast());
    }
}
