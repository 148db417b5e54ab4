/*
 * Robolectric tests for the screens reached from the main screen's Mine tab: editing a user's
 * phone, real name, email, password and avatar, plus the about, help and feedback screens. Helpers
 * build each starting point in layers: signUp registers and logs in a fresh user through the
 * register screen, fromMine passes the splash, switches the pager to the Mine tab and clicks one
 * row, and edit chains both and then opens one row of the profile screen. submit and newCode
 * record a value before clicking (the toast count or the last SMS code), so their waits end only
 * on a change the click caused. Each test that signs up uses its own mobile number, and checks
 * read both the views and what UserDaoHelper stores.
 */
package com.drarovik.main.chaosw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.View.activity.LoginActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MeActivity;
import com.drarovik.main.chaosw.mvp.View.activity.RegistActivity;
import com.drarovik.main.chaosw.mvp.View.activity.StartActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Random;

import javax.imageio.ImageIO;

public class ProfileTest extends AppTestBase {

    /**
     * Sets the text directly, with no key events; text listeners on the field still see the
     * change, because setText notifies them.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Registers a new user through the app's register screen, which saves and logs it in. */
    private static void signUp(String mobile) {
        LoginActivity login = launch(LoginActivity.class);
        login.findViewById(R.id.tv_regist).performClick();
        RegistActivity regist = (RegistActivity) follow(login);
        type(regist, R.id.et_phone, mobile);
        regist.findViewById(R.id.btn_code).performClick();
        // The code exists only after the server has recorded an SMS for this number, so the test
        // waits for it before typing it in.
        await(() -> server.lastSmsCode(mobile) != null);
        type(regist, R.id.et_code, server.lastSmsCode(mobile));
        // Password and confirmation are the same six letters, which the password tests later type
        // as the old password.
        type(regist, R.id.et_password, "abcdef");
        type(regist, R.id.et_password_true, "abcdef");
        ((CheckBox) regist.findViewById(R.id.cb_agreement)).setChecked(true);
        regist.findViewById(R.id.btn_regist).performClick();
        // Registration counts as done only once UserDaoHelper reports a logged-in user; the
        // callers open the profile screen only after this.
        await(UserDaoHelper::isLogin);
    }

    /** The app from its start to the Mine tab, then the screen the given row opens. */
    private static Activity fromMine(int row) {
        // With an exam saved, the splash leads to the main screen instead of the exam picker, as
        // StartTest checks.
        UserDaoHelper.savaExam("11", "初级会计");
        StartActivity splash = launch(StartActivity.class);
        // Advancing the main looper by 500 ms lets the splash finish, so that follow can return
        // the screen it started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Activity main = follow(splash);
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(3);
        // Runs the pending layout so the Mine page's rows exist before one is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(row).performClick();
        return follow(main);
    }

    /** The edit screen a row of the profile screen opens, for a new user. */
    private static Activity edit(String mobile, int row) {
        signUp(mobile);
        // The name row of the Mine tab opens the profile screen, whose rows lead to the edit
        // screens.
        Activity me = fromMine(R.id.tv_name);
        me.findViewById(row).performClick();
        return follow(me);
    }

    /** Clicks and waits until the screen closes or a toast shows. */
    private static void submit(Activity a, int button) {
        // The count is taken before the click, so a toast shown by an earlier step can't end the
        // wait.
        int toasts = ShadowToast.shownToastCount();
        a.findViewById(button).performClick();
        // Either outcome ends the wait; the caller then asserts which one happened.
        await(() -> a.isFinishing() || ShadowToast.shownToastCount() > toasts);
    }

    private static String newCode(Activity a, int button, String mobile) {
        // String.valueOf turns "no code yet" (null) into the text "null", so the comparison works
        // on the first request too and the wait ends as soon as a different code is recorded.
        String old = String.valueOf(server.lastSmsCode(mobile));
        a.findViewById(button).performClick();
        await(() -> !old.equals(String.valueOf(server.lastSmsCode(mobile))));
        return server.lastSmsCode(mobile);
    }

