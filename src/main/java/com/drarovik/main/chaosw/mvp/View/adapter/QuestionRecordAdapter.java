/*
 * Lists a user's question bank records, each either a paper or a knowledge practice, with counts,
 * score and time. The first button retests a paper through PaperDetailActivity or restarts
 * knowledge practice in TopicActivity; the second fetches record statistics and hands them to
 * TikuResultObserver. Both buttons rewrite the shared TopicClient singleton before acting, so the
 * fields they set decide how the next topic screen loads and submits.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseCommonAdapter;
import com.drarovik.main.chaosw.mvp.View.activity.PaperDetailActivity;
import com.drarovik.main.chaosw.mvp.model.Learning;
import com.drarovik.main.chaosw.net.HttpClient;
import com.drarovik.main.chaosw.topic.TopicActivity;
import com.drarovik.main.chaosw.topic.TopicClient;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;

/**
 * explain:题库记录adapter
 */
public class QuestionRecordAdapter extends BaseCommonAdapter<Learning.TikuBean> {
    /**
     * Takes a raw List, so element types are not checked at compile time; every element must be a
     * Learning.TikuBean or binding fails with a ClassCastException.
     */
    public QuestionRecordAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    private void getRecordStatistics(Learning.TikuBean tikuBean, View v) {
        // Disabled so a second tap cannot send another request while this one runs.
        v.setEnabled(false);
        // The record type sent is paper or knowledge according to isPaper, so the same record id
        // is looked up under the matching kind.
        HttpClient.getRxRestService().getRecordStatistics(tikuBean.isPaper()?"paper":"knowledge",tikuBean.getRecord_id()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TikuResultObserver(this, tikuBean,v));
    }

    @Override
    protected void convert(ViewHolder viewHolder, Learning.TikuBean item, int position) {
        viewHolder.setText(R.id.tv_title_ite1,item.getName());
        viewHolder.setText(R.id.tv_total_ite1,"共"+item.getItem_num()+"题");
        viewHolder.setText(R.id.tv_right_ite1,"做对："+item.getRight_num()+"题");
        viewHolder.setText(R.id.tv_score_ite1,"得分："+item.getScore()+"分");
        viewHolder.setText(R.id.tv_time_ite1,"时间："+item.getCreate_time());
        // Paper records offer a retest labelled 重测, knowledge records a practice labelled 练习.
        viewHolder.setText(R.id.bt1_ite1,item.isPaper()?"重测":"练习");
        viewHolder.getView(R.id.bt1_ite1).setOnClickListener(v->{
            if (item.isPaper()) {
                // The paper branch sets only name, id, real type and mode, leaving other singleton
                // fields as they were.
                TopicClient.getInstance().
                        setCnName(item.getName()).
                        setCnID(item.getId() + "").
                        setRealType(item.getType()).
                        setMode(1);
                PaperDetailActivity.startAction(item.getId() + "", mContext);
            }else {
                // Knowledge practice loads questions from chapter/get_list keyed by the record's
                // item id and submits to chapter/submit in mode 0, with location and dialog turned
                // on, unlike the mode-1 result setup below.
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", item.getId());
                // setmTopic(null) clears any topic list left in the singleton by an earlier
                // screen.
                TopicClient.getInstance().
                        setmTopic(null).
                        setIsUnified(0).
                        setCurrentIndex(0).
                        setCnID(item.getId() + "").
                        setCnName(item.getName()).
                        setUrl("chapter/get_list").
                        setPam(map).
                        setSubmit_url("chapter/submit").
                        setMode(0).
                        setPracticeMode(true).
                        setContinue(true).
                        setTimer(0L).
                        setOldShowAnswer(false).
                        setRord(false).
                        setLocation(true).
                        setDialog(true).
                        setSubjectId(null).
                        setRealType(item.getType()).
                        setRecordId(item.getRecord_id()+"");
                mContext.startActivity(new Intent(mContext, TopicActivity.class));
            }
        });
        viewHolder.getView(R.id.bt2_ite1).setOnClickListener(v->{
            // Same result setup as the result button in PaperTableAdapter, except that id and
            // record id are turned into strings here.
            TopicClient.getInstance().
                    setIsUnified(1).
                    setCurrentIndex(0).
                    setCnID(item.getId() + "").
                    setCnName(item.getName()).
                    setUrl(null).
                    setPam(null).
                    setSubmit_url(null).
                    setMode(1).
                    setPracticeMode(true).
                    setContinue(true).
                    setTimer(0L).
                    setRord(false).
                    setLocation(false).
                    setDialog(false).
                    setSubjectId(null).
                    setRealType(item.getType()).
                    setRecordId(item.getRecord_id()+"");
            // The statistics request goes out only after the singleton is fully set, so
            // TikuResultObserver sees the new values.
            getRecordStatistics(item,v);
        });

    }
}
