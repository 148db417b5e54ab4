/*
 * Shows the result of a finished question set as one stacked list, and lets the user go over all
 * answers or only the wrong ones. The result arrives as a sticky TopicResultEvent posted by
 * startAction. onCreate registers with EventBus before the base class runs, so handleEvent stores
 * the event, and onSaveInstanceState and initView carry it across recreation. initView builds a
 * vlayout DelegateAdapter through initRecyclerView and fills it with section adapters from the
 * init methods; which sections appear depends on the event's fields. The two check buttons rewrite
 * the shared TopicClient singleton before opening TopicActivity, and onStart puts back the full
 * question list saved for the wrong-answer view.
 */
package com.drarovik.main.chaosw.topic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.allen.library.SuperButton;
import com.blankj.utilcode.util.SizeUtils;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseDelegateAdapter;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.event.TopicResultEvent;
import com.drarovik.main.chaosw.mvp.Presenter.TopicResultPresenter;
import com.drarovik.main.chaosw.mvp.View.activity.MainActivity;
import com.drarovik.main.chaosw.mvp.View.iview.ITopicResultView;
import com.drarovik.main.chaosw.util.ActivityManager;
import com.drarovik.main.chaosw.util.AppToast;
import com.drarovik.main.chaosw.util.ObjectUtil;
import com.drarovik.main.chaosw.widget.MyActionBar;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TopicResultActivity extends MvpActivity<TopicResultPresenter> implements ITopicResultView {

    /**
     * Bundle key under which onSaveInstanceState stores the event and initView reads it back.
     */
    public static final String TOPICRESULTACTIVITYCACHEKEY = "TopicResultActivityCacheKey";
    /**
     * Type ids passed as the last argument to the section adapters; STAT, TESTCENTRE, RANKING and
     * SHEET have the same values as in TopicResultAdapter.
     */
    public static final int RANKING = 2;
    public static final int TESTCENTRE = 1;
    public static final int STAT = 0;
    public static final int SHEET = 3;
    public static final int RECOMMEND = 4;
    public static final int TITLE=5;



    RecyclerView rvContent;
    SuperButton sbtCheckAll;
    SuperButton sbtCheckError;

    private List<DelegateAdapter.Adapter> mAdapters;
    /**
     * Result data, set by handleEvent or restored from saved state. It can stay null, so read it
     * through getEvent.
     */
    private TopicResultEvent event;
    MyActionBar mb;

    /**
     * Sticky subscription: registering delivers the last posted TopicResultEvent at once,
     * including the one startAction posted just before launching this screen.
     */
    @Subscribe(sticky = true)
    public void handleEvent(TopicResultEvent event) {
        this.event = event;
    }

    /**
     * Returns a new empty event on every call when none was received, so callers can chain getters
     * without a null check.
     */
    public TopicResultEvent getEvent() {
        if (event!=null){
            return event;
        }
            return new TopicResultEvent();
    }

    /**
     * Passes the event as a sticky post because the intent carries no extras; isFinished also
     * closes the caller, so back does not return to it.
     */
    public static void startAction(TopicResultEvent event, Activity activity, boolean isFinished) {
        // Removing the old sticky event stops a result from an earlier run reaching the new screen
        // when no event is given.
        if (ObjectUtil.isNullOrEmpty(event)) {
            EventBus.getDefault().removeStickyEvent(TopicResultEvent.class);
        }else {
            EventBus.getDefault().postSticky(event);
        }
        activity.startActivity(new Intent(activity, TopicResultActivity.class));
        if (isFinished) {
            activity.finish();
        }
    }
    /**
     * Same as the three-argument form, but keeps the calling activity open.
     */
    public static void startAction(TopicResultEvent event, Activity activity) {
        startAction(event,  activity,false);
    }
    /**
     * 进度初始化适配器
     *
     * @return ProgressAdapter
     */
    @Override
    public BaseDelegateAdapter initStatAdapter() {
        LinearLayoutHelper gridHelper = new LinearLayoutHelper();
        // Stats section with a single row, since the item count passed is 1.
        BaseDelegateAdapter adapter = new ProgressAdapter(this, this, gridHelper, R.layout.stat_item, 1, STAT);
        return adapter;
    }

    /**
     * 考点掌握初始化适配器
     *
     * @return SiteAdapter
     */
    @Override
    public BaseDelegateAdapter initTestcentreAdapter() {
        LinearLayoutHelper gridHelper = new LinearLayoutHelper();
        gridHelper.setBgColor(Color.WHITE);
        gridHelper.setPadding(SizeUtils.dp2px(10.0F), 0, SizeUtils.dp2px(10.0F), 0);
        gridHelper.setMargin(0, 0, 0, 0);
        // Item count equals the number of site beans, one row per site; initAdapter only calls
        // this when that list is non-empty.
        return new SiteAdapter(this, this, gridHelper, R.layout.testcentre_child_item, getEvent().getSiteBeans().size(), TESTCENTRE);
    }

    /**
     * 全站排名初始化适配器
     *
     * @return RankingAdapter
     */
    @Override
    public BaseDelegateAdapter initRankingAdapter() {
        return new RankingAdapter(this, this, new LinearLayoutHelper(), R.layout.ranking_item, 1, RANKING);
    }

    /**
     * 初始化题号适配器
     *
     * @return TopicIndexAdapter
     */
    @Override
    public BaseDelegateAdapter initSheetAdapter() {
        // Answer sheet: six equal columns (weights of 16.6 each, about a sixth), 5 px between
        // columns and no gap between rows.
        GridLayoutHelper gridHelper = new GridLayoutHelper(6);
        gridHelper.setPadding(SizeUtils.dp2px(10.0F), 0, SizeUtils.dp2px(10.0F), 0);
        gridHelper.setMargin(0, 0, 0, 0);
        gridHelper.setHGap(5);
        gridHelper.setVGap(0);
        gridHelper.setWeights(new float[]{16.6f, 16.6f, 16.6f, 16.6f, 16.6f, 16.6f});
        gridHelper.setBgColor(Color.WHITE);
        // One cell per question in TopicClient's current list at the moment this runs.
        return new TopicIndexAdapter(this, this, gridHelper, R.layout.sheet_child_item, TopicClient.getInstance().getTopic().size(), SHEET);
    }

    /**
     * 课程推荐初始化适配器
     *
     * @return RecommendAdapter
     */
    @Override
    public BaseDelegateAdapter initRecommendAdapter() {
        LinearLayoutHelper gridHelper = new LinearLayoutHelper();
        gridHelper.setBgColor(Color.WHITE);
        gridHelper.setPadding(SizeUtils.dp2px(10.0F), 0, SizeUtils.dp2px(10.0F), 0);
        // Item count equals the number of recommended courses; this is only called when that list
        // is non-empty.
        return new RecommendAdapter(this, this, gridHelper, R.layout.recommend_child_item, getEvent().getCourses().size(), RECOMMEND);
    }

    /**
     * 标题适配器
     *
     * @param title           标题文字
     * @param classifyVisible 是否显示分类
     * @return ClassifyHeaderAdapter
     */
    @Override
    public BaseDelegateAdapter initTitle(String title,boolean classifyVisible) {
        // Single header row; only the answer-sheet title passes classifyVisible as true.
        return new ClassifyHeaderAdapter(this, this, new LinearLayoutHelper(), R.layout.base_view_title, 1, TITLE,classifyVisible, title);

    }

    /**
     * 给列表设置布局管理器、复用池和总适配器
     *
     * @param recyclerView 列表
     * @return 总适配器
     */
    @Override
    public DelegateAdapter initRecyclerView(RecyclerView recyclerView) {
        // VirtualLayoutManager lets each section adapter bring its own LayoutHelper, linear or
        // grid, inside one list.
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // A pool of its own, so the caps below apply to this list only.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        //复用池最大值设置
        viewPool.setMaxRecycledViews(0, 1);
        viewPool.setMaxRecycledViews(2, 1);
        viewPool.setMaxRecycledViews(5, 5);
        viewPool.setMaxRecycledViews(1, 50);
        viewPool.setMaxRecycledViews(4, 10);
        viewPool.setMaxRecycledViews(3, 500);
        final DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
        // The returned adapter is empty until initAdapter calls setAdapters.
        recyclerView.setAdapter(delegateAdapter);
        return delegateAdapter;
    }

    /**
     * The order in which sections are added to mAdapters is their on-screen order. mAdapters must
     * already exist, which initView ensures.
     */
    private void initAdapter() {
        final DelegateAdapter adapter = initRecyclerView(rvContent);
        //得分和用时
        BaseDelegateAdapter progressAdapter = initStatAdapter();
        mAdapters.add(progressAdapter);
        //考点掌握
        if (!ObjectUtil.isNullOrEmpty(getEvent().getSiteBeans())) {
            // A title is added only together with its content, so an empty site list leaves no
            // orphan header.
            BaseDelegateAdapter titleAdapter = initTitle("考点掌握情况",false);
            mAdapters.add(titleAdapter);
            BaseDelegateAdapter testcentreAdapter = initTestcentreAdapter();
            mAdapters.add(testcentreAdapter);
        }
        //全站排名
        if (getEvent().is_paper)
            if (getEvent().isHasInfo()) {
                // Ranking appears only for a paper whose event has ranking info, the same rule
                // TopicResultAdapter uses for status 3.
                BaseDelegateAdapter rankingAdapter = initRankingAdapter();
                mAdapters.add(rankingAdapter);
            }
        //答题卡
        BaseDelegateAdapter titleAdapter = initTitle("答题卡",true);
        // The answer-sheet title and grid are always added, even when the question list is empty.
        mAdapters.add(titleAdapter);
        BaseDelegateAdapter sheetAdapter = initSheetAdapter();
        mAdapters.add(sheetAdapter);
        //课程推荐
        if (!ObjectUtil.isNullOrEmpty(getEvent().getCourses())) {
            BaseDelegateAdapter titleAdapter2 = initTitle("课程推荐",false);
            mAdapters.add(titleAdapter2);
            BaseDelegateAdapter recommendAdapter = initRecommendAdapter();
            mAdapters.add(recommendAdapter);
        }

        // Hands over all sections in one call; requestLayout then lays the list out with them.
        adapter.setAdapters(mAdapters);
        rvContent.requestLayout();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_topic_result;
    }


    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // The saved copy is used only when no sticky event arrived, so a freshly posted event wins
        // over saved state.
        if (savedInstanceState != null && event == null) {
            event = (TopicResultEvent) savedInstanceState.get(TOPICRESULTACTIVITYCACHEKEY);
        }
        // initAdapter appends to this list, so it must be created before that call.
        mAdapters = new LinkedList<>();
        initAdapter();

    }

    @Override
    public void onBackPressed() {
        // When ActivityManager reports no previous activity, MainActivity is opened with argument
        // 3 and this screen is closed, instead of the default back handling.
        Activity activity = ActivityManager.getInstance().preActivity();
        if (activity == null) {
            MainActivity.startAction(this,3);
            finish();
        }else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Registering before super.onCreate lets the sticky event reach handleEvent before the
        // base onCreate runs. The isRegistered check avoids a duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Unregistered without a check, because onCreate always registers.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the event as Serializable. A null event is stored as null, and initView then
        // leaves event null.
        outState.putSerializable(TOPICRESULTACTIVITYCACHEKEY, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // behindTopic holds the full list saved when the wrong-answer view was opened; if present,
        // it becomes the current list again when this screen returns.
        List<TopicBean> behindTopic = TopicClient.getInstance().getBehindTopic();
        if (!ObjectUtil.isNullOrEmpty(behindTopic)) {
            TopicClient.getInstance().setmTopic(behindTopic);
        }
    }

    public void onViewClicked() {
    }

    @Override
    protected TopicResultPresenter createPresenter() {
        return new TopicResultPresenter(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_left:
                onBackPressed();
                break;
            case R.id.sbt_check_all:
                // Going over all questions: clears URLs and parameters, starts at index 0 with
                // timer 0, mode 13 and no dialog, and keeps the current question list.
                TopicClient.getInstance().setUrl(null)
                        .setSubmit_url(null)
                        .setPam(null)
                        .setCurrentIndex(0)
                        .setTimer(0L)
                        .setMode(13)
                        .setDialog(false);
                mContext.startActivity(new Intent(mContext, TopicActivity.class));
                break;
            case R.id.sbt_check_error:
                // forError supplies the wrong questions; with none, a toast says so and nothing
                // opens.
                List<TopicBean> list = TopicUtil.forError();
                if (ObjectUtil.isNullOrEmpty(list)) {
                    AppToast.showToast("没有错题");
                    return;
                }
                // The full list is saved as behindTopic before mTopic is replaced by the wrong
                // ones, so onStart can restore it when the user comes back.
                List<TopicBean> topic = TopicClient.getInstance().getTopic();
                TopicClient.getInstance().setUrl(null)
                        .setSubmit_url(null)
                        .setPam(null)
                        .setBehindTopic(topic)
                        .setmTopic(list)
                        .setCurrentIndex(0)
                        .setTimer(0L)
                        .setMode(13)
                        .setDialog(false);
                mContext.startActivity(new Intent(mContext, TopicActivity.class));
                break;
        }
    }
}