    @Test
    public void changePhoneInTwoSteps() {
        // The phone editor has two stages: first prove the old number with its code, then enter
        // and prove the new one.
        Activity edit = edit("13900000102", R.id.ll_phone);
        // The first stage opens with the account's current number already filled in.
        assertEquals("13900000102", text(edit, R.id.ed_original_mobile));
        type(edit, R.id.ed_original_code, newCode(edit, R.id.tv_original_code, "13900000102"));
        edit.findViewById(R.id.bt_original).performClick();
        // A correct first code swaps the panels: the new-number panel shows and the original one
        // is hidden.
        await(() -> edit.findViewById(R.id.ll_new).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, edit.findViewById(R.id.ll_original).getVisibility());
        type(edit, R.id.ed_new_mobile, "13900000103");
        type(edit, R.id.ed_new_code, newCode(edit, R.id.tv_new_code, "13900000103"));
        submit(edit, R.id.bt_new);
        assertTrue(edit.isFinishing());
        // The stored mobile changes only after the second stage succeeds.
        assertEquals("13900000103", UserDaoHelper.getMobile());
    }

    @Test
    public void wrongSmsCodeKeepsTheOriginalPhone() {
        Activity edit = edit("13900000104", R.id.ll_phone);
        // A real code is requested first, so the typed "0000" is checked against a code that was
        // sent.
        newCode(edit, R.id.tv_original_code, "13900000104");
        type(edit, R.id.ed_original_code, "0000");
        submit(edit, R.id.bt_original);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // After the refusal both panels stay as they were, so the user is still on the first
        // stage.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.ll_original).getVisibility());
        assertEquals(View.GONE, edit.findViewById(R.id.ll_new).getVisibility());
    }

    @Test
    public void changeRealNameAndEmail() {
        signUp("13900000105");
        Activity me = fromMine(R.id.tv_name);
        me.findViewById(R.id.ll_name).performClick();
        Activity name = follow(me);
        type(name, R.id.ed_name, "李四");
        submit(name, R.id.bt_name);
        assertTrue(name.isFinishing());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The profile screen is still open, because only the name editor finished, so the email
        // editor is opened from it too.
        me.findViewById(R.id.ll_email).performClick();
        Activity email = follow(me);
        type(email, R.id.ed_emalil, "lisi@example.com");
        submit(email, R.id.bt_emalil);
        assertTrue(email.isFinishing());
        // Both stored values are checked only after both edits, so the second save must not undo
        // the first.
        assertEquals("李四", UserDaoHelper.getUserRealName());
        assertEquals("lisi@example.com", UserDaoHelper.getEmail());
    }

