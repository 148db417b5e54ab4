/*
 * Registration and password-reset screen whose mode comes from the launching intent. initView sets
 * the title, button text and agreement row for that mode, then initEvent wires the listeners. The
 * code button asks RegistPresenter for a code and runs a 60 second countdown through an RxJava
 * chain that is disposed in onDestroy. The submit button validates with checkInput and then calls
 * regist or forget.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.allen.library.SuperButton;
import com.blankj.utilcode.util.RegexUtils;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.mvp.Presenter.RegistPresenter;
import com.drarovik.main.chaosw.util.AppToast;
import com.drarovik.main.chaosw.widget.ContainsEmojiEditText;
import com.drarovik.main.chaosw.widget.MyActionBar;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * 验证码注册
 */
public class RegistActivity extends MvpActivity<RegistPresenter> implements BaseView {


    /**
     * 注册
     */
    public static final int REGIST_TYPE = 101;
    /**
     * 修改密码
     */
    public static final int FORGET_TYPE = 102;
    /**
     * 最大时间为60秒
     */
    public static final int MAX_COUNT_TIME = 60;
    /**
     * Assigned by RegistActivity_ViewBinding and set back to null by its unbind.
     */
    MyActionBar actionbar;
    ContainsEmojiEditText etPhone;
    ContainsEmojiEditText etCode;
    SuperButton btnCode;
    ContainsEmojiEditText etPassword;
    ContainsEmojiEditText etPasswordTrue;
    SuperButton btnRegist;
    CheckBox cbAgreement;
    LinearLayout llAgreement;

    public Disposable disposable;
    /**
     * 101 注册 102 修改密码
     */
    private int type;

    /**
     * Launches this screen with the given mode stored under the "type" extra; pass REGIST_TYPE or
     * FORGET_TYPE.
     */
    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, RegistActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @Override
    protected int setLayout() {
        return R.layout.activity_regist;
    }

    @Override
    protected boolean isCheckLogin() {
        return false;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", REGIST_TYPE);
        llAgreement.setVisibility(type == REGIST_TYPE ? View.VISIBLE : View.GONE);
        btnRegist.setText(type == REGIST_TYPE ? "用户注册" : "重置密码");
        actionbar.setTitle(type == REGIST_TYPE ? "用户注册" : "重置密码");
        // In reset mode submit is enabled right away; in registration mode it stays disabled until
        // the agreement box is checked.
        btnRegist.setEnabled(type != REGIST_TYPE);

        btnCode.setEnabled(false);
        initEvent();
    }

    @SuppressLint("CheckResult")
    private void initEvent() {
        actionbar.setOnClickListener(this);
        etPhone.addTextChangedListener(new RegistCodeTextWatcher(this));
        // throttleFirst lets through only the first click in any one-second window, so a double
        // tap requests one code.
        disposable = com.jakewharton.rxbinding2.view.RxView.clicks(btnCode)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .flatMap(o -> {
                    getMvpPresenter().getCode(etPhone.getText().toString().trim(), type);
                    // Disabling the button here keeps a second countdown from starting while one
                    // runs, since flatMap would merge both into the same text.
                    com.jakewharton.rxbinding2.view.RxView.enabled(btnCode).accept(false);
                    com.jakewharton.rxbinding2.widget.RxTextView.text(btnCode).accept("剩余" + MAX_COUNT_TIME + " 秒");
                    // Emits the remaining seconds: interval index l maps to 60 - (l + 1), so the
                    // first tick after one second shows 59 and the sixtieth shows 0, after which
                    // take ends the stream.
                    return Observable.interval(1L, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.computation())
                            .take((long) MAX_COUNT_TIME).map(l -> (MAX_COUNT_TIME - (l + 1L)));
                }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((o) -> {
                    // Ticks come from the computation scheduler, which is why the chain switches
                    // to the main thread before these view updates; 0 ends the countdown and
                    // restores the button.
                    if (((long) o) == 0) {
                        com.jakewharton.rxbinding2.view.RxView.enabled(btnCode).accept(true);
                        com.jakewharton.rxbinding2.widget.RxTextView.text(btnCode).accept("获取验证码");
                    } else {
                        com.jakewharton.rxbinding2.widget.RxTextView.text(btnCode).accept("剩余" + o + " 秒");
                    }
                });


        // The checkbox only affects the submit button in registration mode, toggling both its
        // enabled state and its fill colour.
        cbAgreement.setOnCheckedChangeListener((buttonView, aBoolean) -> {
            if (type == REGIST_TYPE) {
                if (aBoolean) {
                    btnRegist.setEnabled(true);
                    btnRegist.setShapeSolidColor(ContextCompat.getColor(mContext, R.color.colorPrimary)).setUseShape();
                } else {
                    btnRegist.setEnabled(false);
                    btnRegist.setShapeSolidColor(ContextCompat.getColor(mContext, R.color.white4)).setUseShape();
                }
            }
        });

        btnRegist.setOnClickListener(view -> {
            if (checkInput()) {
                if (type == REGIST_TYPE) {
                    getMvpPresenter().regist(etPhone.getText().toString().trim(),
                            etPassword.getText().toString().trim(),
                            etCode.getText().toString().trim());
                } else {
                    getMvpPresenter().forget(etPhone.getText().toString().trim(),
                            etPassword.getText().toString().trim(),
                            etCode.getText().toString().trim());
                }
            }
        });
    }

    /**
     * Returns true only when the trimmed phone passes RegexUtils.isMobileExact, the code has at
     * least 4 characters, both passwords have at least 6 and they match. On failure it shows one
     * toast for the first problem, checked in the order phone, code, mismatch.
     */
    private boolean checkInput() {
        if ((RegexUtils.isMobileExact(etPhone.getText().toString().trim())) && etCode.getText().toString().trim().length() >= 4
                && etPassword.getText().toString().trim().length() >= 6 && etPasswordTrue.getText().toString().trim().length() >= 6 && etPassword.getText().toString().trim().equals(etPasswordTrue.getText().toString().trim())) {
            return true;
        } else {
            if (!(RegexUtils.isMobileExact(etPhone.getText().toString().trim()))) {
                AppToast.showToast("请检查手机号是否有误！");
                return false;
            }
            if (etCode.getText().toString().trim().length() < 4) {
                AppToast.showToast("请检查验证码是否有误！");
                return false;
            }
            if (!(etPassword.getText().toString().trim().equals(etPasswordTrue.getText().toString().trim()))) {
                AppToast.showToast("两次密码输入不一致！");
                return false;
            }
            // Reached only when the first three checks pass, so the passwords are equal and
            // shorter than 6; for example "12345" entered twice lands here.
            AppToast.showToast("密码长度必须大于六位！");
            return false;
        }
    }

    @Override
    protected RegistPresenter createPresenter() {
        return new RegistPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no later tick touches the button after the activity is destroyed.
        disposable.dispose();
        super.onDestroy();
    }
}
