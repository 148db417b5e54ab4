/*
 * Question-bank tab: a refreshable, pageable question list under a banner header, plus a drop-down
 * popup for switching the current exam. The adapters nest as QuestionAdapter inside EmptyWrapper
 * inside HeaderAndFooterWrapper, and only the outer wrapper is given to the RecyclerView and
 * notified. Refresh and load-more call the presenter's gettiku, which reports back through
 * refreshAdapter. A SwitchExamEvent received over EventBus saves the chosen exam, updates the
 * label and starts a new refresh. The popup's exam list and its reload action come from
 * MainActivity's presenter, so this fragment expects MainActivity as its host.
 */
package com.drarovik.main.chaosw.mvp.View.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseEmptyAdapter;
import com.drarovik.main.chaosw.base.MvpFragment;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.event.SwitchExamEvent;
import com.drarovik.main.chaosw.mvp.Presenter.QuestionPresenter;
import com.drarovik.main.chaosw.mvp.View.activity.MainActivity;
import com.drarovik.main.chaosw.mvp.View.adapter.QuestionAdapter;
import com.drarovik.main.chaosw.mvp.View.adapter.SuperTestAdapter;
import com.drarovik.main.chaosw.mvp.View.iview.IQuestionView;
import com.drarovik.main.chaosw.util.CustomPopWindow;
import com.drarovik.main.chaosw.util.GlideImageLoader;
import com.drarovik.main.chaosw.util.ObjectUtil;
import com.drarovik.main.chaosw.widget.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionFragment extends MvpFragment<QuestionPresenter> implements IQuestionView, OnRefreshLoadMoreListener, OnBannerListener {

    android.widget.LinearLayout llTest;
    android.widget.ImageView ivDropdown;
    android.widget.ImageView ivLog;
    android.widget.TextView tvTest;
    android.support.v7.widget.RecyclerView rvQuestion;
    com.scwang.smartrefresh.layout.SmartRefreshLayout srRefresh;

    private View view;
    private ViewGroup mPopupWindowView;
    private Banner banner;
    private QuestionAdapter questionAdapter1;
    private EmptyWrapper mEmptyWrapper;
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    private BaseEmptyAdapter adapter;
    private CustomPopWindow popupWindow;


    private void inintAdapter() {
        // Built on the presenter's question list, so the presenter's updates appear once
        // refreshAdapter notifies the outer wrapper.
        questionAdapter1 = new QuestionAdapter(getContext(), mvpPresenter.question);
        mEmptyWrapper = new EmptyWrapper<>(questionAdapter1);
        // The header wrapper sits outside the empty wrapper, so the banner header stays at the top
        // even when there are no questions, and the empty view shows below it.
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper<>(mEmptyWrapper);
        rvQuestion.setAdapter(mHeaderAndFooterWrapper);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.empty_layout, rvQuestion, false);
        mEmptyWrapper.setEmptyView(inflate);
        view = LayoutInflater.from(getContext()).inflate(R.layout.question_header, rvQuestion, false);
        mHeaderAndFooterWrapper.addHeaderView(view);
        // The banner lives inside the header view, so inintBanner must run after this method.
        banner = (Banner) view.findViewById(R.id.banner);
    }

    private void inintBanner() {
        banner.setOnBannerListener(this);
        banner.setImageLoader(new GlideImageLoader());
    }

    @Override
    public void OnBannerClick(int position) {
        mvpPresenter.setbanner(position);
    }

    @Override
    public Banner getBanner() {
        return banner;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return srRefresh;
    }

    private void intEvent() {
        llTest.setOnClickListener(view -> {

            // Tapping the exam selector toggles the popup: it closes if it is showing, and
            // otherwise it is shown, being built on first use.
            if (!ObjectUtil.isNullOrEmpty(popupWindow) && popupWindow.getPopupWindow().isShowing()) {
                popupWindow.dissmiss();
            } else {
                showPopupWindow();
            }

        });
    }

    private void intPopupWindow() {
        mPopupWindowView = (ViewGroup) LayoutInflater.from(mActivity).inflate(R.layout.layout_popw_type, null);
        RecyclerView rv_popw = mPopupWindowView.findViewById(R.id.rv_popw);
        rv_popw.setLayoutManager(new LinearLayoutManager(mActivity));
        View leaveTipView = LayoutInflater.from(mActivity).inflate(R.layout.empty_layout, null);
        TextView tip = leaveTipView.findViewById(R.id.tv_empty_tip);
        tip.setText("重新加载");
        // Retry action for the popup's tip view: asks MainActivity's presenter to load the exams
        // again, then redraws the popup list if its adapter exists.
        leaveTipView.findViewById(R.id.tv_empty_tip).setOnClickListener(v -> {
            ((MainActivity) mActivity).getMvpPresenter().forTest(() -> {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            });
        });
        leaveTipView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The exam list comes straight from MainActivity's presenter, and the saved exam id is
        // passed in alongside it; the cast requires MainActivity as the host.
        SuperTestAdapter superTestAdapter = new SuperTestAdapter(mActivity, ((MainActivity) mActivity).getMvpPresenter().getExams(), UserDaoHelper.getExamId(), true, rv_popw);
        // This adapter, with leaveTipView passed in beside SuperTestAdapter, is the one the
        // RecyclerView holds and the retry callback notifies.
        adapter = new BaseEmptyAdapter(superTestAdapter, leaveTipView);
        rv_popw.setAdapter(adapter);


    }


    private void intRecyclerView() {
        srRefresh.setOnRefreshLoadMoreListener(this);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(mActivity, LinearLayoutManager.VERTICAL);
        recycleViewDivider.setDrawable(ContextCompat.getDrawable(mActivity, R.drawable.question_bank_item_divider));
        rvQuestion.addItemDecoration(recycleViewDivider);
        rvQuestion.setLayoutManager(new LinearLayoutManager(mActivity));

    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState, View view) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Order matters: inintAdapter creates the banner that inintBanner configures, and
        // intPopupWindow builds the view that showPopupWindow later wraps.
        intRecyclerView();
        inintAdapter();
        intPopupWindow();
        inintBanner();
        intEvent();

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_question;
    }

    @Override
    protected void lazyLoad() {
        // autoRefresh triggers onRefresh, so the first load is gettiku(true).
        srRefresh.autoRefresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers in onCreate. onDestroyView unregisters, and initView registers again when the
        // view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected QuestionPresenter createPresenter() {
        return new QuestionPresenter(this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more and refresh call the same presenter method, differing only in this flag.
        mvpPresenter.gettiku(false);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mvpPresenter.gettiku(true);

    }

    @Override
    public void onStop() {
        super.onStop();
        // banner is set only once inintAdapter has run, hence the null check; stopping autoplay
        // keeps the banner idle while the fragment is stopped.
        if (banner != null) {
            banner.stopAutoPlay();
        }

    }

    /**
     * Runs on the main thread because it touches views. It is only delivered while the fragment is
     * registered, which is from onCreate or initView until onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(SwitchExamEvent examEvent) {

        // Persists the chosen exam's id and name before the label is updated and the list
        // reloaded.
        UserDaoHelper.savaExam(examEvent.commonBean.getId(), examEvent.commonBean.getName());

        tvTest.setText(examEvent.commonBean.getName());
        if (popupWindow != null && popupWindow.getPopupWindow().isShowing()) {
            popupWindow.dissmiss();

        }
        srRefresh.autoRefresh();


    }

    private void showPopupWindow() {
        // Reuses the popup once built. The first call builds it around mPopupWindowView, full-size
        // and with no background dimming, and keeps the result for the toggle and for closing on
        // exam switch.
        if (popupWindow != null) {
            popupWindow.showAsDropDown(llTest);
        } else {
            popupWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                    .setView(mPopupWindowView)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) //显示大小
                    .enableBackgroundDark(false)
                    .create().showAsDropDown(llTest);
        }

    }

    @Override
    public void refreshAdapter() {
        // Both spinners are closed since this one callback serves refresh and load-more. The outer
        // wrapper is notified, so the header and empty view are recalculated too.
        srRefresh.finishRefresh();
        srRefresh.finishLoadMore();
        mHeaderAndFooterWrapper.notifyDataSetChanged();
    }

    @Override
    public void setTvTest(String name) {
        // View callback that shows the given exam name in the selector label.
        tvTest.setText(name);
    }

}
