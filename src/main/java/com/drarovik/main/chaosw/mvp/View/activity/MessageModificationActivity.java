/*
 * Lets the user change one profile item, chosen by the "type" extra: the phone number, the real
 * name, the email or the login password. initView reads the extra, and chooseUi shows only the
 * matching panel. intEvent wires each button to a MessageModificationPresenter call. It also wires
 * each get-code label to an Rx stream that checks the phone number and then drives a countdown
 * shown on that label. The presenter reads input through the getter methods and answers through
 * alterInfo, CheckError and Fail, and onDestroy disposes both countdown subscriptions.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.Presenter.MessageModificationPresenter;
import com.drarovik.main.chaosw.mvp.View.iview.IMessageModificationView;
import com.drarovik.main.chaosw.util.AppToast;
import com.drarovik.main.chaosw.util.ObjectUtil;
import com.drarovik.main.chaosw.widget.ContainsEmojiEditText;
import com.drarovik.main.chaosw.widget.MyActionBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * <b>功能描述：</b>修改手机号、姓名、邮箱或登录密码<br>
 */
public class MessageModificationActivity extends MvpActivity<MessageModificationPresenter> implements IMessageModificationView {


    /**
     * Holds the "type" extra; chooseUi matches it against four exact labels, and null or any other
     * text leaves every panel as the layout sets it.
     */
    private String stringExtra;
    LinearLayout llOriginal;
    LinearLayout llNew;
    LinearLayout llName;
    LinearLayout llEmalil;
    LinearLayout llPsd;
    MyActionBar mb;
    ContainsEmojiEditText edOriginalMobile;
    ContainsEmojiEditText edNewMobile;
    ContainsEmojiEditText edOriginalCode;
    ContainsEmojiEditText edNewCode;
    TextView tvOriginalCode;
    TextView tvNewCode;
    ContainsEmojiEditText edName;
    ContainsEmojiEditText edEmalil;
    ContainsEmojiEditText edPsdOld;
    ContainsEmojiEditText edPsdNew;
    ContainsEmojiEditText edPsdQr;
    Button btOriginal;
    Button btNew;
    Button btName;
    Button  btEmalil;
    Button btPsd;
    public static final int MAX_COUNT_TIME=60;
    /**
     * Subscriptions for the two get-code streams, created in intEvent and disposed in onDestroy.
     */
    public Disposable disposable1;
    public Disposable disposable2;
    @Override
    protected void initView(@Nullable Bundle save) {
        stringExtra = getIntent().getStringExtra("type");

        mb.setOnClickListener(this);

        chooseUi();//判断进行哪一种页面操作
        intEvent();

    }

