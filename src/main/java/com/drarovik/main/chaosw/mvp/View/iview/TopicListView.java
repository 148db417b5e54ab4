/*
 * Contract receiving a TopicBean list together with a boolean type flag in one callback.
 */
package com.drarovik.main.chaosw.mvp.View.iview;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.topic.TopicBean;

import java.util.List;

public interface TopicListView extends BaseView {

    void returnTopicList(boolean type, List<TopicBean> beanList);
}