    @Test
    public void changePasswordThenLogInWithIt() {
        Activity edit = edit("13900000106", R.id.ll_password);
        type(edit, R.id.ed_psd_old, "abcdef");
        type(edit, R.id.ed_psd_new, "newpass1");
        type(edit, R.id.ed_psd_qr, "newpass1");
        submit(edit, R.id.bt_psd);
        assertTrue(edit.isFinishing());
        // The stored user is removed first, so the login that follows has to succeed with the new
        // password.
        UserDaoHelper.delUser();
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_account, "13900000106");
        type(login, R.id.et_password, "newpass1");
        submit(login, R.id.btn_login);
        // A finished login screen is taken as a successful login.
        assertTrue(login.isFinishing());
    }

    @Test
    public void passwordTooShortOrNotMatchingIsRefused() {
        Activity edit = edit("13900000107", R.id.ll_password);
        type(edit, R.id.ed_psd_old, "abcdef");
        type(edit, R.id.ed_psd_new, "abc");
        type(edit, R.id.ed_psd_qr, "abc");
        // The first two checks happen on the screen itself: their toasts are read right after the
        // click, without waiting.
        edit.findViewById(R.id.bt_psd).performClick();
        // "abc" matches its confirmation but is too short, so the length rule is checked before
        // the match.
        assertEquals("新密码必须位于6位到20位之间", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.ed_psd_new, "abcdefg");
        // Now the new password has 7 letters ("abcdefg") and passes the length check, but the
        // confirmation is still "abc", so the mismatch toast follows.
        edit.findViewById(R.id.bt_psd).performClick();
        assertEquals("新密码与确认密码不一致", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.ed_psd_old, "wrong12");
        type(edit, R.id.ed_psd_qr, "abcdefg");
        // With a valid, matching new password, only the wrong old password is left; this needs the
        // server, so submit waits for the toast.
        submit(edit, R.id.bt_psd);
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void changeAvatarFromTheAlbum() throws Exception {
        signUp("13900000101");
        MeActivity me = (MeActivity) fromMine(R.id.tv_name);
        // Camera and storage permissions are granted before the avatar row is clicked, and the
        // popup is then read from the application's latest popup window.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        me.findViewById(R.id.ll_head).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView album = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_phone);
        assertEquals("相册", album.getText().toString());
        album.performClick();
        // The album row starts an ACTION_GET_CONTENT request; the test keeps that intent to send a
        // result back to it.
        Intent pick = shadowOf(me).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // 400×400 pixels of seeded random noise compress badly, so the PNG is large and the same
        // on every run, which gives the size check below room.
        BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(1);
        for (int x = 0; x < 400; x++)
            for (int y = 0; y < 400; y++)
                image.setRGB(x, y, random.nextInt());
        File photo = File.createTempFile("photo", ".png");
        ImageIO.write(image, "png", photo);
        // Returns the temporary PNG as if the user had picked it in the album.
        shadowOf(me).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The head-picture URL is stored only after the upload is done, so an empty value means
        // the upload is still running.
        await(() -> !UserDaoHelper.getUserHeadPic().isEmpty());
        try (InputStream in = new URL(UserDaoHelper.getUserHeadPic()).openStream()) {
            int size = in.readAllBytes().length;
            // The uploaded file must be non-empty and smaller than the picked PNG, so the app sent
            // a reduced image rather than the original bytes.
            assertTrue(size > 0 && size < photo.length());
        }
    }

    @Test
    public void aboutUsShowsTheAgencyText() {
        Activity about = fromMine(R.id.tv_about);
        // The text arrives after loading, so the test waits for it before comparing; trim drops
        // surrounding whitespace from the loaded intro.
        await(() -> !text(about, R.id.tv_us_introduce).isEmpty());
        assertEquals("示范教育提供考试课程与题库。", text(about, R.id.tv_us_introduce).trim());
        assertEquals("客服电话：400-000-0000", text(about, R.id.tv_us_detail));
        assertEquals(View.VISIBLE, about.findViewById(R.id.scroll_view).getVisibility());
    }

    @Test
    public void helpCentreShowsTheQuestions() {
        Activity help = fromMine(R.id.tv_help);
        // As on the about screen, the help text is loaded first and then compared after trimming.
        await(() -> !text(help, R.id.tv_us_helpe).isEmpty());
        assertEquals("如何购买课程？在课程页选择课程后点击购买。", text(help, R.id.tv_us_helpe).trim());
        assertEquals(View.VISIBLE, help.findViewById(R.id.ll_helpe).getVisibility());
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() {
        Activity feedback = fromMine(R.id.tv_feedback);
        type(feedback, R.id.et_suggest_content, "希望增加夜间模式");
        type(feedback, R.id.et_suggest_phone, "13800000001");
        // Valid content and an 11-digit phone are sent; the screen closes and shows the success
        // toast.
        submit(feedback, R.id.bt_suggest);
        assertTrue(feedback.isFinishing());
        assertEquals("您的意见提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackNeedsContentAndAFullPhone() {
        Activity feedback = fromMine(R.id.tv_feedback);
        type(feedback, R.id.et_suggest_phone, "13800000001");
        // Empty content is refused before the phone is checked, and this check runs without the
        // server, so the toast is read right away.
        feedback.findViewById(R.id.bt_suggest).performClick();
        assertEquals("请输入您宝贵的意见", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.et_suggest_content, "希望增加夜间模式");
        // With content present, a 7-digit phone gives the phone toast instead.
        type(feedback, R.id.et_suggest_phone, "1380000");
        feedback.findViewById(R.id.bt_suggest).performClick();
        assertEquals("输入正确手机号", ShadowToast.getTextOfLatestToast());
        // Neither refusal closes the feedback screen.
        assertFalse(feedback.isFinishing());
    }
}