    private void intEvent() {
        // Both phone steps call ModifyPhoneOne and differ only in the string argument.
        btOriginal.setOnClickListener(v->mvpPresenter.ModifyPhoneOne("1"));
        btNew.setOnClickListener(v->mvpPresenter.ModifyPhoneOne("2"));
        // throttleFirst keeps the first tap and drops further taps for one second. A phone number
        // that fails checkPhone becomes an empty stream, so no countdown starts for it.
        disposable1 = com.jakewharton.rxbinding2.view.RxView.clicks(tvOriginalCode)
                .throttleFirst(1, TimeUnit.SECONDS)
                .flatMap(o ->  mvpPresenter.checkPhone(getEdOriginalMobile()) ? Observable.just(true) : Observable.empty())
                .flatMap(new MessageModificationOriginalCodeCountdown(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Each emitted value is taken as a Long. 0 re-enables the label and restores
                    // its get-code text, and any other value is shown as seconds left; for
                    // example, 42 shows 剩余42 秒.
                    if (new Long((Long) o) == 0) {
                        com.jakewharton.rxbinding2.view.RxView.enabled(tvOriginalCode).accept(true);
                        com.jakewharton.rxbinding2.widget.RxTextView.text(tvOriginalCode).accept("获取验证码");
                    } else {
                        com.jakewharton.rxbinding2.widget.RxTextView.text(tvOriginalCode).accept("剩余" + String.valueOf(o) + " 秒");
                    }
                });

        // Same pipeline for the new-number label, checking the text of edNewMobile instead.
        disposable2=com.jakewharton.rxbinding2.view.RxView.clicks(tvNewCode)
                .throttleFirst(1, TimeUnit.SECONDS)
                .flatMap(o -> mvpPresenter.checkPhone(getEdNewMobile()) ? Observable.just(true) : Observable.empty())
                .flatMap(new MessageModificationNewCodeCountdown(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {

                    if (new Long((Long) o)== 0) {
                        com.jakewharton.rxbinding2.view.RxView.enabled(tvNewCode).accept(true);
                        com.jakewharton.rxbinding2.widget.RxTextView.text(tvNewCode).accept("获取验证码");

                    } else {
                        com.jakewharton.rxbinding2.widget.RxTextView.text(tvNewCode).accept("剩余" + String.valueOf(o) + " 秒");
                    }
                });


        btName.setOnClickListener(v->mvpPresenter.alterName());
        btEmalil.setOnClickListener(v->mvpPresenter.alterEmail());
        btPsd.setOnClickListener(v->mvpPresenter.alterPsw());
    }


    @Override
    protected MessageModificationPresenter createPresenter() {
        return new MessageModificationPresenter(this);
    }

    @Override
    public void alterInfo(String result) {
        // A null or empty result closes the screen; any other text is shown as a toast and the
        // screen stays open.
        if (ObjectUtil.isNullOrEmpty(result)) {
            finish();
        } else {
            AppToast.showToast(result);
        }

    }

    @Override
    public void CheckError(String error) {
        AppToast.showToast(error);
    }

    @Override
    public void Fail(Object  error) {
        // error is cast to String, so a presenter passing any other type here throws
        // ClassCastException.
        AppToast.showToast( (String)error);
    }

    /**
     * 根据传过来的字符串动态显示相应的界面
     */
    public void chooseUi() {
        // Phone panel: with a stored number, the old-number step shows prefilled with it and the
        // new-number step is hidden. Without one, the screen goes straight to the new-number step,
        // overriding the visibility set just before.
        if ("修改手机号".equals(stringExtra)) {
            setMb("修改手机号码");
            setllOriginal(View.VISIBLE);
            if (!ObjectUtil.isNullOrEmpty(UserDaoHelper.getMobile())){
                visible(llOriginal);
                gone(llNew);
                setDOriginalMobile(UserDaoHelper.getMobile());
            }else {
                gone(llOriginal);
                visible(llNew);
            }

            setllName(View.GONE);
            setllEmalil(View.GONE);
            setllPsd(View.GONE);
        } else if ("姓名".equals(stringExtra)) {
            setMb("修改姓名");
            setllOriginal(View.GONE);
            // Name and email panels start prefilled from the stored user; the password panel
            // starts with empty fields.
            setEdName(UserDaoHelper.getUserRealName());
            setllNew(View.GONE);
            setllName(View.VISIBLE);
            setllEmalil(View.GONE);
            setllPsd(View.GONE);
        } else if ("email".equals(stringExtra)) {
            setMb("修改邮箱");
            setllOriginal(View.GONE);
            setEdEmalil(UserDaoHelper.getEmail());
            setllNew(View.GONE);
            setllName(View.GONE);
            setllEmalil(View.VISIBLE);
            setllPsd(View.GONE);
        } else if ("登录密码".equals(stringExtra)) {
            setMb("修改密码");
            setllOriginal(View.GONE);
            setllNew(View.GONE);
            setllName(View.GONE);
            setllEmalil(View.GONE);
            setllPsd(View.VISIBLE);
        }


    }

    @Override
    public void setMb(String name) {
        mb.setTitle(name);
    }

    @Override
    public void setllOriginal(int gone) {
        llOriginal.setVisibility(gone);
    }

    @Override
    public void setllNew(int gone) {
        llNew.setVisibility(gone);
    }

    @Override
    public void setllName(int visible) {
        llName.setVisibility(visible);
    }

    @Override
    public void setllEmalil(int gone) {
        llEmalil.setVisibility(gone);
    }

    @Override
    public void setllPsd(int visible) {
        llPsd.setVisibility(visible);
    }

    @Override
    public void setDOriginalMobile(String mobile) {
        edOriginalMobile.setText(mobile);

    }


    @Override
    public String getEdOriginalMobile() {
        // Phone, code and email getters return the raw text, while the name and password getters
        // below trim surrounding spaces.
        return edOriginalMobile.getText().toString();
    }

    @Override
    public String getEdNewMobile() {
        return edNewMobile.getText().toString();
    }

    @Override
    public String getEdOriginalCode() {
        return edOriginalCode.getText().toString();
    }

    @Override
    public String getEdNewCode() {
        return edNewCode.getText().toString();
    }

    @Override
    public void setEdName(String name) {
        edName.setText(name);
    }

    @Override
    public void setEdEmalil(String email) {
        edEmalil.setText(email);

    }

    @Override
    public String getEdEmalil() {
        return edEmalil.getText().toString();
    }

    @Override
    public String getEdName() {
        // Trimming keeps leading and trailing spaces out of what the presenter receives.
        return edName.getText().toString().trim();
    }

    @Override
    public String getEdPsdOld() {
        return edPsdOld.getText().toString().trim();
    }

    @Override
    public String getEdPsdNew() {
        return edPsdNew.getText().toString().trim();
    }

    @Override
    public String getEdPsdQr() {
        return edPsdQr.getText().toString().trim();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_message_modification;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the countdown streams, so they no longer update the labels after the
        // activity is destroyed.
        disposable1.dispose();
        disposable2.dispose();
    }
}
