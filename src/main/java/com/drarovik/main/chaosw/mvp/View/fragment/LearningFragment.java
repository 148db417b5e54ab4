/*
 * Runs the learning dashboard: two lists of recent course and question records that do not scroll
 * on their own, rows that open other screens, empty-state placeholders and a logo image.
 * LearningFragment_ViewBinding fills the view fields and attaches the click listeners that lead to
 * onClick. initView sets up the adapters over the presenter's lists and the course-item listener.
 * lazyLoad triggers a refresh, which hands the presenter to
 * CustomActionController.learningRequest, and the presenter reports back through isEmpty,
 * refreshAdapter, setIvLog and successful.
 */
package com.drarovik.main.chaosw.mvp.View.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpFragment;
import com.drarovik.main.chaosw.custom.CustomActionController;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.Presenter.LearningPresenter;
import com.drarovik.main.chaosw.mvp.View.activity.ClassRecordcActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MeasurementActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MyCourseActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MyNotesActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MyQuestionBankActivity;
import com.drarovik.main.chaosw.mvp.View.activity.SubmitActivity;
import com.drarovik.main.chaosw.mvp.View.activity.TopicListActivity;
import com.drarovik.main.chaosw.mvp.View.activity.TopicRecordActivity;
import com.drarovik.main.chaosw.mvp.View.activity.WrongRecordActivity;
import com.drarovik.main.chaosw.mvp.View.adapter.CouserRecordAdapter;
import com.drarovik.main.chaosw.mvp.View.adapter.QuestionRecordAdapter;
import com.drarovik.main.chaosw.mvp.View.iview.ILearningView;
import com.drarovik.main.chaosw.util.AppToast;
import com.drarovik.main.chaosw.widget.MyActionBar;
import com.drarovik.main.chaosw.widget.MyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class LearningFragment extends MvpFragment<LearningPresenter> implements ILearningView, OnRefreshListener {

    MyActionBar mb;
    LinearLayout llMyCourse;
    LinearLayout llOfflineCourse;
    LinearLayout llLearningRecord;
    LinearLayout llMyNotes;
    LinearLayout llClasRecord;
    LinearLayout llMyQuestion;
    LinearLayout llMyCollection;
    LinearLayout llWrongTopic;
    LinearLayout llSolveProblem;
    LinearLayout llMeasurement;
    RecyclerView rvCourse;
    Button btCourse;
    RecyclerView rvQuestion;
    Button btQuestion;
    /**
     * Pull-to-refresh container; load-more is switched off in inIntRecyclerViewAdapter, so
     * onRefresh is the only request path from it.
     */
    SmartRefreshLayout mSwipeRefreshLayout;
    RelativeLayout ll_empty1;
    RelativeLayout ll_empty2;
    LinearLayout ll_norma1;
    LinearLayout ll_norma2;
    ImageView iv_log;
    CouserRecordAdapter couserRecordAdapter;
    QuestionRecordAdapter questionRecordAdapter;
    private static final String TAG = "LearningFragment";

    /**
     * Uses mSwipeRefreshLayout, rvCourse and rvQuestion, so the binding must have set them before
     * initView calls this.
     */
    private void inIntRecyclerViewAdapter() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setEnableLoadMore(false);
        MyLinearLayoutManager courseLinearLayoutManager = new MyLinearLayoutManager(mActivity);
        MyLinearLayoutManager questionLinearLayoutManager = new MyLinearLayoutManager(mActivity);

        // Scrolling is turned off on both managers, so neither list scrolls by itself.
        courseLinearLayoutManager.setScrollEnabled(false);
        questionLinearLayoutManager.setScrollEnabled(false);

        rvCourse.setLayoutManager(courseLinearLayoutManager);
        rvQuestion.setLayoutManager(questionLinearLayoutManager);
        // Each adapter is built on a presenter list field; refreshAdapter only notifies, so the
        // rows shown are whatever those lists hold at that moment.
        couserRecordAdapter = new CouserRecordAdapter(getContext(), R.layout.couse_iten4, mvpPresenter.couserrecord);
        questionRecordAdapter = new QuestionRecordAdapter(getContext(), R.layout.question_iten1, mvpPresenter.questionRecord);

        rvCourse.setAdapter(couserRecordAdapter);
        rvQuestion.setAdapter(questionRecordAdapter);

    }
    /**
     * Must run after inIntRecyclerViewAdapter because it needs couserRecordAdapter; a tapped
     * course record goes to presenter.getPayUrl.
     */
    private void intEvent() {
        couserRecordAdapter.setOnItemClickListener(record -> {
            mvpPresenter.getPayUrl(record);
        });
    }

    @Override
    protected LearningPresenter createPresenter() {
        return new LearningPresenter(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_learning;
    }

    @Override
    protected void lazyLoad() {
        // autoRefresh shows the refresh header and fires onRefresh, so the first load takes the
        // same path as a manual pull.
        mSwipeRefreshLayout.autoRefresh();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState, View v) {
        inIntRecyclerViewAdapter();
        intEvent();
    }

    @Override
    public void isEmpty(int a, int b, int c,int c1) {
        ll_empty1.setVisibility(a);
        ll_empty2.setVisibility(b);
        ll_norma1.setVisibility(c);
        ll_norma2.setVisibility(c1);
    }

    /**
     * Chooses the screen by the clicked view's id. The course row and the course button open the
     * same screen, as do the question row and the question button. Ids not listed do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            //课程学习
            case R.id.ll_my_course://我的课程
                startActivity(mActivity, MyCourseActivity.class);
                break;
            case R.id.ll_offline_course:
                startActivity(mActivity, OfflineCourseActivity.class);
                break;
            case R.id.bt_course:
                startActivity(mActivity, MyCourseActivity.class);
                break;
            case R.id.ll_learning_record:
                startActivity(mActivity, SubmitActivity.class);
                break;
            case R.id.ll_my_notes:
                startActivity(mActivity, MyNotesActivity.class);
                break;
            case R.id.ll_clas_record://课间练习记录
                startActivity(mActivity, ClassRecordcActivity.class);
                break;
            //题库学习
            case R.id.ll_my_question://我的题库
                startActivity(mActivity, MyQuestionBankActivity.class);
                break;
            case R.id.bt_question:
                startActivity(mActivity, MyQuestionBankActivity.class);
                break;
            case R.id.ll_my_collection://我的收藏
                TopicListActivity.startAction(mActivity, 5);
                break;
            case R.id.ll_wrong_topic:
                startActivity(mActivity, WrongRecordActivity.class);
                break;
            case R.id.ll_solve_problem:
                startActivity(mActivity, TopicRecordActivity.class);
                break;
            //能力评估
            case R.id.ll_measurement:
                // Passes 2 when UserDaoHelper.isFirstEvaluation() returns true, otherwise 1.
                MeasurementActivity.startAction(mActivity, UserDaoHelper.isFirstEvaluation() ? 2 :
                        1);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        CustomActionController.learningRequest(mvpPresenter);
    }

    @Override
    public void refreshAdapter() {
        // Stops the refresh indicator, then redraws both lists from their current data.
        mSwipeRefreshLayout.finishRefresh();
        couserRecordAdapter.notifyDataSetChanged();
        questionRecordAdapter.notifyDataSetChanged();
    }

    @Override
    public void setIvLog(String ivLog) {
        Log.d(TAG, "setIvLog: learningGlide 学习页面log: " + ivLog);
        // Loads the image at the given string into iv_log, and depends on the fragment being
        // attached, since getContext() returns null otherwise.
        Glide.with(getContext()).load(ivLog).into(iv_log);
    }

    @Override
    public void successful(Object o) {
        // The presenter must pass a String here; any other type makes this cast throw
        // ClassCastException.
        AppToast.showToast((String) o);
    }

}
