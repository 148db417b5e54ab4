/*
 * Drives the purchase flows under Robolectric against the test server. A course or question-bank
 * product leads to ConfirmOrderActivity, where a coupon may be picked from a popup and an order is
 * created, its sn read from the presenter. Payment goes through Alipay, with PayTask.setNextResult
 * presetting the answer, or WeChat H5, checked when the activity restarts. The test server's
 * markPaid then marks the order paid. The tests then look the order up in MyOrderActivity's tabs
 * and its details. Orders and coupons created by one test stay on the server for the others in
 * this class.
 */
package com.drarovik.main.chaosw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alipay.sdk.app.PayTask;
import com.drarovik.main.chaosw.mvp.View.activity.ConfirmOrderActivity;
import com.drarovik.main.chaosw.mvp.View.activity.CourseDetailsActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MeasurementActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MyCouponsActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MyOrderActivity;
import com.drarovik.main.chaosw.mvp.View.activity.OrderDetailsActivity;
import com.drarovik.main.chaosw.mvp.View.activity.ProductDetailActivity;
import com.drarovik.main.chaosw.mvp.View.activity.SelectProductSubjectActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

public class BuyTest extends AppTestBase {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A click past the screen's one-second click throttle. */
    private static void click(View v) {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        v.performClick();
        // Idling runs what the click posted, but network replies still need await.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Course tab -> the i-th class -> 立即申请: the order summary, loaded. */
    private static ConfirmOrderActivity confirm(int i) {
        // The button reading "去开通" marks the order summary as loaded from the server.
        CourseDetailsActivity details = CourseDetailsTest.openClass(i);
        details.findViewById(R.id.ll_apply).performClick();
        ConfirmOrderActivity c = (ConfirmOrderActivity) follow(details);
        await(() -> "去开通".equals(text(c, R.id.btn_confirm_pay)));
        return c;
    }

    /** 去开通: creates the order and answers its sn. */
    private static String order(ConfirmOrderActivity c) {
        // The button turning to "立即付款" shows the order was created; its sn is then read from the
        // presenter field.
        click(c.findViewById(R.id.btn_confirm_pay));
        await(() -> "立即付款".equals(text(c, R.id.btn_confirm_pay)));
        return c.mvpPresenter.sn;
    }

    /**
     * Two throttled clicks: first the channel row, then the pay button.
     */
    private static void pay(ConfirmOrderActivity c, int channel) {
        click(c.findViewById(channel));
        click(c.findViewById(R.id.btn_confirm_pay));
    }

    private static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The orders tab's first row, once the list shows. */
    private static View firstOrder(MyOrderActivity orders, int tab) {
        ((ViewPager) orders.findViewById(R.id.view_pager)).setCurrentItem(tab);
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
        // pages, so this finds the fragment shown for the tab.
        View page = orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + tab).getView();
        android.support.v7.widget.RecyclerView rv = page.findViewById(R.id.rv);
        // The row must also carry R.id.tv_number, so the wait ends only once an order row is
        // bound.
        await(() -> rv.getChildCount() > 0 && rv.getChildAt(0).findViewById(R.id.tv_number) != null);
        return rv.getChildAt(0);
    }

    private static String sn(View row) {
        return ((TextView) row.findViewById(R.id.tv_number)).getText().toString();
    }

    @Test
    public void couponLowersThePriceAndAlipayAnswersUnpaid() {
        ConfirmOrderActivity c = confirm(0);
        // The seeded class 0 costs 298.00. The only usable coupon brings it to 248.0, and the
        // order popup shows ¥248.
        assertEquals("298.00", text(c, R.id.tv_price));
        click(c.findViewById(R.id.ll_you_hui_quan));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        android.support.v7.widget.RecyclerView coupons = pop.findViewById(R.id.rv_coupons);
        await(() -> coupons.getChildCount() == 1);
        coupons.getChildAt(0).performClick();
        pop.findViewById(R.id.bt).performClick();
        assertEquals("248.0", text(c, R.id.tv_price));
        String sn = order(c);
        assertEquals("¥248", text(c, R.id.tv_price_pop));
        // No PayTask result is preset here, and the screen is expected to show the payment_failed
        // toast and stay open. The new order must head tab 0.
        pay(c, R.id.ll_alipay);
        awaitToast(c.getString(R.string.payment_failed));
        assertFalse(c.isFinishing());
        MyOrderActivity orders = launch(MyOrderActivity.class);
        assertEquals(sn, sn(firstOrder(orders, 0)));
    }

