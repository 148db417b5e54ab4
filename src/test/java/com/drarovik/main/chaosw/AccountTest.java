/*
 * Robolectric tests that drive the login, register and reset screens by typing into fields and
 * clicking. They then check toasts, whether the screen finishes, which activity follows, and what
 * UserDaoHelper reports about the logged-in user. The helpers build on AppTestBase's launch,
 * follow and await, and on its server, whose lastSmsCode gives the code a test types back in. Each
 * test that registers or resets uses its own phone number.
 */
package com.drarovik.main.chaosw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.View.activity.LoginActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MainActivity;
import com.drarovik.main.chaosw.mvp.View.activity.RegistActivity;
import com.drarovik.main.chaosw.mvp.View.activity.SelectEaxmActivity;
import com.drarovik.main.chaosw.mvp.View.activity.StartActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class AccountTest extends AppTestBase {

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Logs in and waits until the screen closes or a toast shows. */
    private static LoginActivity login(String mobile, String password) {
        return login(launch(LoginActivity.class), mobile, password);
    }

    private static LoginActivity login(LoginActivity login, String mobile, String password) {
        type(login, R.id.et_account, mobile);
        type(login, R.id.et_password, password);
        // The toast count is read before the click so that await can tell a new toast from an
        // older one. The helper returns on either outcome and leaves the checks to the test.
        int toasts = ShadowToast.shownToastCount();
        click(login, R.id.btn_login);
        await(() -> login.isFinishing() || ShadowToast.shownToastCount() > toasts);
        return login;
    }

    /** The register or reset screen, opened from the login screen. */
    private static RegistActivity openRegist(int type) {
        LoginActivity login = launch(LoginActivity.class);
        // The type picks the link: REGIST_TYPE clicks the register link, and any other value
        // clicks the forgot-password link.
        click(login, type == RegistActivity.REGIST_TYPE ? R.id.tv_regist : R.id.tv_forget);
        return (RegistActivity) follow(login);
    }

    private static RegistActivity regist(int type, String mobile, String password) {
        RegistActivity regist = openRegist(type);
        type(regist, R.id.et_phone, mobile);
        click(regist, R.id.btn_code);
        // Waits until the server has a code for this number, then types in the code that
        // lastSmsCode returns.
        await(() -> server.lastSmsCode(mobile) != null);
        type(regist, R.id.et_code, server.lastSmsCode(mobile));
        type(regist, R.id.et_password, password);
        // Both password fields get the same value, so a test must change one to reach the mismatch
        // check.
        type(regist, R.id.et_password_true, password);
        return regist;
    }

    /** Start screen, then the Mine tab's header, as a guest reaches the login screen. */
    private static LoginActivity loginFromStart() {
        // Saves an exam choice before the start screen launches; the test then expects
        // MainActivity to follow it.
        UserDaoHelper.savaExam("11", "初级会计");
        StartActivity splash = launch(StartActivity.class);
        // Advances the main looper's clock by 500ms so delayed work posted by the start screen
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Activity main = follow(splash);
        assertTrue(main instanceof MainActivity);
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(3);
        // Runs the tasks queued by the page change before the header is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        click(main, R.id.tv_name);
        return (LoginActivity) follow(main);
    }

    @Test
    public void loginSavesTheUserAndGoesOn() {
        // Logs in on the screen reached as a guest, not on a freshly launched one.
        LoginActivity login = login(loginFromStart(), "13800000001", "123456");
        assertTrue(login.isFinishing());
        assertTrue(UserDaoHelper.isLogin());
        assertNotNull(UserDaoHelper.getUserToken());
        assertFalse(UserDaoHelper.getUserToken().isEmpty());
        assertTrue(follow(login) instanceof MainActivity);
    }

    @Test
    public void wrongPasswordShowsTheMessageAndStays() {
        LoginActivity login = login("13800000001", "wrong1");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(UserDaoHelper.isLogin());
    }

    @Test
    public void registerSavesTheUserAndGoesOn() {
        RegistActivity regist = regist(RegistActivity.REGIST_TYPE, "13900000009", "abcdef");
        // With the agreement box unchecked the register button is disabled; checking the box
        // enables it.
        assertFalse(regist.findViewById(R.id.btn_regist).isEnabled());
        ((android.widget.CheckBox) regist.findViewById(R.id.cb_agreement)).setChecked(true);
        assertTrue(regist.findViewById(R.id.btn_regist).isEnabled());
        click(regist, R.id.btn_regist);
        await(regist::isFinishing);
        assertTrue(UserDaoHelper.isLogin());
        assertEquals("13900000009", UserDaoHelper.getMobile());
        // A new account is expected to go to exam selection next, not to the main screen.
        assertTrue(follow(regist) instanceof SelectEaxmActivity);
    }

    @Test
    public void resetPasswordThenLoginWithTheNewOne() {
        RegistActivity reset = regist(RegistActivity.FORGET_TYPE, "13800000002", "newpass1");
        assertTrue(reset.findViewById(R.id.btn_regist).isEnabled());
        click(reset, R.id.btn_regist);
        await(reset::isFinishing);
        assertEquals("重置成功", ShadowToast.getTextOfLatestToast());
        // The old password is expected to fail and the new one to log in.
        assertFalse(login("13800000002", "654321").isFinishing());
        assertTrue(login("13800000002", "newpass1").isFinishing());
        assertTrue(UserDaoHelper.isLogin());
    }

    @Test
    public void registerMistakesAreCaughtOnTheScreen() {
        RegistActivity regist = regist(RegistActivity.REGIST_TYPE, "13900000010", "abcdef");
        ((android.widget.CheckBox) regist.findViewById(R.id.cb_agreement)).setChecked(true);
        // Mistakes are checked one at a time, each fixed before the next: mismatched passwords,
        // then a password under six characters, then a wrong code. Each keeps the screen open and
        // shows its own toast.
        type(regist, R.id.et_password_true, "abcdeg");
        click(regist, R.id.btn_regist);
        assertEquals("两次密码输入不一致！", ShadowToast.getTextOfLatestToast());
        type(regist, R.id.et_password, "abc");
        type(regist, R.id.et_password_true, "abc");
        click(regist, R.id.btn_regist);
        assertEquals("密码长度必须大于六位！", ShadowToast.getTextOfLatestToast());
        type(regist, R.id.et_code, "123");
        click(regist, R.id.btn_regist);
        assertEquals("请检查验证码是否有误！", ShadowToast.getTextOfLatestToast());
        assertFalse(regist.isFinishing());
        // The failed attempts must not have created the account, so login reports that the account
        // does not exist.
        assertFalse(login("13900000010", "abcdef").isFinishing());
        assertEquals("账号不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(UserDaoHelper.isLogin());
    }

    @Test
    public void resetWithAnUnknownPhoneIsRefused() {
        RegistActivity reset = openRegist(RegistActivity.FORGET_TYPE);
        type(reset, R.id.et_phone, "13700000077");
        // Counting toasts first lets await detect the new refusal toast.
        int toasts = ShadowToast.shownToastCount();
        click(reset, R.id.btn_code);
        await(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        // No SMS code may be recorded for an unregistered number.
        assertEquals(null, server.lastSmsCode("13700000077"));
        assertFalse(reset.isFinishing());
        assertFalse(UserDaoHelper.isLogin());
    }
}
