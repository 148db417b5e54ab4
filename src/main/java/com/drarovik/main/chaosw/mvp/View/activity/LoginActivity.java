/*
 * Serves ILoginView to LoginPresenter. The login button calls the presenter with no arguments, and
 * the presenter reads the trimmed account and password back through the getters. Failures come
 * back through LoginFail as a toast. A checkbox switches the password field between hidden and
 * plain text, and the logo gets its own repeat-click listener.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.mvp.Presenter.LoginPresenter;
import com.drarovik.main.chaosw.mvp.View.iview.ILoginView;
import com.drarovik.main.chaosw.util.AppToast;

/**
 * 登录: account and password; register and forgotten password open RegistActivity.
 */
public class LoginActivity extends MvpActivity<LoginPresenter> implements ILoginView {

    EditText etAccount;
    EditText etPosLogin;
    CheckBox cbShowPwd;

    @Override
    protected int setLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean isCheckLogin() {
        return false;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        etAccount = findViewById(R.id.et_account);
        etPosLogin = findViewById(R.id.et_password);
        cbShowPwd = findViewById(R.id.cb_show_pwd);
        etPosLogin.addTextChangedListener(new LoginTextWatcher(this));
        cbShowPwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            etPosLogin.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
            // Switching the transformation method can move the cursor, so it is put back at the
            // end of the text.
            etPosLogin.setSelection(etPosLogin.length());
        });
        findViewById(R.id.iv_logo).setOnClickListener(new LoginRepeatClickListener(this));
        findViewById(R.id.btn_login).setOnClickListener(v -> mvpPresenter.login());
        // Register and forgot-password open the same RegistActivity, told apart by the type
        // constant.
        findViewById(R.id.tv_regist).setOnClickListener(v -> RegistActivity.startActivity(mContext, RegistActivity.REGIST_TYPE));
        findViewById(R.id.tv_forget).setOnClickListener(v -> RegistActivity.startActivity(mContext, RegistActivity.FORGET_TYPE));
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public String getAccount() {
        // Trimmed, so spaces at either end never reach the presenter; an entry of only spaces
        // becomes empty.
        return etAccount.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        // The password is trimmed too, so leading or trailing spaces cannot be part of it.
        return etPosLogin.getText().toString().trim();
    }

    @Override
    public void LoginFail(String string) {
        AppToast.showToast(string);
    }
}
