package com.drarovik.main.chaosw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.View.activity.LoginActivity;
import com.drarovik.main.chaosw.mvp.View.activity.RegistActivity;
import com.drarovik.main.chaosw.mvp.View.activity.SelectEaxmActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTestBase {

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Logs in and waits until the screen closes or a toast shows. */
    private static LoginActivity login(String mobile, String password) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_account, mobile);
        type(login, R.id.et_password, password);
        int toasts = ShadowToast.shownToastCount();
        click(login, R.id.btn_login);
        await(() -> login.isFinishing() || ShadowToast.shownToastCount() > toasts);
        return login;
    }

    private static RegistActivity regist(int type, String mobile, String password) {
        RegistActivity regist = launch(RegistActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegistActivity.class).putExtra("type", type));
        type(regist, R.id.et_phone, mobile);
        click(regist, R.id.btn_code);
        await(() -> server.lastSmsCode(mobile) != null);
        type(regist, R.id.et_code, server.lastSmsCode(mobile));
        type(regist, R.id.et_password, password);
        type(regist, R.id.et_password_true, password);
        return regist;
    }

    @Test
    public void loginSavesTheUserAndGoesOn() {
        LoginActivity login = login("13800000001", "123456");
        assertTrue(login.isFinishing());
        assertTrue(UserDaoHelper.isLogin());
        assertNotNull(UserDaoHelper.getUserToken());
        assertFalse(UserDaoHelper.getUserToken().isEmpty());
        assertTrue(follow(login) instanceof SelectEaxmActivity);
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
        ((android.widget.CheckBox) regist.findViewById(R.id.cb_agreement)).setChecked(true);
        click(regist, R.id.btn_regist);
        await(regist::isFinishing);
        assertTrue(UserDaoHelper.isLogin());
        assertEquals("13900000009", UserDaoHelper.getMobile());
        assertTrue(follow(regist) instanceof SelectEaxmActivity);
    }

    @Test
    public void resetPasswordThenLoginWithTheNewOne() {
        RegistActivity reset = regist(RegistActivity.FORGET_TYPE, "13800000002", "newpass1");
        click(reset, R.id.btn_regist);
        await(reset::isFinishing);
        assertEquals("重置成功", ShadowToast.getTextOfLatestToast());
        assertFalse(login("13800000002", "654321").isFinishing());
        assertTrue(login("13800000002", "newpass1").isFinishing());
        assertTrue(UserDaoHelper.isLogin());
    }
}
