/*
 * Shows one question the user asked, taken from the Serializable "item" extra: its lesson name,
 * text, time and a sideways strip of its pictures. The answer block is filled only when "mParam1"
 * is 已答复 and an answer exists. Everything is set once in initView, and there is no presenter.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.mvp.View.adapter.ImageViewAdapter;
import com.drarovik.main.chaosw.mvp.model.MyAskanswer;
import com.drarovik.main.chaosw.topic.RichText;
import com.drarovik.main.chaosw.widget.MyActionBar;

/**
 * 问题详情: one of my questions (tab label 未答复/已答复) with its pictures and the first answer.
 */
public class SubmitDealtsActivity extends MvpActivity<BasePresenter> {

    /**
     * The item travels as a Serializable extra and is read back with getSerializableExtra; mParam1
     * decides whether the answer is shown.
     */
    public static void StartSubmitDealtsActivity(Context context, String mParam1, MyAskanswer.ListBean item) {
        Intent intent = new Intent(context, SubmitDealtsActivity.class);
        intent.putExtra("mParam1", mParam1);
        intent.putExtra("item", item);
        context.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_submit_dealts;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Null because the screen only shows intent data and makes no requests.
        return null;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        MyActionBar mb = findViewById(R.id.mb);
        mb.setTitle("问题详情");
        mb.setOnClickListener(this);
        MyAskanswer.ListBean item = (MyAskanswer.ListBean) getIntent().getSerializableExtra("item");
        // Without the item, the screen keeps only its title.
        if (item == null) return;
        // Lesson may be null; in that case tv_lesson keeps its layout text.
        if (item.getLesson() != null) ((TextView) findViewById(R.id.tv_lesson)).setText(item.getLesson().getName());
        ((TextView) findViewById(R.id.tv_content)).setText(item.getContent());
        ((TextView) findViewById(R.id.tv_time)).setText(item.getCreate_time());
        RecyclerView rc = findViewById(R.id.rc);
        rc.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rc.setAdapter(new ImageViewAdapter(this, R.layout.imageview_iten, item.getImages()));
        // Constant-first equals copes with a missing mParam1, and the size check guards get(0), so
        // an 已答复 question with 0 answers shows no answer.
        if ("已答复".equals(getIntent().getStringExtra("mParam1")) && item.getAnswers() != null && item.getAnswers().size() > 0) {
            ((RichText) findViewById(R.id.tv_answer)).setRichText(item.getAnswers().get(0).getSub_content() + "");
            ((TextView) findViewById(R.id.tv_answer_time)).setText(item.getAnswers().get(0).getCreate_time());
        }
    }
}
