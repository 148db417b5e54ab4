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
import com.drarovik.main.chaosw.topic.TopicFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@Config(qualifiers = "h2000dp")
public class QuestionBankTest extends AppTestBase {

    static void login() {
        LoginActivity login = launch(LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_account)).setText("13800000001");
        ((TextView) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        await(login::isFinishing);
    }

    static boolean has(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (has(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** The row of a list that shows the text, once it shows. */
    static View row(ViewGroup list, String text) {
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
        await(() -> rv.getAdapter().getItemCount() > 2);
        rv.scrollToPosition(2);
        row(main.findViewById(R.id.rv_question), "初级会计实务题库").findViewById(R.id.btn_buy).performClick();
        return (ProductDetailActivity) follow(main);
    }

    static View page(TopicActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof TopicFragment && f.getArguments().getInt(TopicFragment.TOPIC_POS) == a.pager.getCurrentItem())
                return f.getView();
        throw new AssertionError("no page");
    }

    @Test
    public void productShowsChaptersAndPractisesOne() {
        ProductDetailActivity detail = product();
        ListView tree = detail.findViewById(R.id.list_section);
        View second = row(tree, "第二章");
        tree.performItemClick(second, tree.indexOfChild(second), 0);
        View locked = row(tree, "第二节 负债");
        assertEquals(View.VISIBLE, locked.findViewById(R.id.iv_suo).getVisibility());
        assertEquals(View.GONE, locked.findViewById(R.id.btn_practice).getVisibility());
        tree.performItemClick(locked, tree.indexOfChild(locked), 0);
        assertEquals("请先购买！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, row(tree, "第一节 资产").findViewById(R.id.btn_practice).getVisibility());
        View first = row(tree, "第一章");
        assertTrue(has(first, "1/4题"));
        first.findViewById(R.id.btn_practice).performClick();
        TopicActivity topic = (TopicActivity) follow(detail);
        await(() -> topic.pager.getAdapter() != null);
        assertEquals("2 / 4", ((TextView) topic.findViewById(R.id.tv_number)).getText().toString());
    }
}
