/*
 * Declares callbacks extending BaseView that report three boolean outcomes and deliver a
 * TopicResultEvent after submission.
 */
package com.drarovik.main.chaosw.topic;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.event.TopicResultEvent;

interface TopicView extends BaseView {
    void delWrong(boolean isSuccess);
    void collect(boolean isSuccess);
    void cancalCollect(boolean isSuccess);
    void submitcomplete(TopicResultEvent event);
}
