/*
 * Runs the stage-assessment screen: it loads the subjects with their sections, lets the user pick
 * sections, and starts a timed quiz on them. initView builds the section list and subject spinner,
 * then asks the presenter for data, which returns through returnEvaluationknowledge. That callback
 * fills the spinner and shows the first subject's sections. onClick, reached through the binding's
 * listeners, opens the spinner, launches the quiz or closes the page. Before the quiz starts, the
 * shared TopicClient is loaded with the checked section ids and the current subject_id.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.SizeUtils;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.mvp.Presenter.PhaseMeasurementPresenter;
import com.drarovik.main.chaosw.mvp.View.adapter.PhaseMeasurementAdaper;
import com.drarovik.main.chaosw.mvp.View.iview.PhaseMeasurementView;
import com.drarovik.main.chaosw.mvp.model.EvaluationSectionBean;
import com.drarovik.main.chaosw.topic.TopicActivity;
import com.drarovik.main.chaosw.topic.TopicClient;
import com.drarovik.main.chaosw.util.AppToast;
import com.drarovik.main.chaosw.util.ObjectUtil;
import com.drarovik.main.chaosw.widget.CustomSpinner;
import com.drarovik.main.chaosw.widget.MyActionBar;
import com.drarovik.main.chaosw.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 阶段测评页面
 */
public class PhaseMeasurementActivity extends MvpActivity<PhaseMeasurementPresenter> implements PhaseMeasurementView {
    /**
     * These views are set by PhaseMeasurementActivity_ViewBinding, not in this class, and stay
     * null until that binding has run.
     */
    SuperTextView sptvSubject;
    MyActionBar mb;
    RecyclerView rvContent;
    SuperButton btnStart;

    private CustomSpinner spinner;
    /**
     * Id of the subject whose sections are listed; it is null when the server returns no subjects,
     * and it is handed to TopicClient when a quiz starts.
     */
    String subject_id;
    PhaseMeasurementAdaper phaseMeasurementAdaper;

    public static void startAction(Context context) {
        Intent intent = new Intent(context, PhaseMeasurementActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected PhaseMeasurementPresenter createPresenter() {
        return new PhaseMeasurementPresenter(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_phase_measurement;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        initAdapter();
        initEvent();
        initData();
    }

    private void initAdapter() {
        rvContent.setLayoutManager(new LinearLayoutManager(PhaseMeasurementActivity.this));
        rvContent.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL));
        phaseMeasurementAdaper = new PhaseMeasurementAdaper(mContext);
        rvContent.setAdapter(phaseMeasurementAdaper);
        // The spinner starts with an empty list and is filled in returnEvaluationknowledge; its
        // item clicks go to PhaseMeasurementSubjectClickListener.
        spinner = new CustomSpinner(mContext, new PhaseMeasurementSectionAdapter(PhaseMeasurementActivity.this, mContext, R.layout.normal_textview, new ArrayList<>()));
        spinner.setItemOnClickListener(new PhaseMeasurementSubjectClickListener(this));
    }

    private void initEvent() {

    }

    private void initData() {
        // The result comes back asynchronously through returnEvaluationknowledge, so the list and
        // spinner are empty until then.
        getMvpPresenter().getEvaluationknowledge();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sptv_subject:  //选择科目
                // Caps the popup height once the list is long: with 6 subjects it is 150dp and
                // scrolls, while with 5 or fewer it wraps its content.
                spinner.show(view, view.getWidth(), spinner.size() > 5 ? SizeUtils.dp2px(150.0F) : ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            case R.id.btn_start:  //开始测评
                // Stops here with a toast when no section is checked, so a quiz never starts with
                // an empty id list.
                if (!phaseMeasurementAdaper.hasCheck()) {
                    AppToast.showToast("请先选择要测评的章节");
                    return;
                }
                Map<String, Object> parem = new HashMap<>();
                // The checked section ids become the "ids" parameter of the request to
                // assess/knowledge_items.
                parem.put("ids", phaseMeasurementAdaper.getCheckId());
                // TopicClient is a shared instance, so every setting here is written before
                // TopicActivity is started; a setting left out keeps whatever value an earlier
                // screen stored.
                TopicClient.getInstance()
                        .setIsUnified(-1) //是否统一限时
                        .setCurrentIndex(0) //首位题号
                        .setCnID(null)   //章节ID
                        .setCnName(null) //章节名称
                        .setUrl("assess/knowledge_items") //URL
                        .setPam(parem)  //POST请求posParam
                        .setSubmit_url("assess/submit") //试卷提交URL
                        .setMode(12)
                        .setPracticeMode(false)  //是否练习模式
                        .setContinue(false)  //继续考试
                        .setTimer(0)  //时间（真题）
                        .setOldShowAnswer(false)  //显示答案
                        .setRord(false)
                        .setLocation(true) //定位标识
                        .setDialog(true) //弹窗在转到交卷页面
                        .setSubjectId(subject_id)  //科目ID
                        .setScore(0) //分数
                        .setRealType(0) //真题专项
                        .setRecordId(null); //记录ID
                mContext.startActivity(new Intent(mContext, TopicActivity.class));
                break;
            case R.id.iv_back_left:   //返回
                finish();
                break;
        }
    }

    @Override
    public void returnEvaluationknowledge(List<EvaluationSectionBean> data) {
        // Closes an open spinner first so that it never shows entries from before the refresh.
        if (spinner != null && spinner.isShowing())
            spinner.dismiss();
        // An empty or null result resets the subject, its label and the section list, so no stale
        // sections can be started.
        if (ObjectUtil.isNullOrEmpty(data)) {
            spinner.clear();
            subject_id = null;
            sptvSubject.setLeftString("");
            phaseMeasurementAdaper.clear();
        } else {
            spinner.replaceAll(data);
            // The first subject is preselected: its id, its title and its sections become the
            // current selection.
            subject_id = String.valueOf(data.get(0).getSubject_id());
            sptvSubject.setLeftString(data.get(0).getTitle());
            phaseMeasurementAdaper.replaceAll(data.get(0).getKnowledge());
        }
    }
}
