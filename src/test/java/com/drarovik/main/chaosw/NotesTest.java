/*
 * These tests drive the notes and questions screens under Robolectric. Helpers log in through the
 * login screen, reach the learning tab or a course player on a chosen tab, and read RecyclerView
 * rows after forcing a layout. Each test chains screens by calling follow on the previous
 * activity, then acts through clicks, typed text and popup windows. It checks toast texts, adapter
 * counts and row contents against the notes, lessons and questions the app loads. toastAfter takes
 * the shown-toast count before an action, so a later getTextOfLatestToast check reads a toast that
 * the action itself produced.
 */
package com.drarovik.main.chaosw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.View.activity.AskQuestionsActivity;
import com.drarovik.main.chaosw.mvp.View.activity.FullScreenActivity;
import com.drarovik.main.chaosw.mvp.View.activity.LoginActivity;
import com.drarovik.main.chaosw.mvp.View.activity.ModifyNotesActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MyCoursePlayActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MyNotesActivity;
import com.drarovik.main.chaosw.mvp.View.activity.SubmitActivity;
import com.drarovik.main.chaosw.mvp.View.activity.SubmitDealtsActivity;
import com.drarovik.main.chaosw.mvp.View.fragment.AnswerFragment;
import com.drarovik.main.chaosw.mvp.View.fragment.NotesFragment;
import com.drarovik.main.chaosw.mvp.View.fragment.SubmitFragment;
import com.drarovik.main.chaosw.mvp.model.ClassRecord;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class NotesTest extends AppTestBase {

    /** Logs in as the seeded user; the login screen opens the main screen. */
    static Activity login() {
        // The exam record is stored before the login screen is even created, so it is already
        // there when any screen opened from here on reads it.
        UserDaoHelper.savaExam("11", "初级会计");
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_account, "13800000001");
        type(login, R.id.et_password, "123456");
        login.findViewById(R.id.btn_login).performClick();
        // Following only after the login screen is finishing means the next activity has already
        // been started; following earlier could find nothing queued.
        await(login::isFinishing);
        return follow(login);
    }

    /** A row of the learning tab, opened from the main screen. */
    static Activity learningRow(int id) {
        Activity main = login();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(2);
        // The pager is switched to page 2 first because the clicked id has to be found among the
        // views of that page.
        click(main, id);
        return follow(main);
    }

    /** The player of bought class 1001 at lesson 10011, as the my-courses list opens it, on a tab. */
    static MyCoursePlayActivity player(int tab) {
        Activity main = login();
        // startAction only sends the intent from the main screen; follow then builds the player
        // from that intent.
        MyCoursePlayActivity.startAction(main, "", "1001", 10011, "class", "0");
        MyCoursePlayActivity player = (MyCoursePlayActivity) follow(main);
        // After the tab button is clicked, idling the main looper lets the tab's fragment change
        // run before callers look up its view with tab().
        click(player, tab);
        idle();
        return player;
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /**
     * Runs everything queued on the main looper, such as posted callbacks and fragment commits,
     * before returning.
     */
    static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static View row(View root, int pos) {
        return row((RecyclerView) root.findViewById(R.id.rv), pos);
    }

    /**
     * The list does not lay itself out here, so it is measured and laid out at exactly 1080 by
     * 4000 px. Without this, findViewHolderForAdapterPosition finds no holder. A position that
     * falls outside that 4000 px area still has no holder, and reading itemView then throws
     * NullPointerException.
     */
    static View row(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Counts adapter items rather than laid-out children, so it needs no layout pass and also
     * counts rows that are off screen.
     */
    static int rows(View root) {
        return ((RecyclerView) root.findViewById(R.id.rv)).getAdapter().getItemCount();
    }

    /**
     * Returns the view of the first attached fragment of that class. That view is null if the
     * fragment has not created it yet. If no such fragment exists, an AssertionError naming the
     * class is thrown.
     */
    static <T extends Fragment> View tab(android.support.v4.app.FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (cls.isInstance(f)) return f.getView();
        throw new AssertionError(cls.getSimpleName());
    }

    /**
     * The count is read before the action, so the awaited condition means a new toast appeared,
     * not merely that some earlier toast exists.
     */
    static void toastAfter(Runnable action) {
        int toasts = ShadowToast.shownToastCount();
        action.run();
        await(() -> ShadowToast.shownToastCount() > toasts);
    }

    @Test
    public void writeANoteWhileWatching() {
        MyCoursePlayActivity player = player(R.id.rb_notes);
        View notes = tab(player, NotesFragment.class);
        // Waiting for the first load before reading the count matters because the new note is
        // expected at index before, right after the existing rows.
        await(() -> rows(notes) > 0);
        int before = rows(notes);
        // On the notes tab this button opens a popup for writing a note. On the QA tab the same id
        // starts AskQuestionsActivity instead.
        click(player, R.id.iv_customer_service);
        View popup = player.getSupportPopupWindow().getContentView();
        ((TextView) popup.findViewById(R.id.et_notes)).setText("借贷记账法");
        toastAfter(() -> popup.findViewById(R.id.bt_add).performClick());
        assertEquals("添加笔记成功", ShadowToast.getTextOfLatestToast());
        await(() -> rows(notes) == before + 1);
        // With before rows already present, the added note is the last row. Its title is the
        // lesson the player was opened on.
        View added = row(notes, before);
        assertEquals("借贷记账法", text(added, R.id.tv));
        assertEquals("第一讲 总论", text(added, R.id.tv_title));
    }

    @Test
    public void emptyNoteOrQuestionIsRefused() {
        MyCoursePlayActivity player = player(R.id.rb_notes);
        click(player, R.id.iv_customer_service);
        View popup = player.getSupportPopupWindow().getContentView();
        ((TextView) popup.findViewById(R.id.et_notes)).setText("  ");
        // A whitespace-only note is refused without any toast. The idle lets any posted dismiss or
        // toast run before the popup and the toast count are checked.
        int toasts = ShadowToast.shownToastCount();
        popup.findViewById(R.id.bt_add).performClick();
        idle();
        assertTrue(player.getSupportPopupWindow().isShowing());
        assertEquals(toasts, ShadowToast.shownToastCount());

        // Asking from the my-questions screen has no class chosen. The checks show empty content
        // is refused first, and only with content present is the missing class reported.
        Activity submit = learningRow(R.id.ll_learning_record);
        click(submit, R.id.tv_tw);
        AskQuestionsActivity ask = (AskQuestionsActivity) follow(submit);
        click(ask, R.id.bt_submit);
        assertEquals("请填写提问内容", ShadowToast.getTextOfLatestToast());
        type(ask, R.id.et_questions, "没有选课时的问题");
        click(ask, R.id.bt_submit);
        assertEquals("请选择班级", ShadowToast.getTextOfLatestToast());
        assertFalse(ask.isFinishing());
    }

    @Test
    public void myNotesPlayEditAndDelete() {
        MyNotesActivity notes = (MyNotesActivity) learningRow(R.id.ll_my_notes);
        View root = notes.getWindow().getDecorView();
        // This checks the adapter size rather than the RecyclerView, because the list only gets
        // laid out inside row().
        await(() -> notes.notesAdapter.getSize() > 0);
        View first = row(root, 0);
        assertEquals("会计的基本职能是核算和监督", text(first, R.id.tv));
        // The watch time shown as 1'35 is 1 minute 35 seconds, which is the 95 seconds found in
        // the played record's last_learn_time below.
        assertEquals("1'35", text(first, R.id.tv_watch_time));

        // The play icon starts FullScreenActivity. Peeking and then taking the intent lets its
        // extras be read without creating that screen.
        first.findViewById(R.id.iv).performClick();
        await(() -> shadowOf(notes).peekNextStartedActivity() != null);
        Intent play = shadowOf(notes).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), play.getComponent().getClassName());
        ClassRecord record = play.getParcelableExtra("record");
        assertEquals(95, record.getLast_learn_time());
        assertTrue(record.getPayAddress().endsWith("video/10011.mp4"));

        first.performClick();
        ModifyNotesActivity modify = (ModifyNotesActivity) follow(notes);
        // The edit field starts disabled. The first click on the button enables editing and
        // changes its label, and the second click saves.
        assertFalse(modify.findViewById(R.id.et).isEnabled());
        click(modify, R.id.bt);
        assertEquals("修改", text(modify.getWindow().getDecorView(), R.id.bt));
        type(modify, R.id.et, "会计的基本职能：核算与监督");
        toastAfter(() -> click(modify, R.id.bt));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The notes list does not update after the modify screen saves, so a refresh is forced
        // before waiting for the edited content.
        notes.getSmartRefreshLayout().autoRefresh();
        await(() -> "会计的基本职能：核算与监督".equals(notes.notesAdapter.getDatas().get(0).getContent()));

        // tv_back_right switches to selection mode and shows the bottom bar. bt_check toggles
        // select-all: the first click selects every note and changes the label, and the second
        // click clears the selection. The third click selects all again, so the delete removes
        // every note and the size drops to zero.
        click(notes, R.id.tv_back_right);
        assertEquals(View.VISIBLE, notes.findViewById(R.id.ll).getVisibility());
        click(notes, R.id.bt_check);
        assertEquals("反选", text(root, R.id.bt_check));
        click(notes, R.id.bt_check);
        assertFalse(notes.notesAdapter.getDatas().get(0).isCheck);
        click(notes, R.id.bt_check);
        click(notes, R.id.bt_delete);
        await(() -> notes.notesAdapter.getSize() == 0);
    }

    @Test
    public void askFromThePlayerShowsInItsQaTab() throws IOException {
        MyCoursePlayActivity player = player(R.id.rb_answer);
        click(player, R.id.iv_customer_service);
        AskQuestionsActivity ask = (AskQuestionsActivity) follow(player);
        // Asked from the player, the chapter is taken from the current lesson and the class and
        // lesson pickers in ll stay hidden. From the my-questions screen they are visible.
        await(() -> "第一讲 总论".equals(ask.getChapter()));
        assertEquals(View.GONE, ask.findViewById(R.id.ll).getVisibility());
        // An 8x8 PNG is written to the cache and handed straight to onActivityResult with request
        // code 101, as if a picker had returned it. The presenter then holds one file.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "q.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        ask.onActivityResult(101, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        await(() -> ask.mvpPresenter.files.size() == 1);
        type(ask, R.id.et_questions, "借方和贷方怎么区分？");
        toastAfter(() -> click(ask, R.id.bt_submit));
        assertEquals("提问成功", ShadowToast.getTextOfLatestToast());
        assertTrue(ask.isFinishing());

        // Back on the player's QA tab, a refresh loads the new question as the last row. Its
        // nested rc list holds the one attached picture.
        View qa = tab(player, AnswerFragment.class);
        player.getSmartrefreshlayout().autoRefresh();
        await(() -> rows(qa) >= 2);
        View asked = row(qa, rows(qa) - 1);
        assertEquals("借方和贷方怎么区分？", text(asked, R.id.tv_wd_query));
        assertEquals("第一讲 总论", text(asked, R.id.tv_wd_query_title));
        assertEquals(1, ((RecyclerView) asked.findViewById(R.id.rc)).getAdapter().getItemCount());
    }

    @Test
    public void askFromMyQuestionsWithClassAndLesson() {
        SubmitActivity submit = (SubmitActivity) learningRow(R.id.ll_learning_record);
        click(submit, R.id.tv_tw);
        AskQuestionsActivity ask = (AskQuestionsActivity) follow(submit);
        // Here ll is visible, so class and lesson have to be picked. The class is picked first, at
        // index 0, and then the lesson at index 1.
        assertEquals(View.VISIBLE, ask.findViewById(R.id.ll).getVisibility());
        pick(ask, R.id.tv_spinner1, 0);
        assertEquals("初级会计实务精讲班", ask.getTest());
        pick(ask, R.id.tv_spinner2, 1);
        assertEquals("第二讲 会计要素", ask.getChapter());
        type(ask, R.id.et_questions, "会计要素有哪几项？");
        toastAfter(() -> click(ask, R.id.bt_submit));
        assertEquals("提问成功", ShadowToast.getTextOfLatestToast());
        assertTrue(ask.isFinishing());
        // Fragment 0 of the my-questions pager is the unanswered page. After a refresh its
        // presenter's data1 must contain the new question, and every entry in it has no answers.
        SubmitFragment unanswered = (SubmitFragment) submit.getSupportFragmentManager().getFragments().get(0);
        ((SmartRefreshLayout) unanswered.getView().findViewById(R.id.smartrefreshlayout)).autoRefresh();
        await(() -> unanswered.mvpPresenter.data1.stream().anyMatch(q -> q.getContent().equals("会计要素有哪几项？")));
        assertTrue(unanswered.mvpPresenter.data1.stream().allMatch(q -> q.getAnswers().isEmpty()));
    }

    private static void pick(Activity a, int spinner, int pos) {
        // The spinner click sits inside the condition, so it is repeated until a popup window
        // exists. After an earlier pick, that earlier popup already satisfies the check after a
        // single click.
        await(() -> { click(a, spinner); return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null; });
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.title_list);
        // The popup's list fills later, so it must hold more than pos items before that position
        // can be clicked.
        await(() -> list.getAdapter().getCount() > pos);
        // Both position and id are pos, and no row view is passed.
        list.performItemClick(null, pos, pos);
    }

    @Test
    public void myQuestionsTabsAndDetails() {
        SubmitActivity submit = (SubmitActivity) learningRow(R.id.ll_learning_record);
        ViewPager pager = submit.findViewById(R.id.viewpager);
        // Page 1 is the answered-questions tab. Idling lets its fragment be created before
        // getFragments().get(1) is read.
        pager.setCurrentItem(1);
        idle();
        View answered = submit.getSupportFragmentManager().getFragments().get(1).getView();
        // The condition also requires row 0 to carry tv_wd_query, not just that the list has
        // items, before its text is read.
        await(() -> rows(answered) > 0 && row(answered, 0).findViewById(R.id.tv_wd_query) != null);
        View q = row(answered, 0);
        assertEquals("会计主体和法律主体有什么区别？", text(q, R.id.tv_wd_query));
        q.performClick();
        SubmitDealtsActivity details = (SubmitDealtsActivity) follow(submit);
        View d = details.getWindow().getDecorView();
        assertEquals("会计主体和法律主体有什么区别？", text(d, R.id.tv_content));
        assertEquals("第一讲 总论", text(d, R.id.tv_lesson));
        assertEquals("2024-03-03 09:00", text(d, R.id.tv_answer_time));
    }
}
