/*
 * Turns user actions on the question pager into API calls, each subscribed with its own observer
 * that reports to the TopicView. getTopic and submit pass the caller's data straight through.
 * collect, cancalCollect and delWrong look up the question by index in TopicClient's list, so that
 * index must be within the list's bounds.
 */
package com.drarovik.main.chaosw.topic;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.event.TopicResultEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TopicPresenter extends BasePresenter<TopicView> {
    public TopicPresenter(TopicView mvpView) {
        super(mvpView);
    }

    public void getTopic(String path, Map<String, Object> options) {
        addSubscribe(api.getTopic(path, options), new TopicListObserver(this, mvpView, true));
    }

    public void submit(String cnID,TopicResultEvent data) {
        // The event's data string is sent as the raw JSON body, and the same event is handed to
        // the observer.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.getData());
        addSubscribe(api.submit(true, true, cnID, requestBody), new SubmitResultObserver(this, mvpView, true,false,data));
    }

    public void collect(int pos) {
        Map<String, Object> map = new HashMap<>();
        map.put("item_id", TopicClient.getInstance().getTopic().get(pos).getId());
        map.put("subject_id", TopicClient.getInstance().getTopic().get(pos).getSubject_Id());
        map.put("type", TopicClient.getInstance().getTopic().get(pos).getType());
        map.put("item_pid", TopicClient.getInstance().getTopic().get(pos).getPid());
        // Mode 0 maps to source type 2; any other mode maps to 1.
        map.put("source_type", TopicClient.getInstance().getMode() == 0 ? 2 : 1);
        map.put("source_id", TopicClient.getInstance().getCnID());
        map.put("exam_id",UserDaoHelper.getExamId());
        addSubscribe(api.collect(map), new CollectTopicObserver(this, mvpView, true, false, pos));
    }

    public void cancalCollect(int pos) {
        Map<String, Object> map = new HashMap<>();
        // Cancelling sends only the item id, unlike collect, which sends seven fields.
        map.put("item_id", TopicClient.getInstance().getTopic().get(pos).getId());
        addSubscribe(api.cancalCollect(map), new CancelCollectObserver(this, mvpView, true, false, pos));
    }

    public void delWrong(int pos) {
        // Uses the question's error id, not its item id.
        addSubscribe(api.delWrong(TopicClient.getInstance().getTopic().get(pos).getError_id()), new DelWrongObserver(this, mvpView, true, false));
    }
}
