/*
 * These tests cover question-bank papers, practice records, favourites and the wrong-answer book.
 * learning logs in through QuestionBankTest and then launches the splash screen to reach the
 * learning tab, and the other helpers open paper lists or record screens from there. Exam time is
 * run out by idling with a long duration. Downloads are judged by the icon's drawable resource id
 * and by the rows PaperDaoHelper returns.
 */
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
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.Manifest;
import android.view.View;
import android.widget.ImageView;
import android.view.ViewGroup;

import com.drarovik.main.chaosw.db.PaperDaoHelper;
import com.drarovik.main.chaosw.mvp.View.activity.StartActivity;
import com.drarovik.main.chaosw.mvp.View.activity.TopicRecordActivity;
import com.drarovik.main.chaosw.mvp.model.PaperBean;
import com.drarovik.main.chaosw.topic.TopicClient;
import com.drarovik.main.chaosw.topic.TopicActivity;
import com.drarovik.main.chaosw.widget.CircleProgress;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A 2000dp-tall screen lets the lists lay out more rows before they are searched by text.
 */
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
        // A one-element array carries the found list out of the lambda, because a lambda can only
        // capture effectively final locals.
        RecyclerView[] rv = new RecyclerView[1];
        // Checks each page view the pager has created. The one holding the tab's label text, the
        // mock label for 1 and the past-paper label for 2, supplies rv_content. The condition
        // holds only once that list is found.
        await(() -> {
            for (int i = 0; i < pager.getChildCount(); i++)
                if (has(pager.getChildAt(i), tab == 1 ? "模拟卷" : "真题")) return (rv[0] = pager.getChildAt(i).findViewById(R.id.rv_content)) != null;
            return false;
        });
        return rv[0];
    }

    /** The screen the activity starts once its request has answered. */
    static Activity next(Activity from) {
        // It peeks so the started intent is not used up, then follow takes it. This suits screens
        // started only after a request answers.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from);
    }

    /** The learning tab of the main screen, logged in. */
    static Activity learning() {
        QuestionBankTest.login();
        // login started the main screen too; the splash starts it below
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The exam record is stored before the splash screen is created, so that screen and the
        // main screen it opens read it.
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
        // The exam starts only after the detail screen shows the 60-minute duration, so the timer
        // runs for 60 minutes.
        await(() -> text(detail, R.id.tv_time).equals("时长：60分钟"));
        detail.findViewById(R.id.tv_exam_mode).performClick();
        TopicActivity topic = (TopicActivity) follow(detail);
        await(() -> topic.pager.getAdapter() != null);
        option(topic, 0);
        // 60 * 60 * 1000 = 3,600,000 ms is exactly the 60-minute duration, so the countdown
        // reaches zero with one question answered.
        idle(60 * 60 * 1000);
        assertEquals("00:00:00", text(topic, R.id.tv_top_name));
        return topic;
    }

    @Test
    public void examTimeRunsOutForcesTheSubmitAndShowsTheReport() {
        TopicActivity topic = examUntilTimeRunsOut();
        // The forced-submit dialog is found by its text inside the dialog's content view.
        assertTrue(has(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.content), "考试时间结束"));
        clickDialog(R.id.dialog_positive);
        await(topic::isFinishing);
        Activity result = follow(topic);
        RecyclerView rv = result.findViewById(R.id.rv_content);
        // The report counts one correct answer, and 3,600,000 ms shows as 1:0'0". The progress
        // ring's maximum is 100, compared with delta 0.
        View report = row(rv, "做对1题");
        assertTrue(has(report, "用时：1:0'0\""));
        assertEquals(100, ((CircleProgress) report.findViewById(R.id.progress)).getMaxProgress(), 0);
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
        // After that submission the paper row lists 2 questions, which the review below shows as 1
        // / 2.
        assertTrue(has(row(list, "模拟卷一"), "共2题"));
        row(list, "模拟卷一").findViewById(R.id.btn_parse).performClick();
        Activity result = next((Activity) list.getContext());
        assertTrue(has(row(result.findViewById(R.id.rv_content), "做对1题"), "用时：1:0'0\""));
        result.findViewById(R.id.sbt_check_all).performClick();
        TopicActivity review = (TopicActivity) follow(result);
        assertEquals("1 / 2", text(review, R.id.tv_number));
        // The review hides the submit bar.
        assertEquals(View.GONE, review.findViewById(R.id.ll_submit).getVisibility());
    }

    @Test
    public void chapterRecordContinuesThenIsDeleted() {
        Activity records = open(R.id.ll_solve_problem);
        RecyclerView rv = records.findViewById(R.id.rv_content);
        row(rv, "第一章").findViewById(R.id.btn_topic).performClick();
        TopicActivity topic = (TopicActivity) follow(records);
        await(() -> topic.pager.getAdapter() != null);
        // Continuing the chapter record resumes at question 2 of 4, not at the start.
        assertEquals("2 / 4", text(topic, R.id.tv_number));
        // The record screen's bottom bar appears only after tv_back_right switches it to edit
        // mode. The row is then selected and deleted.
        assertEquals(View.GONE, records.findViewById(R.id.ll_bottom).getVisibility());
        assertTrue(records.findViewById(R.id.tv_back_right).isShown());
        records.findViewById(R.id.tv_back_right).performClick();
        assertTrue(records.findViewById(R.id.ll_bottom).isShown());
        row(rv, "第一章").performClick();
        records.findViewById(R.id.btn_del).performClick();
        await(() -> !has(rv, "第一章"));
    }

    @Test
    public void paperRecordShowsItsAnalysisAndOffersARetest() {
        TopicRecordActivity records = (TopicRecordActivity) open(R.id.ll_solve_problem);
        // Waits until isNetWork is false, then switches the list with tv_title_right to show the
        // paper rows.
        await(() -> !records.isNetWork);
        records.findViewById(R.id.tv_title_right).performClick();
        View paper = row(records.findViewById(R.id.rv_content), "真题");
        paper.findViewById(R.id.btn_check_parse).performClick();
        Activity result = next(records);
        // The analysis of the paper record shows one correct answer, 20'0" used and 100% accuracy
        // for its question.
        assertTrue(has(row(result.findViewById(R.id.rv_content), "做对1题"), "用时：20'0\""));
        assertTrue(has(row(result.findViewById(R.id.rv_content), "会计期间"), "正确率100%"));
        paper.findViewById(R.id.btn_topic).performClick();
        Activity detail = follow(records);
        await(() -> text(detail, R.id.tv_time).equals("时长：90分钟"));
        // The retest detail reads the paper's own values: 90 minutes and 1 question.
        assertEquals("题数：1题", text(detail, R.id.tv_number));
    }

    static ImageView download(int tab, String paper) {
        // Storage permission is granted before the list opens. tv_download then switches the list
        // to show each row's download icon.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView list = papers(tab);
        ((Activity) list.getContext()).findViewById(R.id.tv_download).performClick();
        ImageView icon = row(list, paper).findViewById(R.id.iv_download);
        icon.performClick();
        return icon;
    }

    @Test
    public void aBoughtPaperIsKeptForOfflineUse() {
        ImageView icon = download(2, "真题");
        // A kept paper's icon turns into the folder drawable. The stored paper 502 keeps its
        // questions and its 90-minute time.
        await(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.folder);
        PaperBean kept = PaperDaoHelper.getInstance().query().stream().filter(p -> p.getId().equals("502")).findFirst().get();
        assertEquals("会计期间分为？", kept.getTopics().get(0).getTextContent());
        assertEquals(90, kept.getTime());
    }

    @Test
    public void aFailedDownloadKeepsNothing() {
        // The paper still being assembled fails to download. The toast appears, the icon keeps the
        // xiazai drawable, and no row with id 503 is stored.
        ImageView icon = download(1, "组卷中");
        await(() -> "下载失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.xiazai, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertTrue(PaperDaoHelper.getInstance().query().stream().noneMatch(p -> p.getId().equals("503")));
    }

    @Test
    public void aFavouriteIsListedAndPractised() {
        TopicActivity topic = QuestionBankTest.practise("第三章");
        // The question text is read from the TopicClient list at the current pager position before
        // it is collected, so it can be found in the favourites list.
        String question = TopicClient.getInstance().getTopic().get(topic.pager.getCurrentItem()).getTextContent();
        topic.findViewById(R.id.ll_collection).performClick();
        await(() -> text(topic, R.id.tv_collection).equals("已收藏"));
        Activity list = open(R.id.ll_my_collection);
        row(list.findViewById(R.id.rv_content), question).performClick();
        TopicActivity shown = (TopicActivity) follow(list);
        assertEquals("1 / 1", text(shown, R.id.tv_number));
        assertTrue(has(page(shown), question));
    }

    @Test
    public void aWrongAnswerIsInTheWrongBookUntilRemoved() {
        TopicActivity topic = QuestionBankTest.practise("第三章");
        option(topic, 0);
        topic.findViewById(R.id.ll_submit).performClick();
        // The negative dialog button still finishes the practice. The one wrong answer then shows
        // in the chapter-practice row of the wrong book.
        clickDialog(R.id.dialog_negative);
        await(topic::isFinishing);
        Activity book = open(R.id.ll_wrong_topic);
        View chapters = row(book.findViewById(R.id.rv_wrong_record), "章节练习错题");
        assertTrue(has(chapters, "做错1道"));
        chapters.findViewById(R.id.btn_look).performClick();
        Activity list = follow(book);
        row(list.findViewById(R.id.rv_content), "库存现金").performClick();
        TopicActivity wrong = (TopicActivity) follow(list);
        wrong.findViewById(R.id.ll_del).performClick();
        // Removing the only wrong question leaves the counter at 0 / 0.
        await(() -> text(wrong, R.id.tv_number).equals("0 / 0"));
    }

    @Test
    public void myQuestionBankListsTheBoughtProduct() {
        Activity bank = open(R.id.ll_my_question);
        View product = row(bank.findViewById(R.id.rv_question), "初级会计实务题库");
        assertTrue(has(product, "有效期至：2025-12-31"));
        // substring(3) drops the first three characters of the bank's correct-count label. The
        // rest must appear in the product row after its own prefix.
        assertTrue(has(product, "做对：" + text(bank, R.id.tv_correct).substring(3)));
        // The total label spans two lines, split by a newline.
        assertEquals("总题量\n26题", text(bank, R.id.tv_total));
    }
}
