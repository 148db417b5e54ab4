/*
 * Lists assessment history records with time, name, wrong count, score and accuracy; the look
 * button fetches the record's detail and passes it to EvaluationResultObserver together with this
 * adapter and the button. mParam1 holds the assessment type label that getMode turns into a
 * numeric mode.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;
import android.view.View;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseCommonAdapter;
import com.drarovik.main.chaosw.mvp.model.EvaluationRecordBean;
import com.drarovik.main.chaosw.net.HttpClient;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * explain:评测历史adapter
 */
public class ReviewHistoryAdapter extends BaseCommonAdapter<EvaluationRecordBean> {
    /**
     * Assessment type label; must be non-null because getMode switches on it.
     */
    private String mParam1;


    public ReviewHistoryAdapter(Context context, String param1) {
        super(context, R.layout.review_history_iten, new ArrayList<>());
        mParam1 = param1;

    }

    public ReviewHistoryAdapter(Context context, String param1, List<EvaluationRecordBean> datas) {
        super(context, R.layout.review_history_iten, datas);
        mParam1 = param1;
    }

    private void getEvaluationDetail(EvaluationRecordBean e, View v) {
        // Disabled so repeated taps cannot send several detail requests at once.
        v.setEnabled(false);
        HttpClient.getRxRestService().getEvaluationDetail(e.getId()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EvaluationResultObserver(this, e,v));
    }

    /**
     * Maps the label to a mode code: 首次测评 gives 10, 全真测评 11, 阶段测评 12, and any other label 13; a
     * null label throws NullPointerException, as a switch on a String does.
     */
    public int getMode() {
        switch (mParam1) {
            case "首次测评":
                return 10;
            case "全真测评":
                return 11;
            case "阶段测评":
                return 12;
            default:
                return 13;

        }
    }


    @Override
    protected void convert(ViewHolder viewHolder, EvaluationRecordBean item, int position) {
        viewHolder.setText(R.id.tv_time, item.getCreate_time());
        viewHolder.setText(R.id.tv_name, item.getName());
        viewHolder.setText(R.id.tv_wrong, "错题数：" + item.getError_num());
        viewHolder.setText(R.id.tv_score, "分数：" + item.getScore());
        viewHolder.setText(R.id.tv_accuracy, "正确率：" + item.getRight_rate());
        // Each tap requests the detail afresh; nothing is cached on the row.
        viewHolder.setOnClickListener(R.id.btn_look, v -> getEvaluationDetail(item, v));
    }
}