    @Test
    public void aCouponBelowItsMinimumCannotBePicked() {
        ConfirmOrderActivity c = confirm(2);
        click(c.findViewById(R.id.ll_you_hui_quan));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // R.id.ll_unusable switches the popup to coupons that cannot be used. Tapping the one with
        // "满2000可用" and confirming must leave the 258.00 price unchanged.
        pop.findViewById(R.id.ll_unusable).performClick();
        android.support.v7.widget.RecyclerView coupons = pop.findViewById(R.id.rv_coupons);
        await(() -> coupons.getChildCount() == 1);
        assertEquals("满2000可用", ((TextView) coupons.getChildAt(0).findViewById(R.id.tv_full)).getText().toString());
        coupons.getChildAt(0).performClick();
        pop.findViewById(R.id.bt).performClick();
        assertEquals("258.00", text(c, R.id.tv_price));
        order(c);
        assertEquals("¥258", text(c, R.id.tv_price_pop));
    }

    @Test
    public void alipayPaidOpensThePaidOrders() {
        ConfirmOrderActivity c = confirm(2);
        String sn = order(c);
        long ordered = System.currentTimeMillis();
        // Presets the Alipay SDK's next answer, status "9000" with an empty response, which the
        // screen takes as paid and finishes.
        PayTask.setNextResult("9000", "{\"alipay_trade_app_pay_response\":{}}");
        pay(c, R.id.ll_alipay);
        await(c::isFinishing);
        // Waiting a full second before markPaid makes the payment time differ from the order time,
        // which the last assertion compares after the first five characters.
        await(() -> System.currentTimeMillis() - ordered >= 1000); // paid in a later second than ordered
        server.markPaid(sn);
        MyOrderActivity orders = (MyOrderActivity) follow(c);
        // After markPaid the order must head tab 1.
        assertEquals(sn, sn(firstOrder(orders, 1)));
        firstOrder(orders, 1).performClick();
        OrderDetailsActivity details = (OrderDetailsActivity) follow(orders);
        await(() -> text(details, R.id.tv_orderid).equals("订单编号：" + sn));
        assertNotEquals(text(details, R.id.tv_time).substring(5), text(details, R.id.payment_time).substring(5));
    }

    @Test
    public void wechatH5PaymentIsCheckedWithTheServer() {
        ConfirmOrderActivity c = confirm(2);
        String sn = order(c);
        pay(c, R.id.ll_wechat);
        // A non-empty wxsn on the presenter means the WeChat H5 request was made.
        await(() -> !c.mvpPresenter.wxsn.isEmpty());
        // callActivityOnRestart plays the return from the payment page, which makes the screen
        // check with the server.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(c);
        awaitToast(c.getString(R.string.payment_failed));
        assertFalse(c.isFinishing());
        // Unpaid on the first check, the screen toasts and stays. After markPaid a second restart
        // finishes it and opens the orders screen.
        server.markPaid(sn);
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(c);
        await(c::isFinishing);
        assertTrue(follow(c) instanceof MyOrderActivity);
    }

