package com.drarovik.main.chaosw;

import static com.drarovik.main.chaosw.QuestionBankTest.clickDialog;
import static com.drarovik.main.chaosw.QuestionBankTest.has;
import static com.drarovik.main.chaosw.QuestionBankTest.idle;
import static com.drarovik.main.chaosw.QuestionBankTest.option;
import static com.drarovik.main.chaosw.QuestionBankTest.page;
import static com.drarovik.main.chaosw.QuestionBankTest.row;
import static com.drarovik.main.chaosw.QuestionBankTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.drarovik.main.chaosw.mvp.View.activity.StartActivity;
import com.drarovik.main.chaosw.topic.TopicActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(qualifiers = "h2000dp")
public class PapersTest extends AppTestBase {

    /** A product's paper tab (1 mock, 2 past), reached from the question tab. */
    static RecyclerView papers(int tab) {
        Activity main = learning();
        main.findViewById(R.id.ll_my_question).performClick();
        Activity bank = follow(main);
        row(bank.findViewById(R.id.rv_question), "初级会计实务题库").findViewById(R.id.btn_right).performClick();
        Activity detail = follow(bank);
        ((ViewPager) detail.findViewById(R.id.view_pager)).setCurrentItem(tab);
        idle(0);
        ViewGroup pager = detail.findViewById(R.id.view_pager);
        RecyclerView[] rv = new RecyclerView[1];
        await(() -> {
            for (int i = 0; i < pager.getChildCount(); i++)
                if (has(pager.getChildAt(i), tab == 1 ? "模拟卷" : "真题")) return (rv[0] = pager.getChildAt(i).findViewById(R.id.rv_content)) != null;
            return false;
        });
        return rv[0];
    }

    /** The screen the activity starts once its request has answered. */
    static Activity next(Activity from) {
        await(() -> org.robolectric.Shadows.shadowOf(from).peekNextStartedActivity() != null);
        return follow(from);
    }

    /** The learning tab of the main screen, logged in. */
    static Activity learning() {
        QuestionBankTest.login();
        // login started the main screen too; the splash starts it below
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        com.drarovik.main.chaosw.db.UserDaoHelper.savaExam("11", "初级会计");
        StartActivity splash = launch(StartActivity.class);
        idle(500);
        Activity main = follow(splash);
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(2);
        idle(0);
        return main;
    }

    static TopicActivity examUntilTimeRunsOut() {
        RecyclerView list = papers(1);
        row(list, "模拟卷一").findViewById(R.id.btn_redo).performClick();
        Activity detail = follow((Activity) list.getContext());
        await(() -> text(detail, R.id.tv_time).equals("时长：60分钟"));
        detail.findViewById(R.id.tv_exam_mode).performClick();
        TopicActivity topic = (TopicActivity) follow(detail);
        await(() -> topic.pager.getAdapter() != null);
        option(topic, 0);
        idle(60 * 60 * 1000);
        assertEquals("00:00:00", text(topic, R.id.tv_top_name));
        return topic;
    }

    @Test
    public void examTimeRunsOutForcesTheSubmitAndShowsTheReport() {
        TopicActivity topic = examUntilTimeRunsOut();
        assertTrue(has(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.content), "考试时间结束"));
        clickDialog(R.id.dialog_positive);
        await(topic::isFinishing);
        Activity result = follow(topic);
        RecyclerView rv = result.findViewById(R.id.rv_content);
        assertTrue(has(row(rv, "做对1题"), "用时：1:0'0\""));
    }

    /** A screen the learning tab opens. */
    static Activity open(int id) {
        Activity main = learning();
        main.findViewById(id).performClick();
        return follow(main);
    }

    @Test
    public void aPapersAnalysisShowsTheReportThenTheReview() {
        TopicActivity topic = examUntilTimeRunsOut();
        clickDialog(R.id.dialog_positive);
        await(topic::isFinishing);
        follow(topic);
        RecyclerView list = papers(1);
        row(list, "模拟卷一").findViewById(R.id.btn_parse).performClick();
        Activity result = next((Activity) list.getContext());
        assertTrue(has(row(result.findViewById(R.id.rv_content), "做对1题"), "用时：1:0'0\""));
        result.findViewById(R.id.sbt_check_all).performClick();
        TopicActivity review = (TopicActivity) follow(result);
        assertEquals("1 / 2", text(review, R.id.tv_number));
        assertEquals(View.GONE, review.findViewById(R.id.ll_submit).getVisibility());
    }

    @Test
    public void chapterRecordContinuesThenIsDeleted() {
        Activity records = open(R.id.ll_solve_problem);
        RecyclerView rv = records.findViewById(R.id.rv_content);
        row(rv, "第一章").findViewById(R.id.btn_topic).performClick();
        TopicActivity topic = (TopicActivity) follow(records);
        await(() -> topic.pager.getAdapter() != null);
        assertEquals("2 / 4", text(topic, R.id.tv_number));
        records.findViewById(R.id.tv_back_right).performClick();
        row(rv, "第一章").performClick();
        records.findViewById(R.id.btn_del).performClick();
        await(() -> !has(rv, "第一章"));
    }
}
