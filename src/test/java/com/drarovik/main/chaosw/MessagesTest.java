/*
 * Exercises the message center, agreements, the banner web view and push handling. Message tests
 * start from the signed-in mine tab and find rows by the type stored in the presenter's data
 * rather than by position. Agreement tests relaunch the agreement list after each change to read
 * what the server kept. The push tests hand built messages to the Umeng push agent's click and
 * message handlers and check the intent or notification each produces.
 */
package com.drarovik.main.chaosw;

import static com.drarovik.main.chaosw.MainScreenTest.login;
import static com.drarovik.main.chaosw.MainScreenTest.main;
import static com.drarovik.main.chaosw.MainScreenTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarovik.main.chaosw.mvp.Presenter.SignDetailsAgreementPresenter;
import com.drarovik.main.chaosw.mvp.View.activity.MainActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MyAgreementActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MyMessageActivity;
import com.drarovik.main.chaosw.mvp.View.activity.SignDetailsAgreementActivity;
import com.drarovik.main.chaosw.mvp.View.activity.SystemMessasgDetailActivity;
import com.drarovik.main.chaosw.mvp.View.activity.WebActivity;
import com.drarovik.main.chaosw.mvp.View.fragment.CourseFragment;
import com.drarovik.main.chaosw.mvp.model.MyMessageBean;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.GregorianCalendar;
import java.util.List;

public class MessagesTest extends AppTestBase {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Clicks, then runs posted main-thread work so the click's effects can be checked straight
     * after.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Signs in, opens the message entry on the mine tab and waits for the presenter to hold at
     * least one message.
     */
    private static MyMessageActivity messages() {
        login();
        MainActivity main = main(3);
        click(main.findViewById(R.id.tv_my_message));
        MyMessageActivity list = (MyMessageActivity) follow(main);
        await(() -> !list.mvpPresenter.data.isEmpty());
        return list;
    }

    /** The row of the first message of the given type. */
    private static View row(MyMessageActivity list, String type) {
        List<MyMessageBean> data = list.mvpPresenter.data;
        RecyclerView rv = list.findViewById(R.id.rv_content);
        for (int i = 0; i < data.size(); i++) {
            // A copy of i, since the lambda below may only capture an effectively final local.
            int at = i;
            if (!type.equals(data.get(at).getType())) continue;
            // Scrolling makes the list bind a holder for a position that was off screen;
            // findViewHolderForAdapterPosition returns null until then.
            rv.scrollToPosition(at);
            await(() -> rv.findViewHolderForAdapterPosition(at) != null);
            return rv.findViewHolderForAdapterPosition(at).itemView;
        }
        throw new AssertionError(type);
    }

    private static String opened(Activity from) {
        // Simple class name of the next started activity, cut after the last dot.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName().replaceAll(".*\\.", "");
    }

    private static MyAgreementActivity agreements() {
        // Both agreements must be loaded and laid out as rows, since callers read rows 0 and 1 by
        // child index.
        MyAgreementActivity list = launch(MyAgreementActivity.class);
        await(() -> list.getMvpPresenter().myAgreements.size() == 2);
        RecyclerView rv = list.findViewById(R.id.rv_my_agreement);
        await(() -> rv.getChildCount() == 2);
        return list;
    }

    private static SignDetailsAgreementActivity openAgreement(MyAgreementActivity list, int row, int button) {
        RecyclerView rv = list.findViewById(R.id.rv_my_agreement);
        click(rv.getChildAt(row).findViewById(button));
        SignDetailsAgreementActivity details = (SignDetailsAgreementActivity) follow(list);
        // tv_bt is filled once the agreement's details arrive, so callers can read fields at once.
        await(() -> !text(details, R.id.tv_bt).isEmpty());
        return details;
    }

    @Test
    public void readingAnUnreadSystemMessageOpensItAndClearsTheBadge() {
        login();
        MainActivity main = main(3);
        TextView badge = main.findViewById(R.id.tv_unread_number);
        // The badge appears once the unread count loads, and reads 1.
        await(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());
        click(main.findViewById(R.id.tv_my_message));
        MyMessageActivity list = (MyMessageActivity) follow(main);
        await(() -> !list.mvpPresenter.data.isEmpty());
        click(row(list, "system").findViewById(R.id.sbn_detail));
        Activity detail = follow(list);
        assertTrue(detail instanceof SystemMessasgDetailActivity);
        assertEquals("欢迎使用", text(detail, R.id.tv_title));
        assertEquals("祝您考试顺利。", text(detail, R.id.tv_content));
        // Opening the message marks it read: its row hides the unread marker, and a newly opened
        // main screen shows the count as 0 with the badge gone.
        await(() -> row(list, "system").findViewById(R.id.iv_read).getVisibility() != View.VISIBLE);
        TextView badgeAfter = main(3).findViewById(R.id.tv_unread_number);
        await(() -> "0".equals(badgeAfter.getText().toString()));
        assertEquals(View.GONE, badgeAfter.getVisibility());
    }

