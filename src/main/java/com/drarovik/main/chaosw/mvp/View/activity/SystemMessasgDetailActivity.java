/*
 * Shows one system message. startAction copies the bean's title, publish time and content into
 * string extras, and initView reads them back into three text views, rendering the content as
 * HTML. There is no presenter and no request.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.mvp.model.MyMessageBean;
import com.drarovik.main.chaosw.widget.MyActionBar;

/**
 * 系统消息详情: the title, time and content of one system message.
 */
public class SystemMessasgDetailActivity extends MvpActivity<BasePresenter> {

    public static void startAction(Context context, MyMessageBean bean) {
        Intent intent = new Intent(context, SystemMessasgDetailActivity.class);
        // Only the three strings are sent, not the bean itself.
        intent.putExtra("title", bean.getTitle());
        intent.putExtra("time", bean.getPublish_time());
        intent.putExtra("content", bean.getContent());
        context.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_system_message_detail;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Null presenter, since nothing is loaded beyond the extras.
        return null;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        MyActionBar mb = findViewById(R.id.mb);
        mb.setTitle("消息详情");
        mb.setOnClickListener(this);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.tv_title)).setText(intent.getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_time)).setText(intent.getStringExtra("time"));
        // A missing content extra is null; it is shown as empty text instead of being passed to
        // Html.fromHtml.
        String content = intent.getStringExtra("content");
        ((TextView) findViewById(R.id.tv_content)).setText(content == null ? "" : Html.fromHtml(content));
    }
}
