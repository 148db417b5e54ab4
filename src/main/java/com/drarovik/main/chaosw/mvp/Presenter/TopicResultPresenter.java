/*
 * Binds the topic result view to BasePresenter and adds no behavior of its own.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.mvp.View.iview.ITopicResultView;

public class TopicResultPresenter extends BasePresenter<ITopicResultView> {
    public TopicResultPresenter(ITopicResultView mvpView) {
        super(mvpView);
    }
}
