/*
 * Receives the server result for one evaluation record of ReviewHistoryAdapter. On success with a
 * non-empty item list, it fills a TopicResultEvent, configures the shared TopicClient singleton
 * for this record, passes the questions to TopicUtil.handleTopic and opens TopicResultActivity. A
 * progress dialog starts on subscribe, and onError and onComplete both stop it and re-enable the
 * view that was passed in.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.app.Activity;
import android.view.View;

import com.drarovik.main.chaosw.event.TopicResultEvent;
import com.drarovik.main.chaosw.mvp.model.EvaluationRecordBean;
import com.drarovik.main.chaosw.mvp.model.HttpResult;
import com.drarovik.main.chaosw.mvp.model.TopicResultBean;
import com.drarovik.main.chaosw.topic.TopicClient;
import com.drarovik.main.chaosw.topic.TopicResultActivity;
import com.drarovik.main.chaosw.topic.TopicUtil;
import com.drarovik.main.chaosw.util.ObjectUtil;
import com.drarovik.main.chaosw.util.ProgressDialogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class EvaluationResultObserver implements Observer<HttpResult<TopicResultBean>> {

    final ReviewHistoryAdapter adapter;
    final EvaluationRecordBean evaluationRecord;
    final View view;

    EvaluationResultObserver(ReviewHistoryAdapter adapter, EvaluationRecordBean evaluationRecord, View view) {
        this.adapter = adapter;
        this.evaluationRecord = evaluationRecord;
        this.view = view;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // adapter.mContext serves as the dialog context here and is cast to Activity later, so the
        // adapter must have been built with an Activity.
        ProgressDialogUtil.getInstance().startLoad(adapter.mContext, null);
    }

    @Override
    public void onNext(HttpResult<TopicResultBean> topicResultBeanHttpResult) {
        // A failed result or an empty item list opens nothing; the dialog is still closed and the
        // view re-enabled by onComplete or onError.
        if (topicResultBeanHttpResult.isSuccess()) {
            if (!ObjectUtil.isNullOrEmpty(topicResultBeanHttpResult.getResult().getItems())) {
                TopicResultBean topicResultBean = topicResultBeanHttpResult.getResult();
                TopicResultEvent topicResultEvent = new TopicResultEvent();
                // The total is errors plus right answers, so 3 wrong and 17 right give 20. Status
                // is fixed at 1 and is_paper at false for evaluation records.
                topicResultEvent
                        .setError(topicResultBean.getComplete().getError_num())
                        .setUser_time(topicResultBean.getComplete().getTime())
                        .setTotal(topicResultBean.getComplete().getError_num() + topicResultBean.getComplete().getRight_num())
                        .setUser_score(topicResultBean.getComplete().getU_score())
                        .setScore(topicResultBean.getComplete().getScore())
                        .setStatus(1)
                        .setInfo(topicResultBeanHttpResult.getResult().getInfo())
                        .setCourses(topicResultBeanHttpResult.getResult().getRecommend())
                        .setSiteBeans(topicResultBeanHttpResult.getResult().getSite())
                        .setIs_paper(false);
                // The singleton is set up before handleTopic receives it, so these values are in
                // place when the questions are processed. They are the record's paper id, name,
                // paper type and record id, plus the adapter's mode and the score.
                TopicClient.getInstance()
                        .setIsUnified(1)
                        .setCnID(String.valueOf(evaluationRecord.getPaper_id()))
                        .setCnName(evaluationRecord.getName())
                        .setUrl(null)
                        .setPam(null)
                        .setSubmit_url(null)
                        .setMode(adapter.getMode())
                        .setPracticeMode(false)
                        .setContinue(true)
                        .setTimer(0)
                        .setOldShowAnswer(false)
                        .setRord(false)
                        .setLocation(true)
                        .setDialog(false)
                        .setSubjectId(null)
                        .setScore(topicResultBean.getComplete().getScore())
                        .setRealType(evaluationRecord.getPaper_type())
                        .setRecordId(String.valueOf(evaluationRecord.getId()));
                //处理题目
                TopicUtil.handleTopic(TopicClient.getInstance(), topicResultBeanHttpResult.getResult().getItems());

                // The same event goes to handleTopicResult first and then to startAction.
                TopicUtil.handleTopicResult(topicResultEvent);
                TopicResultActivity.startAction(topicResultEvent, (Activity) adapter.mContext, false);
            }
        }

    }

    @Override
    public void onError(Throwable throwable) {
        // Re-enables the view so the user can tap again after a failure.
        view.setEnabled(true);
        ProgressDialogUtil.getInstance().stopLoad();
    }

    @Override
    public void onComplete() {
        view.setEnabled(true);
        ProgressDialogUtil.getInstance().stopLoad();
    }
}