    @Test
    public void aFreeOrderIsPaidAtOnce() {
        // Class 1 costs nothing, so one press of the pay button creates and pays the order,
        // showing it in tab 1 with "0元" in its details.
        ConfirmOrderActivity c = confirm(1);
        click(c.findViewById(R.id.btn_confirm_pay));
        await(c::isFinishing);
        MyOrderActivity orders = (MyOrderActivity) follow(c);
        View row = firstOrder(orders, 1);
        assertEquals("初级会计实务冲刺班", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void orderDetailsShowThePaidOrder() {
        ConfirmOrderActivity c = confirm(1);
        click(c.findViewById(R.id.btn_confirm_pay));
        await(c::isFinishing);
        MyOrderActivity orders = (MyOrderActivity) follow(c);
        View row = firstOrder(orders, 1);
        row.performClick();
        OrderDetailsActivity details = (OrderDetailsActivity) follow(orders);
        await(() -> text(details, R.id.tv_orderid).equals("订单编号：" + sn(row)));
        assertEquals("0元", text(details, R.id.tv_hj));
        assertEquals("初级会计实务冲刺班", text(details, R.id.tv_title_pop));
    }

    @Test
    public void myOrdersPayOrCancelAnUnpaidOrder() {
        // Only creates the order; it is then reached from the main screen's tab 3 and
        // R.id.tv_my_order.
        String sn = order(confirm(0));
        Activity main = CourseDetailsTest.main();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tv_my_order).performClick();
        MyOrderActivity orders = (MyOrderActivity) follow(main);
        View row = firstOrder(orders, 0);
        assertEquals(sn, sn(row));
        row.performClick();
        ConfirmOrderActivity c = (ConfirmOrderActivity) follow(orders);
        await(() -> "立即付款".equals(text(c, R.id.btn_confirm_pay)));
        assertEquals("订单编号：" + sn, text(c, R.id.tv_orderid));
        // The unpaid list is kept before cancelling, since the row may be rebound or removed
        // afterwards.
        android.support.v7.widget.RecyclerView unpaid = (android.support.v7.widget.RecyclerView) row.getParent();
        row.findViewById(R.id.tv_qx).performClick();
        // The cancel has taken effect once the list is empty, its first child is not an order row,
        // or that row shows another sn.
        await(() -> unpaid.getChildCount() == 0 || unpaid.getChildAt(0).findViewById(R.id.tv_number) == null || !sn.equals(sn(unpaid.getChildAt(0))));
        // The cancelled order must head tab 2.
        assertEquals(sn, sn(firstOrder(orders, 2)));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void questionBankProductIsOrderedAsTiku() {
        CourseDetailsTest.login("13800000002", "654321");
        Activity main = CourseDetailsTest.main();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        await(() -> CourseDetailsTest.row(main, R.id.rv_question, 1).findViewById(R.id.btn_buy) != null);
        CourseDetailsTest.row(main, R.id.rv_question, 1).findViewById(R.id.btn_buy).performClick();
        SelectProductSubjectActivity subjects = (SelectProductSubjectActivity) follow(main);
        CourseDetailsTest.row(subjects, R.id.rv_content, 1).findViewById(R.id.stv_content).performClick();
        ProductDetailActivity product = (ProductDetailActivity) follow(subjects);
        product.findViewById(R.id.tv_buy_now).performClick();
        ConfirmOrderActivity c = (ConfirmOrderActivity) follow(product);
        await(() -> "立即付款".equals(text(c, R.id.btn_confirm_pay)));
        // A question-bank product shows ¥199 and the R.id.ll_tiku section on the order screen.
        assertEquals("¥199", text(c, R.id.tv_price_pop2));
        assertEquals(View.VISIBLE, c.findViewById(R.id.ll_tiku).getVisibility());
        PayTask.setNextResult("9000", "{\"alipay_trade_app_pay_response\":{}}");
        pay(c, R.id.ll_alipay);
        await(c::isFinishing);
        server.markPaid(c.mvpPresenter.sn);
        // Used only to wait until the paid list shows, before the bought bank is checked
        // elsewhere.
        firstOrder((MyOrderActivity) follow(c), 1);
        MeasurementActivity m = launch(MeasurementActivity.class);
        await(() -> !m.getMvpPresenter().exams.isEmpty());
        // After the purchase the first exam lists two children in the measurement picker.
        assertEquals(2, m.getMvpPresenter().exams.get(0).getChildren().size());
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_my_question).performClick();
        Activity bank = follow(main);
        View bought = QuestionBankTest.row(bank.findViewById(R.id.rv_question), "初级会计题库套餐");
        // LocalDate's toString gives the ISO yyyy-MM-dd form, twelve months from today.
        assertTrue(QuestionBankTest.has(bought, "有效期至：" + java.time.LocalDate.now().plusMonths(12)));
        bought.findViewById(R.id.btn_right).performClick();
        SelectProductSubjectActivity mine = (SelectProductSubjectActivity) follow(bank);
        CourseDetailsTest.row(mine, R.id.rv_content, 0).findViewById(R.id.stv_content).performClick();
        android.widget.ListView tree = follow(mine).findViewById(R.id.list_section);
        View second = QuestionBankTest.row(tree, "第二章");
        // Passes the child index as the position, which matches the adapter position only while
        // the list starts at its first item.
        tree.performItemClick(second, tree.indexOfChild(second), 0);
        // Expanding "第二章" must show a practice button on "第二节 负债".
        assertEquals(View.VISIBLE, QuestionBankTest.row(tree, "第二节 负债").findViewById(R.id.btn_practice).getVisibility());
    }

    @Test
    public void myCouponsListEachState() {
        CourseDetailsTest.login();
        Activity main = CourseDetailsTest.main();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tv_my_coupons).performClick();
        MyCouponsActivity coupons = (MyCouponsActivity) follow(main);
        // Each tab is selected in turn so its fragment is created, then waited on until its list
        // has rows.
        for (int tab = 0; tab < 3; tab++) {
            ((ViewPager) coupons.findViewById(R.id.view_pager)).setCurrentItem(tab);
            View page = coupons.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + tab).getView();
            android.support.v7.widget.RecyclerView rv = page.findViewById(R.id.rv);
            await(() -> rv.getChildCount() > 0);
        }
        View expired = coupons.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":2").getView();
        // The tab at index 2 must hold exactly one seeded coupon.
        assertEquals(1, ((android.support.v7.widget.RecyclerView) expired.findViewById(R.id.rv)).getChildCount());
    }
}
