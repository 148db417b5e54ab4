/*
 * Shows the smart-evaluation entry screen in one of two modes, FIRST or OTHER, taken from the
 * "type" extra. initView reads the mode and lays out the matching views. It then builds one shared
 * spinner and, if a user is logged in, asks MeasurementPresenter to load data. The presenter's
 * exams and subjects lists feed the spinner, and refreshAdapter opens a purchase prompt when the
 * exam list is empty. onClick handles every tappable view: it opens the spinner, leaves, abandons
 * the first evaluation or opens history, or sets up the shared TopicClient instance and starts a
 * question screen for the chosen subject.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.SizeUtils;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseSpinnerAdapter;
import com.drarovik.main.chaosw.base.MvpActivity;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.mvp.Presenter.MeasurementPresenter;
import com.drarovik.main.chaosw.mvp.View.iview.IMeasurement;
import com.drarovik.main.chaosw.topic.TopicActivity;
import com.drarovik.main.chaosw.topic.TopicClient;
import com.drarovik.main.chaosw.util.AppToast;
import com.drarovik.main.chaosw.util.ObjectUtil;
import com.drarovik.main.chaosw.widget.Dialog.CommonDialog;
import com.drarovik.main.chaosw.widget.MyActionBar;
import com.drarovik.main.chaosw.widget.CustomSpinner;

import java.util.HashMap;
import java.util.Map;

public class MeasurementActivity extends MvpActivity<MeasurementPresenter> implements IMeasurement  {

    /**
     * Values for the "type" extra; initView falls back to OTHER when the extra is missing.
     */
    public static final int FIRST = 1;
    public static final int OTHER = 2;

    SuperTextView tvExam;
    SuperTextView tvSubject;
    MyActionBar actionBar;
    Button tvActionRight;
    TextView tvTitle;
    TextView tvDesc;
    Button btnFirst;
    Button btnPractice;
    Button btnExam;
    LinearLayout llOther;

    String examId;
    String subjectId;
    private int TYPE;// FIRST or OTHER, read from the "type" extra
    private BaseSpinnerAdapter spinnerAdapter;
    /**
     * One spinner and one adapter serve both the exam list and the subject list; onClick swaps the
     * contents with replaceAll before each show.
     */
    CustomSpinner spinner;

    /**
     * type should be FIRST or OTHER; any other value matches neither case in initUi, so the title,
     * texts and button visibility stay as the layout defines them.
     */
    public static void startAction(Context context, int type){
        Intent intent=new Intent(context,MeasurementActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    /**
     * Shown when no question bank has been bought: offers to buy one, otherwise leaves the screen.
     */
    private void Warning() {
        // Neither button lets the user stay. Cancel finishes the activity, and buy opens
        // MainActivity with 2 and then finishes. The dialog cannot be dismissed by back or by
        // outside taps.
        new CommonDialog.Builder(mContext)
                .setContent("您还未购买相关题库，无法进行智能测评！")
                .setNegativeButton("取消", iDialog -> {
                    iDialog.dismiss();
                    finish();
                })
                .setPositiveButton("购买题库" , iDialog -> {
                    iDialog.dismiss();
                    MainActivity.startAction(mContext, 2);
                    finish();
                })
                .setBuildChildListener((dialog, view, layoutRes) -> {
                    // Adds 60dp of padding, converted to pixels, above and below the message text.
                    view.findViewById(R.id.dialog_content).setPadding(0, SizeUtils.dp2px(60.0F), 0, SizeUtils.dp2px(60.0F));
                })
                .setCancelableOutSide(false)
                .setCancelable(false)
                .show();
    }

    @Override
    protected void initView(@Nullable Bundle save) {

        // The mode must be read before initUi, which switches on it.
        TYPE = getIntent().getIntExtra("type", OTHER);

        initUi();
        // initEvent must run before any click reaches onClick, since the exam and subject cases
        // use spinner and spinnerAdapter directly.
        initEvent();
        initData();
    }

    private void initData() {
        // Without a logged-in user no request is sent to the presenter.
        if (UserDaoHelper.isLogin()) {
            getMvpPresenter().request();
        }
    }

    private void initEvent() {
        spinnerAdapter = new BaseSpinnerAdapter(mContext, R.layout.normal_textview);
        spinner = new CustomSpinner(mContext, spinnerAdapter);
        spinner.setItemOnClickListener(new MeasurementSubjectSpinnerListener(this));
    }
    /**
     * Sets up the screen for a first evaluation or for a later one.
     */
    private void initUi() {
        switch (TYPE) {
            case FIRST:
                // In FIRST mode the right action abandons the evaluation, the back arrow is hidden
                // and only the single start button shows. OTHER shows the back arrow, a history
                // action and the two-button row in llOther.
                actionBar.setTvRight("放弃测评");
                actionBar.setVisibility(R.id.iv_back_left, false);
                tvTitle.setText("首次测评");
                tvDesc.setText(getResources().getString(R.string.first_test_desc));
                llOther.setVisibility(View.GONE);
                btnFirst.setVisibility(View.VISIBLE);
                break;
            case OTHER:
                actionBar.setTvRight("测评历史");
                actionBar.setVisibility(R.id.iv_back_left, true);
                tvTitle.setText("智能测评");
                tvDesc.setText(getResources().getString(R.string.other_test_desc));
                llOther.setVisibility(View.VISIBLE);
                btnFirst.setVisibility(View.GONE);
                break;
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_exam:
                // Nothing opens until the presenter has exams to list.
                if (ObjectUtil.isNullOrEmpty(getMvpPresenter().exams)){
                    return;
                }
                spinner.replaceAll(getMvpPresenter().exams);
                // Lists of more than five items get a fixed 150dp height, and five or fewer wrap
                // their content. For example, 6 exams give dp2px(150) and 3 give WRAP_CONTENT.
                spinner.show(view, view.getWidth(), spinnerAdapter.getSize() > 5 ? SizeUtils.dp2px(150.0F) : ViewGroup.LayoutParams.WRAP_CONTENT);

                break;
            case R.id.tv_subject:
                // Subjects are offered only once examId holds a value.
                if (ObjectUtil.isNullOrEmpty(examId)){
                    return;
                }
                spinner.replaceAll(getMvpPresenter().subjects);
                spinner.show(view, view.getWidth(), spinnerAdapter.getSize() > 5 ? SizeUtils.dp2px(150.0F) : ViewGroup.LayoutParams.WRAP_CONTENT);

                break;
            case R.id.iv_back_left:
                finish();
                break;
            case R.id.tv_back_right:
                // The same right-hand button means abandon in FIRST mode and evaluation history in
                // every other mode. Abandoning is handled by the presenter, whose answer arrives
                // in alterEvaluationResult.
                switch (TYPE) {
                    case FIRST:
                        getMvpPresenter().alterEvaluation();
                        break;
                    default:
                        ReviewHistoryActivity.startAction(mContext);
                        break;
                }
                break;
            case R.id.btn_first:
                // All three start buttons require a chosen subject and otherwise only show a
                // prompt toast.
                if (ObjectUtil.isNullOrEmpty(subjectId)) {
                    AppToast.showToast("请先选择要测评的科目");
                    return;
                }

                Map<String , Object> map = new HashMap<>();
                map.put("id", subjectId);
                // Resets the shared TopicClient for a new run: no current topic, index 0, no timer
                // and score 0. Questions are fetched from assess/test with id set to subjectId,
                // and answers go to assess/submit. The Intent below carries no extras, so
                // everything for the run is left on this instance.
                TopicClient.getInstance().setmTopic(null)
                        .setBehindTopic(null)
                        .setIsUnified(-1)
                        .setCurrentIndex(0)
                        .setCnID(null)
                        .setCnName(null)
                        .setUrl("assess/test")
                        .setPam(map)
                        .setSubmit_url("assess/submit")
                        .setMode(10)
                        .setPracticeMode(false)
                        .setContinue(false)
                        .setTimer(0)
                        .setOldShowAnswer(false)
                        .setRord(false)
                        .setLocation(true)
                        .setDialog(true)
                        .setSubjectId(subjectId)
                        .setScore(0)
                        .setRealType(0)
                        .setRecordId(null);
                mContext.startActivity(new Intent(mContext , TopicActivity.class));


                break;
            case R.id.btn_qz_evaluation:
                if (ObjectUtil.isNullOrEmpty(subjectId)) {
                    AppToast.showToast("请先选择要测评的科目");
                    return;
                }

                Map<String , Object> map2 = new HashMap<>();
                map2.put("id" , subjectId);
                // Same setup as the btn_first case except for mode 11 in place of 10.
                TopicClient.getInstance().setmTopic(null)
                        .setBehindTopic(null)
                        .setIsUnified(-1)
                        .setCurrentIndex(0)
                        .setCnID(null)
                        .setCnName(null)
                        .setUrl("assess/test")
                        .setPam(map2)
                        .setSubmit_url("assess/submit")
                        .setMode(11)
                        .setPracticeMode(false)
                        .setContinue(false)
                        .setTimer(0)
                        .setOldShowAnswer(false)
                        .setRord(false)
                        .setLocation(true)
                        .setDialog(true)
                        .setSubjectId(subjectId)
                        .setScore(0)
                        .setRealType(0)
                        .setRecordId(null);
                mContext.startActivity(new Intent(mContext , TopicActivity.class));

                break;
            case R.id.btn_jd_evaluation:
                if (ObjectUtil.isNullOrEmpty(subjectId)) {
                    AppToast.showToast("请先选择要测评的科目");
                    return;
                }

                // Only the topic, mode 12 and practice mode are set here; every other TopicClient
                // setting keeps the value it already holds when PhaseMeasurementActivity starts.
                TopicClient.getInstance().setmTopic(null)
                        .setMode(12)
                        .setPracticeMode(true);
                PhaseMeasurementActivity.startAction(mContext);

                break;
        }
    }








    @Override
    public void successful(Object o) {

    }

    @Override
    public void refreshAdapter() {
        // When the presenter's exam list is null or empty, the blocking Warning dialog is shown
        // instead of any list.
        if (ObjectUtil.isNullOrEmpty(getMvpPresenter().exams)) {
            Warning();

        }
    }

    @Override
    public void alterEvaluationResult(boolean result) {
        // The result flag is not checked: MainActivity opens with 0 and this screen closes either
        // way.
        MainActivity.startAction(mContext, 0);
        finish();
    }

    @Override
    protected MeasurementPresenter createPresenter() {
        return new MeasurementPresenter(this);
    }

    @Override
    protected int setLayout() {

        return R.layout.activity_measurement;
    }

}
