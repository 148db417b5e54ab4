/*
 * Drives the practice record screen, which lists either chapter or paper records. request sets the
 * page counter, flags the activity as loading, and picks the observer for the chosen kind. Those
 * observers fill the shared datas list and roll the page back when a load-more fails. del sends
 * the chosen records' ids as one comma-separated string and removes them locally once the call
 * succeeds.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.View.activity.TopicRecordActivity;
import com.drarovik.main.chaosw.mvp.model.TopicRecordBean;
import com.drarovik.main.chaosw.util.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @function: 练题中心-做题记录控制器
 */
public class TopicRecordPresenter extends BasePresenter<BaseView> {

    /**
     * The list the record observers clear, append to, and remove deleted records from.
     */
    public List<TopicRecordBean> datas = new ArrayList<>();
    /**
     * One-based number of the last requested page. request moves it before each call.
     */
    int page = 1;

    public TopicRecordPresenter(TopicRecordActivity mvpView) {
        super(mvpView);
    }

    /**
     * 获取章节记录
     * @param isRefresh 如果是刷新就请求第一页
     */
    private void getKnowledgeRecords(boolean isRefresh) {
        addSubscribe(api.getKnowledgeRecord(page), new KnowledgeRecordObserver(this, mvpView, isRefresh));
    }

    /**
     * 获取试卷记录
     * @param isRefresh 如果是刷新就请求第一页
     */
    private void getPaperRecords(boolean isRefresh) {
        addSubscribe(api.getPaperRecord(page), new PaperRecordObserver(this, mvpView, isRefresh));
    }

    /**
     * 删除记录
     */
    public void del(int state, List<TopicRecordBean> records) {
        // State 0 deletes chapter records and any other value deletes paper records, matching the
        // state values request uses.
        addSubscribe(api.delRecord(join(records), state == 0 ? "knowledge" : "paper"), new DelRecordObserver(this, mvpView, true, records));
    }

    public String join(List<TopicRecordBean> records) {
        // Null or empty input throws before any request is built.
        if (ObjectUtil.isNullOrEmpty(records)) throw new NullPointerException("分隔符和数组不能为null");
        StringBuilder sb = new StringBuilder();

        for (TopicRecordBean a : records) {
            sb.append(a.getRecord_id());
            sb.append(","); //添加分隔符
        }
        //删除最后多余的分隔符
        if (sb.length() > 1) {
            // For ids 5 and 9 the builder holds "5,9,", and cutting the last character leaves
            // "5,9".
            sb.delete(sb.length() - 1, sb.length());
        }
        return sb.toString();
    }

    /**
     * State 0 loads chapter records, any other value loads paper records. A failed load-more gives
     * its page back in the observer.
     */
    public void request(int state, boolean isRefresh) {
        if (isRefresh) {
            // A refresh restarts at page 1. A load-more advances first, so the observer's
            // page_total check sees the page that was actually requested.
            page = 1;
        } else {
            page++;
        }

        ((TopicRecordActivity)mvpView).isNetWork = true;

        if (state == 0) {
            //章节记录
            getKnowledgeRecords(isRefresh);
        } else {
            //试卷记录
            getPaperRecords(isRefresh);
        }
    }
}
