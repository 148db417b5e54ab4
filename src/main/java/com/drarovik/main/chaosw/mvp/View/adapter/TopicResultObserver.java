/*
 * Handles the server reply for a paper's results. When the reply succeeds and has questions, it
 * builds a TopicResultEvent from the completion stats, loads the questions and the event through
 * TopicUtil, and opens TopicResultActivity. In every case the tapped view is re-enabled when the
 * stream completes or fails.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.app.Activity;
import android.view.View;

import com.drarovik.main.chaosw.event.TopicResultEvent;
import com.drarovik.main.chaosw.mvp.model.HttpResult;
import com.drarovik.main.chaosw.mvp.model.TopicResultBean;
import com.drarovik.main.chaosw.topic.TopicClient;
import com.drarovik.main.chaosw.topic.TopicResultActivity;
import com.drarovik.main.chaosw.topic.TopicUtil;
import com.drarovik.main.chaosw.util.ObjectUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class TopicResultObserver implements Observer<HttpResult<TopicResultBean>> {
    final PaperTableAdapter tableAdapter;
    final View view;

    TopicResultObserver(PaperTableAdapter tableAdapter, View view) {
        this.tableAdapter = tableAdapter;
        this.view = view;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(HttpResult<TopicResultBean> tHttpResult) {

        // A failed reply, or one without items, opens nothing and shows no message.
        if (tHttpResult.isSuccess() && !ObjectUtil.isNullOrEmpty(tHttpResult.getResult().getItems())) {
            TopicResultBean resultBean = tHttpResult.getResult();
            TopicResultEvent event = new TopicResultEvent();
            // The total is errors plus correct answers, so 3 wrong and 7 right gives 10; the
            // status is set to 1 and the result is marked as a paper.
            event.setError(resultBean.getComplete().getError_num()).setUser_time(resultBean.getComplete().getTime()).setTotal(resultBean.getComplete().getError_num() + resultBean.getComplete().getRight_num()).setUser_score(resultBean.getComplete().getU_score())
                    .setScore(resultBean.getComplete().getScore()).setStatus(1).setInfo(tHttpResult.getResult().getInfo()).setCourses(tHttpResult.getResult().getRecommend())
                    .setSiteBeans(tHttpResult.getResult().getSite()).setIs_paper(true);

            // A recorded time of 0 or less puts the client in practice mode, and any positive time
            // turns it off.
            TopicClient.getInstance().setPracticeMode(event.getUser_time() > 0 ? false : true);

            TopicUtil.handleTopic(TopicClient.getInstance(), tHttpResult.getResult().getItems());
            TopicUtil.handleTopicResult(event);

            // The adapter's context is cast to Activity, so the adapter must have been built with
            // an Activity.
            TopicResultActivity.startAction(event, (Activity) tableAdapter.mContext, false);
        }
    }

    @Override
    public void onError(Throwable e) {

        view.setEnabled(true);
    }

    @Override
    public void onComplete() {

        view.setEnabled(true);
    }
}
