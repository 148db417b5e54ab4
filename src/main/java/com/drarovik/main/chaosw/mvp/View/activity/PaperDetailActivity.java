/*
 * Loads a paper by the id passed in the intent. It shows the paper's name, year, type, score,
 * duration, question count and section list, and then reveals the mode buttons. Loading runs
 * through the refresh layout: onInvoke starts a refresh, its listener asks PaperDetailPresenter
 * for the paper, and returnPaperDetail ends the refresh. Either mode button sets up the
 * TopicClient instance and opens TopicActivity. Views are not looked up here, so the fields must
 * be bound before initView runs.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.mvp.Presenter.PaperDetailPresenter;
import com.drarovik.main.chaosw.mvp.View.adapter.PatternAdapter;
import com.drarovik.main.chaosw.mvp.View.iview.PaperDetailView;
import com.drarovik.main.chaosw.mvp.model.PaperBean;
import com.drarovik.main.chaosw.net.Api;
import com.drarovik.main.chaosw.topic.TopicActivity;
import com.drarovik.main.chaosw.topic.TopicClient;
import com.drarovik.main.chaosw.widget.MyActionBar;
import com.drarovik.main.chaosw.widget.NonScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 试卷详情：练习模式/考试模式
 */
public class PaperDetailActivity extends MvpActivity<PaperDetailPresenter> implements PaperDetailView {

    MyActionBar actionBar;
    TextView tvName;
    TextView tvYear;
    TextView tvType;
    TextView tvScore;
    TextView tvTime;
    TextView tvNumber;
    NonScrollListView listView;
    ScrollView scrollView;
    SmartRefreshLayout refresh;
    TextView tvPracticeMode;
    TextView tvExamMode;
    LinearLayout llBottom;

    /**
     * Kept so that the refresh listener and startTopic use the same id.
     */
    private String paperId;
    /**
     * Null until the first successful load; startTopic does nothing while it is null.
     */
    private PaperBean paper;

    /**
     * Callers set CnID, CnName, RealType and mode 1 on TopicClient first.
     */
    public static void startAction(String paperId, Context context) {
        Intent intent = new Intent(context, PaperDetailActivity.class);
        intent.putExtra("paperId", paperId);
        context.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_paper_detail;
    }

    @Override
    protected PaperDetailPresenter createPresenter() {
        return new PaperDetailPresenter(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        paperId = getIntent().getStringExtra("paperId");
        actionBar.setTitle("试卷详情");
        // The mode buttons stay hidden until a paper has loaded.
        llBottom.setVisibility(View.GONE);
        // Only pull-to-refresh is used; this screen has no paging.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(refreshLayout -> mvpPresenter.getPaperDetail(paperId));
    }

    @Override
    protected void onInvoke() {
        // autoRefresh shows the refresh animation and fires the listener set in initView, which
        // performs the load.
        refresh.autoRefresh();
    }

    @Override
    public void returnPaperDetail(PaperBean paperbean) {
        // The refresh finishes before the null check, so a failed load does not leave the spinner
        // running.
        refresh.finishRefresh();
        // On null, the previous paper, texts and buttons stay as they were.
        if (paperbean == null) return;
        paper = paperbean;
        tvName.setText(paperbean.getName());
        tvYear.setText("年份：" + paperbean.getYear());
        tvType.setText("类型：" + paperbean.getType_name());
        tvScore.setText("总分：" + paperbean.getScore() + "分");
        tvTime.setText("时长：" + paperbean.getTime() + "分钟");
        tvNumber.setText("题数：" + paperbean.getNum() + "题");
        // Without a section list, the list view keeps whatever adapter it already had.
        if (paperbean.getType_introduction() != null)
            listView.setAdapter(new PatternAdapter(mContext, paperbean.getType_introduction()));
        llBottom.setVisibility(View.VISIBLE);
    }

    /**
     * Handles the two mode buttons and the back arrow; other ids are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_practice_mode:
                startTopic(true);
                break;
            case R.id.tv_exam_mode:
                startTopic(false);
                break;
            case R.id.iv_back_left:
                finish();
                break;
        }
    }

    /**
     * Practice has no timer; the exam runs against the paper's time (minutes).
     */
    private void startTopic(boolean practice) {
        if (paper == null) return;
        // The paper id goes both into the request parameters and into CnID.
        Map<String, Object> pam = new HashMap<>();
        pam.put("paperId", paperId);
        // Earlier topic state is reset: no current or behind topic, index 0, no continuing, no
        // subject or record id. The attempt therefore starts at the first question. For a
        // 120-minute exam the timer is 120 × 60000 = 7,200,000 ms, computed in long, while
        // practice passes 0.
        TopicClient.getInstance().setmTopic(null)
                .setBehindTopic(null)
                .setIsUnified(0)
                .setCurrentIndex(0)
                .setCnID(paperId)
                .setUrl(Api.PAPER_URL)
                .setPam(pam)
                .setSubmit_url(Api.SUBMIT_PAPER_URL)
                .setMode(1)
                .setPracticeMode(practice)
                .setContinue(false)
                .setTimer(practice ? 0L : paper.getTime() * 60000L)
                .setScore(paper.getScore())
                .setOldShowAnswer(false)
                .setRord(false)
                .setLocation(false)
                .setDialog(true)
                .setSubjectId(null)
                .setRecordId(null);
        // TopicActivity is started without extras, so everything it needs must already be set on
        // TopicClient.
        startActivity(new Intent(mContext, TopicActivity.class));
    }
}
