package com.drarovik.main.chaosw.mvp.View.iview;

import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.drarovik.main.chaosw.base.BaseDelegateAdapter;
import com.drarovik.main.chaosw.base.BaseView;

/**
 * <p>答题结果窗体视图接口</p>
 */
public interface ITopicResultView extends BaseView {
    /**
     * 初始化显示布局。
     */
    DelegateAdapter initRecyclerView(RecyclerView view);

    /**
     * 初始化标题。
     *
     * @param title        标题。
     * @param topicEnabled 是否可见题目列表。
     */
    BaseDelegateAdapter initTitle(String title, boolean topicEnabled);

    /**
     * 初始化名次。
     */
    BaseDelegateAdapter initRankingAdapter();

    /**
     * 初始化统计。
     */
    BaseDelegateAdapter initStatAdapter();

    /**
     * 初始化题卡。
     */
    BaseDelegateAdapter initSheetAdapter();

    /**
     * 初始化推荐。
     */
    BaseDelegateAdapter initRecommendAdapter();

    /**
     * 初始化测评中心。
     */
    BaseDelegateAdapter initTestcentreAdapter();
}
