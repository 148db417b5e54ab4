/*
 * Receives the server result for a Learning.TikuBean record of QuestionRecordAdapter. On success
 * with a non-empty item list, it builds a TopicResultEvent, sets practice mode on the shared
 * TopicClient, passes the questions to TopicUtil.handleTopic and opens TopicResultActivity. Unlike
 * EvaluationResultObserver, it shows no progress dialog and sets no other TopicClient fields, so
 * handleTopic uses whatever the singleton already holds. onError and onComplete re-enable the view
 * that was passed in.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.app.Activity;
import android.view.View;

import com.drarovik.main.chaosw.event.TopicResultEvent;
import com.drarovik.main.chaosw.mvp.model.HttpResult;
import com.drarovik.main.chaosw.mvp.model.Learning;
import com.drarovik.main.chaosw.mvp.model.TopicResultBean;
import com.drarovik.main.chaosw.topic.TopicClient;
import com.drarovik.main.chaosw.topic.TopicResultActivity;
import com.drarovik.main.chaosw.topic.TopicUtil;
import com.drarovik.main.chaosw.util.ObjectUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class TikuResultObserver implements Observer<HttpResult<TopicResultBean>> {

    final QuestionRecordAdapter adapter;
    final Learning.TikuBean tikuBean;
    final View view;

    TikuResultObserver(QuestionRecordAdapter adapter, Learning.TikuBean tikuBean, View view) {
        this.adapter = adapter;
        this.tikuBean = tikuBean;
        this.view = view;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(HttpResult<TopicResultBean> topicResultBeanHttpResult) {
        if (topicResultBeanHttpResult.isSuccess()) {
            if (!ObjectUtil.isNullOrEmpty(topicResultBeanHttpResult.getResult().getItems())) {
                TopicResultBean topicResultBean = topicResultBeanHttpResult.getResult();
                TopicResultEvent topicResultEvent = new TopicResultEvent();
                // is_paper comes from the record, and the total is errors plus right answers, so 2
                // and 8 give 10.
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
                        .setIs_paper(tikuBean.isPaper());
                //用时为0时设为练习模式
                TopicClient.getInstance().setPracticeMode(topicResultEvent.getUser_time() <= 0);
                //处理题目
                TopicUtil.handleTopic(TopicClient.getInstance(), topicResultBeanHttpResult.getResult().getItems());

                TopicUtil.handleTopicResult(topicResultEvent);
                // adapter.mContext is cast to Activity, so the adapter must have been built with
                // an Activity context.
                TopicResultActivity.startAction(topicResultEvent, (Activity) adapter.mContext, false);
            }
        }

    }

    @Override
    public void onError(Throwable throwable) {
        // On failure the view only becomes tappable again; the user sees no message.
        view.setEnabled(true);
    }

    @Override
    public void onComplete() {
        view.setEnabled(true);
    }
}
