/*
 * Three pages share this screen, and SuggestPresenter chooses and fills one of them through the
 * ISuggestView methods: it toggles the scroll view, the suggestion block and the help block, and
 * it gets the text views to write into. initView prefills the contact phone with the stored mobile
 * number and hands the submit button to the presenter.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.TextView;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.Presenter.SuggestPresenter;
import com.drarovik.main.chaosw.mvp.View.iview.ISuggestView;
import com.drarovik.main.chaosw.widget.MyActionBar;

/**
 * 关于我们 / 帮助中心 / 意见反馈, chosen by the "activityType" extra. The presenter sets the screen up
 * as it is created, so the views are looked up on demand.
 */
public class SuggestActivity extends MvpActivity<SuggestPresenter> implements ISuggestView {

    @Override
    protected int setLayout() {
        return R.layout.activity_suggest;
    }

    @Override
    protected boolean isCheckLogin() {
        // Returns false; MineFragment opens this screen for the feedback, help and about rows
        // whether or not a user is logged in.
        return false;
    }

    @Override
    protected SuggestPresenter createPresenter() {
        return new SuggestPresenter(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        getMb().setOnClickListener(this);
        // The prefill comes first, so getEtetSuggestPhone returns this number unless the user
        // edits it.
        setEtetSuggestPhone(UserDaoHelper.getMobile());
        // request takes no arguments, so the form input has to be read back through this view's
        // getters.
        findViewById(R.id.bt_suggest).setOnClickListener(v -> mvpPresenter.request());
    }

    @Override
    public MyActionBar getMb() {
        return findViewById(R.id.mb);
    }

    @Override
    public TextView getTv_Us_Detail() {
        return findViewById(R.id.tv_us_detail);
    }

    @Override
    public TextView getTv_Us_Helpe() {
        return findViewById(R.id.tv_us_helpe);
    }

    @Override
    public void setEtetSuggestPhone(String phone) {
        ((EditText) findViewById(R.id.et_suggest_phone)).setText(phone);
    }

    @Override
    public String getEtSuggestContent() {
        // Trimmed, so content made only of spaces comes back as an empty string.
        return ((EditText) findViewById(R.id.et_suggest_content)).getText().toString().trim();
    }

    @Override
    public TextView getTv_Us_Introduce() {
        return findViewById(R.id.tv_us_introduce);
    }

    @Override
    public void setScrollView(int visibility) {
        // visibility is a View constant such as View.VISIBLE or View.GONE, passed straight
        // through; the two setters below work the same way.
        findViewById(R.id.scroll_view).setVisibility(visibility);
    }

    @Override
    public void setLl_Suggest(int visibility) {
        findViewById(R.id.ll_suggest).setVisibility(visibility);
    }

    @Override
    public void setLl_Helpe(int visibility) {
        findViewById(R.id.ll_helpe).setVisibility(visibility);
    }

    @Override
    public String getEtetSuggestPhone() {
        return ((EditText) findViewById(R.id.et_suggest_phone)).getText().toString().trim();
    }
}
