/*
 * Screen for rating a video lesson with two star bars and a comment whose length is shown as a
 * count out of 300. It acts as the view for UserEvaluationPresenter: the presenter reads the
 * ratings and the text through the getters and drives the screen through the setters. Those
 * setters can hide the button or the layout and switch whether each star bar accepts taps.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.RxTextView;

import com.bumptech.glide.Glide;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.mvp.Presenter.UserEvaluationPresenter;
import com.drarovik.main.chaosw.mvp.View.iview.IUserEvaluationView;
import com.drarovik.main.chaosw.util.AppToast;
import com.drarovik.main.chaosw.util.CustomRequestOption;
import com.drarovik.main.chaosw.util.StarBar;
import com.drarovik.main.chaosw.widget.ContainsEmojiEditText;
import com.drarovik.main.chaosw.widget.MyActionBar;

/**
 * 视频评价
 */
public class EvaluationActivity extends MvpActivity<UserEvaluationPresenter> implements IUserEvaluationView {

    MyActionBar mb;
    //课程图片
    ImageView iv;
    //视频名称
    TextView tv;
    //课程评分
    StarBar ratingBar1;
    //讲师评分
    StarBar ratingBar2;
    //主观题
    ContainsEmojiEditText etEvaluation;
    TextView tvEtEvaluationNuber;
    //评价按钮
    Button btEvaluation;
    RelativeLayout relativeLayout;
    TextView textView;


    /**
     * The context must be a MyCoursePlayActivity, or the cast throws ClassCastException; the
     * screen starts for a result with request code 1, and the extras written here are not read
     * anywhere in this class.
     */
    public static void startAction(Context context, String imageUrl, String classname, String lesson_id, String class_id, String content) {
        Intent intent = new Intent(context, EvaluationActivity.class);
        intent.putExtra("IMAGEVIEW", imageUrl);
        intent.putExtra("classname", classname);
        intent.putExtra("lesson_id", lesson_id);
        intent.putExtra("class_id", class_id);
        intent.putExtra("评价", content);
        ((MyCoursePlayActivity) context).startActivityForResult(intent, 1);
    }


    @Override
    protected int setLayout() {
        return R.layout.activity_evaluation;
    }

    @Override
    protected UserEvaluationPresenter createPresenter() {
        return new UserEvaluationPresenter(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // The activity passes itself as the action bar's click listener, so its base class must be
        // an OnClickListener.
        mb.setOnClickListener(this);

        intEvent();
    }

    @Override
    public void Fail(Object msg) {
        // Assumes the presenter always passes a String; any other type throws ClassCastException.
        AppToast.showToast((String) msg);
    }

    @SuppressLint("CheckResult")
    private void intEvent() {
        // textChanges emits the current text as soon as it is subscribed, so the counter shows
        // 0/300字 at once and then updates on every edit.
        RxTextView.textChanges(etEvaluation).subscribe(charSequence -> setEvaluationNumber(String.valueOf(charSequence.length()) + "/300字"));
        // Each click on the button calls the presenter's submit, which takes no arguments.
        com.jakewharton.rxbinding2.view.RxView.clicks(btEvaluation).subscribe(o -> getMvpPresenter().submit());
    }


    @Override
    public String getEvaluation() {
        return etEvaluation.getText().toString();
    }

    @Override
    public float getStarBar1() {
        return ratingBar1.getstarMark();
    }

    @Override
    public float getStarBar2() {
        return ratingBar2.getstarMark();
    }

    /**
     * setClass and setTitle both write the same TextView, so whichever is called last is the text
     * shown.
     */
    @Override
    public void setClass(String s) {
        tv.setText(s);
    }

    @Override
    public void setTitle(String title) {
        tv.setText(title);
    }

    @Override
    public void setIv(String s) {
        Glide.with(mContext).load(s).apply(CustomRequestOption.options).into(iv);
    }

    /**
     * The int is a View visibility constant such as View.GONE.
     */
    @Override
    public void setRelativeLayout(int gone) {
        relativeLayout.setVisibility(gone);
    }

    @Override
    public void setTextViewDetails(int gone) {
        textView.setVisibility(gone);
    }

    @Override
    public void setTextViewDetails(String s) {
        textView.setText(s);
    }

    @Override
    public void setEvaluation(String s) {
        etEvaluation.setText(s);
    }

    @Override
    public void setEvaluationNumber(String s) {
        tvEtEvaluationNuber.setText(s);
    }

    @Override
    public void setButton(int gone) {
        btEvaluation.setVisibility(gone);
    }

    @Override
    public void setStarBar1(float starMark, boolean isClickable) {
        ratingBar1.setStarMark(starMark);
        ratingBar1.setIsClickable(isClickable);
    }

    @Override
    public void setStarBar2(float starMark, boolean isClickable) {
        ratingBar2.setStarMark(starMark);
        ratingBar2.setIsClickable(isClickable);
    }
}
