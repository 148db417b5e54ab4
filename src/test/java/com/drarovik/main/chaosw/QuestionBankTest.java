/*
 * Robolectric tests for the question bank: a product's chapter tree with locked sections, practice
 * sessions in TopicActivity with answer sheet, submit dialog, result screen and review, favourites
 * and error reports, plus direct checks of TopicUtil's answer comparison and submit signing.
 * product logs in, saves an exam, passes the splash, opens pager page 1 and clicks a product's buy
 * button; practise then opens one chapter's practice from that product. A ViewPager keeps
 * neighbouring pages alive, so page picks the TopicFragment whose TOPIC_POS argument equals the
 * current item. The h2000dp qualifier makes a very tall screen, so lists lay out many rows as
 * children, and row and has search those by text.
 */
package com.drarovik.main.chaosw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.View.activity.LoginActivity;
import com.drarovik.main.chaosw.mvp.View.activity.ProductDetailActivity;
import com.drarovik.main.chaosw.mvp.View.activity.StartActivity;
import com.drarovik.main.chaosw.topic.TopicActivity;
import com.drarovik.main.chaosw.event.TopicResultEvent;
import com.drarovik.main.chaosw.topic.TopicClient;
import com.drarovik.main.chaosw.topic.TopicFragment;
import com.drarovik.main.chaosw.topic.TopicOption;
import com.drarovik.main.chaosw.topic.TopicUtil;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@Config(qualifiers = "h2000dp")
public class QuestionBankTest extends AppTestBase {

    /**
     * Logs in with one fixed account and waits until the login screen finishes, which is taken as
     * success.
     */
    static void login() {
        LoginActivity login = launch(LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_account)).setText("13800000001");
        ((TextView) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        await(login::isFinishing);
    }