    @Test
    public void messagesOpenTheScreenTheirTypeNames() {
        MyMessageActivity list = messages();
        // Each message type opens its own screen; the live reminder and the expired class notice
        // are checked here.
        click(row(list, "live_remind").findViewById(R.id.sbn_detail));
        assertEquals("OnLineShowActivity", opened(list));
        click(row(list, "expired_class").findViewById(R.id.sbn_detail));
        assertEquals("MyCourseActivity", opened(list));
    }

    @Test
    public void deletingSelectedMessagesRemovesThem() {
        MyMessageActivity list = messages();
        // tv_back_right switches the list into edit mode, showing the bottom bar with the delete
        // button.
        click(list.findViewById(R.id.tv_back_right));
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_bottom).getVisibility());
        // Delete with nothing selected only toasts.
        click(list.findViewById(R.id.bt_delete));
        assertEquals("请选择要删除的消息！", ShadowToast.getTextOfLatestToast());
        int before = list.mvpPresenter.data.size();
        View feedback = row(list, "item_feedback");
        assertEquals("谢谢您的意见。", ((TextView) feedback.findViewById(R.id.tv_two_content)).getText().toString());
        // In edit mode, clicking the row itself selects it for deletion.
        click(feedback);
        click(list.findViewById(R.id.bt_delete));
        await(() -> list.mvpPresenter.data.size() == before - 1);
        // A refresh reloads from the server; the count staying one lower shows the delete was not
        // only local.
        list.onRefresh(null);
        await(() -> list.mvpPresenter.data.size() == before - 1);
        for (MyMessageBean m : list.mvpPresenter.data) assertFalse("item_feedback".equals(m.getType()));
    }

    @Test
    public void signingAnAgreementNeedsAnElevenDigitPhone() {
        login();
        MainActivity main = main(3);
        click(main.findViewById(R.id.tv_my_agreement));
        assertTrue(follow(main) instanceof MyAgreementActivity);
        SignDetailsAgreementActivity sign = openAgreement(agreements(), 0, R.id.bt1_ite8);
        assertEquals("购买套餐: 初级会计全程班", text(sign, R.id.tv_tc));
        type(sign, R.id.etw_name, "李四");
        type(sign, R.id.etw_card, "110101199202021234");
        // Ten digits are rejected with a toast and the screen stays open; the eleven-digit number
        // then signs and closes it.
        type(sign, R.id.etw_phone, "1390000000");
        click(sign.findViewById(R.id.tvw));
        assertEquals("请填入真实手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(sign.isFinishing());
        type(sign, R.id.etw_phone, "13900000000");
        click(sign.findViewById(R.id.tvw));
        await(sign::isFinishing);
        assertEquals("签署成功", ShadowToast.getTextOfLatestToast());

        // Opening the same agreement again shows the saved name and phone as read back from the
        // server.
        SignDetailsAgreementActivity details = openAgreement(agreements(), 0, R.id.bt1_ite8);
        assertEquals("李四", text(details, R.id.ety_name));
        assertEquals("13900000000", text(details, R.id.ety_phone));
    }

    @Test
    public void relearningNeedsAnExamDateAndAPhoto() throws Exception {
        login();
        MyAgreementActivity list = agreements();
        // Row 1 is the agreement whose second button offers relearning.
        TextView relearn = list.<RecyclerView>findViewById(R.id.rv_my_agreement).getChildAt(1).findViewById(R.id.bt2_ite8);
        assertEquals("申请重学", relearn.getText().toString());
        SignDetailsAgreementActivity apply = openAgreement(list, 1, R.id.bt2_ite8);
        assertEquals("张三", text(apply, R.id.ecs_name));

        // The picker's month is zero-based, so index 5 shows as month 6 in the text; the presenter
        // keeps the picked day as epoch milliseconds at local midnight, as GregorianCalendar
        // gives.
        click(apply.findViewById(R.id.ecs_test));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2024, 5, 20);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2024年6月20号", text(apply, R.id.ecs_test));
        assertEquals(new GregorianCalendar(2024, 5, 20).getTimeInMillis(), ((SignDetailsAgreementPresenter) apply.mvpPresenter).timeInMillis);
        // A date without a photo is refused with a toast.
        click(apply.findViewById(R.id.tvcs));
        assertEquals("请上传考试结果", ShadowToast.getTextOfLatestToast());

        Application app = RuntimeEnvironment.getApplication();
        // Granting camera and storage first lets the photo option go straight to the picker intent
        // rather than a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(apply.findViewById(R.id.iv0));
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_phone));
        Intent gallery = shadowOf(apply).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // Writes an 8x8 PNG to the cache dir and returns its file Uri as the pick result; the
        // screen shows it in iv1 once decoded.
        File photo = new File(app.getCacheDir(), "result.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(apply).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ImageView shot = apply.findViewById(R.id.iv1);
        await(() -> shot.getDrawable() != null);
        // With date and photo set, submitting closes the screen, and the reloaded list shows the
        // review state on that row's button.
        click(apply.findViewById(R.id.tvcs));
        await(apply::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        TextView state = agreements().<RecyclerView>findViewById(R.id.rv_my_agreement).getChildAt(1).findViewById(R.id.bt2_ite8);
        assertEquals("正在审核", state.getText().toString());
    }

    @Test
    public void bannerOpensItsPageInTheWebViewAndOtherSchemesGoOut() {
        MainActivity main = main(0);
        // Waits for the course tab's data before clicking banner 0.
        await(() -> !tab(main, CourseFragment.class).getMvpPresenter().comboCouser.isEmpty());
        tab(main, CourseFragment.class).OnBannerClick(0);
        WebActivity web = (WebActivity) follow(main);
        com.tencent.smtt.sdk.WebView view = web.findViewById(R.id.webview);
        assertEquals(server.url() + "pages/notice", view.getUrl());
        // getView on the wrapping WebView gives the platform WebView, whose client Robolectric
        // records; the client is then asked directly how it treats each URL.
        android.webkit.WebView system = (android.webkit.WebView) view.getView();
        android.webkit.WebViewClient client = shadowOf(system).getWebViewClient();
        // A link on the same server is handled in place: the client returns true and the view
        // moves to it.
        assertTrue(client.shouldOverrideUrlLoading(system, server.url() + "pages/notice#more"));
        assertEquals(server.url() + "pages/notice#more", view.getUrl());
        // A tel: link is claimed as well, but leaves the app as an ACTION_VIEW intent with the
        // same data.
        assertTrue(client.shouldOverrideUrlLoading(system, "tel:4000000000"));
        Intent out = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("tel:4000000000", out.getDataString());
    }

    private static Intent push(String body) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The body is raw JSON spliced into the message, and clickOrDismiss is set before the
        // message goes to the notification click handler.
        UMessage msg = new UMessage(new JSONObject("{\"msg_id\":\"m1\",\"display_type\":\"notification\",\"body\":" + body + "}"));
        msg.clickOrDismiss = true;
        PushAgent.getInstance(app).getNotificationClickHandler().handleMessage(app, msg);
        // The result is read from the application's started-activity queue; a message that starts
        // nothing fails the assertNotNull.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    @Test
    public void clickedPushMessagesOpenWhatTheyName() throws Exception {
        Intent page = push("{\"after_open\":\"go_url\",\"title\":\"公告\",\"text\":\"\",\"url\":\"" + server.url() + "pages/notice\"}");
        // The go_url intent, once launched, loads the pushed URL in the web view.
        WebActivity web = launch(WebActivity.class, page);
        assertEquals(server.url() + "pages/notice", web.<com.tencent.smtt.sdk.WebView>findViewById(R.id.webview).getUrl());
        // go_activity names the class to start; go_app starts the app from its splash.
        Intent screen = push("{\"after_open\":\"go_activity\",\"title\":\"\",\"text\":\"\",\"activity\":\"" + MyMessageActivity.class.getName() + "\"}");
        assertEquals(MyMessageActivity.class.getName(), screen.getComponent().getClassName());
        Intent app = push("{\"after_open\":\"go_app\",\"title\":\"\",\"text\":\"\"}");
        assertEquals("StartActivity", app.getComponent().getClassName().replaceAll(".*\\.", ""));

        UMessage shown = new UMessage(new JSONObject("{\"msg_id\":\"m2\",\"display_type\":\"notification\",\"body\":{\"title\":\"开课提醒\",\"text\":\"今晚直播\"}}"));
        shown.builder_id = 1;
        // A shown message with builder_id 1 is built with the app's notification_view layout on
        // the upush_default channel.
        Notification n = ((UmengMessageHandler) PushAgent.getInstance(RuntimeEnvironment.getApplication()).getMessageHandler())
                .getNotification(RuntimeEnvironment.getApplication(), shown);
        assertEquals(R.layout.notification_view, n.contentView.getLayoutId());
        assertEquals("upush_default", n.getChannelId());
    }
}
