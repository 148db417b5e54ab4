/*
 * Shows a course's evaluation list under a header that holds course and teacher praise text,
 * driven by EvaluationPresenter. The host calls setDatas before the view is built. initView then
 * builds the list adapter wrapped with the header, binds the header text views, wires the like
 * listener, hands the stored course details to the presenter, and registers with the host
 * activity's refresh layout before triggering a refresh. Refresh and load-more both go to
 * presenter.request, and the presenter reports back through refreshAdapter and the two text
 * setters.
 */
package com.drarovik.main.chaosw.mvp.View.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpFragment;
import com.drarovik.main.chaosw.mvp.Presenter.EvaluationPresenter;
import com.drarovik.main.chaosw.mvp.View.activity.CourseDetailsActivity;
import com.drarovik.main.chaosw.mvp.View.adapter.CouserEvaluationAdapter;
import com.drarovik.main.chaosw.mvp.View.iview.IEvaluationView;
import com.drarovik.main.chaosw.mvp.model.CourseDetails;
import com.drarovik.main.chaosw.widget.MyLinearLayoutManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class EvaluationFragment extends MvpFragment<EvaluationPresenter> implements IEvaluationView, OnRefreshLoadMoreListener {
    public static final String EVALUATION = "评价";
    public static final String EVALUATION_DETAILS = "评价详情";
    RecyclerView rvCourse;
    RelativeLayout rl;
    private com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    private CouserEvaluationAdapter mAdapter;
    private View header;
    private View empty;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private TextView tv_course_high_praise;
    private TextView tv_the_teachers_praised;
    public CourseDetails courseDetails;

    public EvaluationFragment() {
    }

    /**
     * Needs mAdapter, so it can only run after intRecyclerViewAdapter has created it.
     */
    private void intEvent() {
        mAdapter.setGiveLike(new EvaluationFragmentGiveLikeListener(this)
        );
    }

    /**
     * Looks up views inside header, which exists only after intRecyclerViewAdapter has inflated
     * it; called earlier, this would throw a NullPointerException.
     */
    private void intHeadler() {
        tv_course_high_praise = (TextView) header.findViewById(R.id.tv_course_high_praise);
        tv_the_teachers_praised = (TextView) header.findViewById(R.id.tv_the_teachers_praised);
    }

    private void intRecyclerViewAdapter() {
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(mActivity);
        linearLayoutManager.setScrollEnabled(true);
        rvCourse.setLayoutManager(linearLayoutManager);
        // The adapter is built on the presenter's list field, and nothing else here feeds rows to
        // it, so refreshAdapter redraws whatever that list then holds.
        mAdapter = new CouserEvaluationAdapter(mActivity, R.layout.course_evaluation_iten, mvpPresenter.list);
        // The wrapper, not mAdapter, becomes the RecyclerView's adapter, so the header takes the
        // first position and change notices must go through the wrapper.
        mHeaderAndFooterWrapper = new com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper<>(mAdapter);
        rvCourse.setAdapter(mHeaderAndFooterWrapper);

        // Inflated against rl only for layout parameters and not attached to it (false); the
        // wrapper adds it as a list header instead.
        header = LayoutInflater.from(mActivity).inflate(R.layout.course_evaluation_header, rl, false);
        mHeaderAndFooterWrapper.addHeaderView(header);
    }

    /**
     * Stores the two strings in the arguments bundle so onCreate can read them back, including
     * after the system recreates the fragment.
     */
    public static EvaluationFragment newInstance(String param1, String param2) {
        EvaluationFragment fragment = new EvaluationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper getmHeaderAndFooterWrapper() {
        return mHeaderAndFooterWrapper;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_evaluation;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected EvaluationPresenter createPresenter() {
        return new EvaluationPresenter(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState, View v) {
        rvCourse = v.findViewById(R.id.rv_course);
        rl = v.findViewById(R.id.rl);
        // Order matters: the adapter and header come first, then the header lookups, then the
        // listener on the adapter. The host activity must be a CourseDetailsActivity, or the casts
        // that follow throw ClassCastException.
        intRecyclerViewAdapter();
        intHeadler();
        intEvent();
        // Passes whatever setDatas stored; if setDatas was not called before the view was built,
        // the presenter receives null.
        mvpPresenter.setEvaluation(courseDetails);

        ((CourseDetailsActivity) getActivity()).getSmartrefreshlayout().setOnRefreshLoadMoreListener(this);
        ((CourseDetailsActivity) getActivity()).getSmartrefreshlayout().autoRefresh();

    }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Load-more asks the presenter with false, while onRefresh passes true.
        mvpPresenter.request(false);


    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mvpPresenter.request(true);

    }

    @Override
    public void refreshAdapter() {
        // Notifies the wrapper so header offsets are kept. Both finish calls run, so whichever
        // gesture is pending stops its indicator.
        mHeaderAndFooterWrapper.notifyDataSetChanged();
        ((CourseDetailsActivity) getActivity()).getSmartrefreshlayout().finishRefresh();
        ((CourseDetailsActivity) getActivity()).getSmartrefreshlayout().finishLoadMore();
    }
    public void setDatas(CourseDetails courseDetails){
        // Reads both ratings for the log before storing, so a null argument throws here and leaves
        // courseDetails unchanged.
        LogUtils.a("获得评价分数数据：" + courseDetails.getCourseRating() +
                "\n" + courseDetails.getTeacherRating());
        this.courseDetails=courseDetails;
    }

    @Override
    public void tv_course_high_praise(String tv_course_high_praise) {
        this.tv_course_high_praise.setText(tv_course_high_praise);
    }



    @Override
    public void tv_the_teachers_praised(String tv_course_high_praise) {
        this.tv_the_teachers_praised.setText(tv_course_high_praise);
    }
}