    /**
     * Depth-first search of the view tree for a TextView whose text contains the given text;
     * buttons and edit fields are TextViews too, so they match as well.
     */
    static boolean has(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (has(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** The row of a list that shows the text, once it shows. */
    static View row(ViewGroup list, String text) {
        // A one-element array lets the lambda hand back the row, since a lambda can't assign a
        // local variable; the assignment inside the return stores the child and yields true.
        View[] found = new View[1];
        await(() -> {
            for (int i = 0; i < list.getChildCount(); i++)
                if (has(list.getChildAt(i), text)) return (found[0] = list.getChildAt(i)) != null;
            return false;
        });
        return found[0];
    }

    static void clickDialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(id).performClick();
    }

    /** Start screen, question tab, a product's buy button. */
    static ProductDetailActivity product() {
        login();
        UserDaoHelper.savaExam("11", "初级会计");
        StartActivity splash = launch(StartActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Activity main = follow(splash);
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView rv = main.findViewById(R.id.rv_question);
        // Position 2 exists only once more than two items are loaded; scrolling to it then makes
        // that row a laid-out child that row can find.
        await(() -> rv.getAdapter().getItemCount() > 2);
        rv.scrollToPosition(2);
        row(main.findViewById(R.id.rv_question), "初级会计实务题库").findViewById(R.id.btn_buy).performClick();
        return (ProductDetailActivity) follow(main);
    }

    static View page(TopicActivity a) {
        // getFragments also holds the off-screen pages the pager keeps, so the TOPIC_POS argument
        // picks the shown one; with no match the test fails with an AssertionError.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof TopicFragment && f.getArguments().getInt(TopicFragment.TOPIC_POS) == a.pager.getCurrentItem())
                return f.getView();
        throw new AssertionError("no page");
    }

    static TopicActivity practise(String chapter) {
        ProductDetailActivity detail = product();
        row(detail.findViewById(R.id.list_section), chapter).findViewById(R.id.btn_practice).performClick();
        TopicActivity topic = (TopicActivity) follow(detail);
        // The pager gets its adapter only once the questions are loaded, so practise returns a
        // screen that is ready.
        await(() -> topic.pager.getAdapter() != null);
        return topic;
    }

    /**
     * Clicks the i-th option (counting from 0) of the question on screen.
     */
    static void option(TopicActivity topic, int i) {
        ((ViewGroup) page(topic).findViewById(R.id.ll_option)).getChildAt(i).performClick();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Moves the main looper clock forward by ms and runs the tasks due by then; idle(0) runs only
     * those already due.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void productShowsChaptersLocksPaidOnesAndOpensPractice() {
        ProductDetailActivity detail = product();
        ListView tree = detail.findViewById(R.id.list_section);
        View second = row(tree, "第二章");
        // The child index is passed as the position; that matches the adapter position only while
        // the list is not scrolled, which the tall screen ensures here.
        tree.performItemClick(second, tree.indexOfChild(second), 0);
        View locked = row(tree, "第二节 负债");
        // A locked section shows a lock icon with a drawable and hides its practice button.
        assertEquals(View.VISIBLE, locked.findViewById(R.id.iv_suo).getVisibility());
        assertTrue(((android.widget.ImageView) locked.findViewById(R.id.iv_suo)).getDrawable() != null);
        assertEquals(View.GONE, locked.findViewById(R.id.btn_practice).getVisibility());
        assertEquals("有效期:12月", text(detail, R.id.tv_validity));
        // Clicking a locked section doesn't open it; it gives the buy-first toast.
        tree.performItemClick(locked, tree.indexOfChild(locked), 0);
        assertEquals("请先购买！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, row(tree, "第一节 资产").findViewById(R.id.btn_practice).getVisibility());
        // The third chapter row shows its question count, 4.
        assertTrue(has(row(tree, "第三章"), "/4题"));
        row(tree, "第一节 资产").findViewById(R.id.btn_practice).performClick();
        TopicActivity topic = (TopicActivity) follow(detail);
        await(() -> topic.pager.getAdapter() != null);
        // "1 / 1": the first section of chapter one holds a single question.
        assertEquals("1 / 1", text(topic, R.id.tv_number));
        assertTrue(has(page(topic), "资产按流动性分为"));
    }

    @Test
    public void answerEveryTypeSubmitSeeTheResultAndReviewTheWrongOne() {
        TopicActivity topic = practise("第三章");
        // A single answer moves on by itself after a delay: idling 400 ms takes the counter from 1
        // to 2 of 4.
        option(topic, 1);
        idle(400);
        assertEquals("2 / 4", text(topic, R.id.tv_number));
        // The second question takes several options, so clicking options 0 and 2 doesn't move on
        // by itself.
        option(topic, 0);
        option(topic, 2);
        topic.findViewById(R.id.ll_sheet).performClick();
        Activity sheet = follow(topic);
        RecyclerView cells = sheet.findViewById(R.id.rv_sheet);
        await(() -> cells.getChildCount() == 4);
        // In the answer sheet, cell 2 (counting from 0) is the third question; clicking it closes
        // the sheet and jumps there.
        cells.getChildAt(2).performClick();
        assertTrue(sheet.isFinishing());
        assertEquals("3 / 4", text(topic, R.id.tv_number));
        option(topic, 1);
        idle(400);
        assertEquals("4 / 4", text(topic, R.id.tv_number));
        ((TextView) page(topic).findViewById(R.id.et_respondence)).setText("借方和\"贷方\"");
        TextView grade = page(topic).findViewById(R.id.et_grade);
        grade.setText(".");
        // Per the assertion, after "." a typed grade of 9 is shown as 5.
        grade.setText("9");
        assertEquals("5", grade.getText().toString());
        // The analysis on the question page stays hidden until the bottom bar's analysis toggle is
        // clicked.
        assertFalse(page(topic).findViewById(R.id.ll_analysis).isShown());
        topic.findViewById(R.id.ll_bottom).findViewById(R.id.ll_analysis).performClick();
        idle(0);
        assertEquals(View.VISIBLE, page(topic).findViewById(R.id.ll_analysis).getVisibility());
        topic.findViewById(R.id.ll_submit).performClick();
        // Submitting asks for confirmation; the positive button submits, and the screen finishes
        // and opens the result screen.
        clickDialog(R.id.dialog_positive);
        await(topic::isFinishing);
        Activity result = follow(topic);
        RecyclerView rv = result.findViewById(R.id.rv_content);
        // One summary row shows both counts: 3 right and 1 wrong across the 4 questions.
        assertTrue(has(row(rv, "做对3题"), "做错1题"));
        // Each knowledge point gets its own row with an accuracy and a mastered or not-mastered
        // label.
        assertTrue(has(row(rv, "会计科目"), "正确率50%"));
        assertTrue(has(row(rv, "会计科目"), "未掌握"));
        assertTrue(has(row(rv, "账户"), "已掌握"));
        row(rv, "初级会计实务精讲班");
        // The check-errors button opens a review holding only the one wrong question, with the
        // submit button hidden.
        result.findViewById(R.id.sbt_check_error).performClick();
        TopicActivity review = (TopicActivity) follow(result);
        assertEquals("1 / 1", text(review, R.id.tv_number));
        assertTrue(has(page(review), "所有账户都有余额"));
        assertEquals(View.GONE, review.findViewById(R.id.ll_submit).getVisibility());
    }

    @Test
    public void continueNextTimeKeepsTheProgress() {
        TopicActivity topic = practise("第一章");
        // at counts from 0, so the counter on screen reads at + 1.
        int at = topic.pager.getCurrentItem();
        ((ViewGroup) page(topic).findViewById(R.id.ll_option)).getChildAt(0).performClick();
        ((ViewGroup) page(topic).findViewById(R.id.ll_option)).getChildAt(1).performClick();
        topic.findViewById(R.id.ll_submit).performClick();
        // The negative button of the submit dialog is the "continue next time" choice, which saves
        // progress instead of submitting.
        assertEquals("下次继续", text(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_negative)));
        clickDialog(R.id.dialog_negative);
        await(topic::isFinishing);
        // Reopening resumes one question past where the test was: with at = 0 the counter reads "2
        // / 4".
        assertEquals((at + 2) + " / 4", text(practise("第一章"), R.id.tv_number));
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void collectAndUncollectAQuestion() {
        TopicActivity topic = practise("第一章");
        topic.findViewById(R.id.ll_collection).performClick();
        // The label changes only after the request returns, so each click is followed by a wait.
        await(() -> text(topic, R.id.tv_collection).equals("已收藏"));
        topic.findViewById(R.id.ll_collection).performClick();
        await(() -> text(topic, R.id.tv_collection).equals("未收藏"));
    }

    @Test
    public void reportAnErrorThenSeeItUnderMine() {
        TopicActivity topic = practise("第一章");
        // The question text is kept so the report shown later can be traced back to the same
        // question.
        String question = ((TextView) page(topic).findViewById(R.id.tv_name)).getText().toString();
        topic.findViewById(R.id.sbtn_error_correction).performClick();
        Activity report = follow(topic);
        ((android.widget.RadioButton) report.findViewById(R.id.rb_typos)).setChecked(true);
        ((TextView) report.findViewById(R.id.et_content)).setText("答案应为B");
        report.findViewById(R.id.tv_sure).performClick();
        await(report::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

        // A new splash launch gives a fresh main screen to reach the Mine tab; the exam saved by
        // product is still stored.
        StartActivity splash = launch(StartActivity.class);
        idle(500);
        Activity main = follow(splash);
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(3);
        idle(0);
        main.findViewById(R.id.tv_feedback_result).performClick();
        Activity results = follow(main);
        // The report is found by the content typed above, and its row also shows the chosen report
        // type.
        View item = row(results.findViewById(R.id.rv_content), "答案应为B");
        assertTrue(has(item, "反馈类型：错别字"));
        item.findViewById(R.id.tv_item_content).performClick();
        TopicActivity shown = (TopicActivity) follow(results);
        // Opening a report shows the reported question in TopicActivity again.
        assertEquals(question, ((TextView) page(shown).findViewById(R.id.tv_name)).getText().toString());
    }

    static java.util.List<TopicOption> opts(String... ids) {
        java.util.List<TopicOption> list = new java.util.ArrayList<>();
        for (String id : ids) {
            TopicOption o = new TopicOption();
            o.setId(id);
            // orderno is parsed from the id, so every id passed here must be a number.
            o.setOrderno(Integer.parseInt(id));
            list.add(o);
        }
        return list;
    }

    @Test
    public void contrastGivesRightPartlyRightOrWrong() {
        // Each check passes the same first list. The same ids in another order count as right (1).
        assertEquals(1, TopicUtil.contrast(opts("1", "3"), opts("3", "1")));
        // A non-empty part of the first list, with nothing else in it, counts as partly right (0).
        assertEquals(0, TopicUtil.contrast(opts("1", "3"), opts("3")));
        // Any id outside the first list makes the answer wrong (-1), even when all of its ids are
        // also there.
        assertEquals(-1, TopicUtil.contrast(opts("1", "3"), opts("2")));
        assertEquals(-1, TopicUtil.contrast(opts("1", "3"), opts("1", "2")));
        assertEquals(-1, TopicUtil.contrast(opts("1", "3"), opts("1", "2", "3")));
    }

    @Test
    public void chapterSubmitIsSignedOverItsSortedFields() throws Exception {
        UserDaoHelper.savaExam("11", "初级会计");
        // getSubmitJson reads the exam saved above and the chapter state set on the TopicClient
        // singleton through these chained setters.
        TopicClient.getInstance().setmTopic(null).setMode(0).setCnName("c").setCnID("3").setRecordId(null).setSubjectId("101");
        String json = TopicUtil.getSubmitJson(new TopicResultEvent().setTotal(2).setError(1).setStatus(1), "[]");
        java.util.Map<?, ?> sent = new com.google.gson.Gson().fromJson(json, java.util.Map.class);
        // The expected signed text lists the fields in key order as key=value joined by "&", then
        // a final key entry. done_num 2 is the total, right_num 1 is total minus error (2 − 1),
        // know_id is the chapter id, and lx_name the chapter name.
        String signed = "data=[]&done_num=2&exam_id=11&id=0&know_id=3&lx_name=c&num=0&right_num=1&status=1&subject_id=101&token=&use_time=0&key=YOUR_SIGN_SECRET";
        StringBuilder md5 = new StringBuilder();
        // MD5 of the UTF-8 bytes, written as two lowercase hex digits per byte (32 characters),
        // must equal the sign field.
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(signed.getBytes("UTF-8"))) md5.append(String.format("%02x", b));
        assertEquals(md5.toString(), sent.get("sign"));
        // Gson reads JSON numbers into a raw Map as Double, so right_num comes back as 1.0.
        assertEquals(1.0, sent.get("right_num"));
    }
}
