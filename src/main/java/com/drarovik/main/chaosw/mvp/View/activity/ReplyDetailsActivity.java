/*
 * Reply-details screen that only supplies its layout: it has no presenter, since createPresenter
 * returns null, and initView sets nothing up.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.base.MvpActivity;

/**
 * 回复详情
 */
public class ReplyDetailsActivity extends MvpActivity {
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_reply_details;
    }

    /**
     * Left empty, so the screen wires no listeners or data.
     */
    @Override
    protected void initView(@Nullable Bundle saveInstanceState) {

    }
}
