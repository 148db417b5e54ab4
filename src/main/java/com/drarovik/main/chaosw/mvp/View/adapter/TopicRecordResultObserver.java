/*
 * Receives the server result for one TopicRecordBean of TopicRecordAdapter. On success with a
 * non-empty item list, it builds a TopicResultEvent, sets practice mode on the shared TopicClient
 * from the recorded time, passes the questions to TopicUtil.handleTopic and opens
 * TopicResultActivity. onError prints and logs the failure, and both onError and onComplete
 * re-enable the view that was passed in.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.drarovik.main.chaosw.event.TopicResultEvent;
import com.drarovik.main.chaosw.mvp.model.HttpResult;
import com.drarovik.main.chaosw.mvp.model.TopicRecordBean;
import com.drarovik.main.chaosw.mvp.model.TopicResultBean;
import com.drarovik.main.chaosw.topic.TopicClient;
import com.drarovik.main.chaosw.topic.TopicResultActivity;
import com.drarovik.main.chaosw.topic.TopicUtil;
import com.drarovik.main.chaosw.util.ObjectUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class TopicRecordResultObserver implements Observer<HttpResult<TopicResultBean>> {
    final TopicRecordAdapter adapter;
    final TopicRecordBean recordBean;
    final View view;

    TopicRecordResultObserver(TopicRecordAdapter adapter, TopicRecordBean recordBean, View view) {
        this.adapter = adapter;
        this.recordBean = recordBean;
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
                // is_paper is read from the record, and the total is errors plus right answers, so
                // 5 and 15 give 20.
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
                        .setIs_paper(recordBean.is_paper());
                //用时为0时设为练习模式
                TopicClient.getInstance().setPracticeMode(topicResultEvent.getUser_time() <= 0);
                //处理题目
                TopicUtil.handleTopic(TopicClient.getInstance(), topicResultBeanHttpResult.getResult().getItems());

                TopicUtil.handleTopicResult(topicResultEvent);
                // adapter.mContext must be an Activity for this cast to succeed.
                TopicResultActivity.startAction(topicResultEvent, (Activity) adapter.mContext, false);
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // The failure goes only to the stack trace and the log with a fixed message; the user sees
        // nothing beyond the view becoming tappable again.
        throwable.printStackTrace();
        LogUtils.a("onError: 获取历史数据失败");
        view.setEnabled(true);
    }

    @Override
    public void onComplete() {
        view.setEnabled(true);
    }
}
