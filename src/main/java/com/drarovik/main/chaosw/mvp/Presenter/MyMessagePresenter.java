/*
 * Manages the message list held in data: it loads it, selects all, deletes selected messages and
 * marks messages as read. Deletion sends the chosen messages as a JSON array built by toJson, and
 * each network reply goes to its own observer together with the list or position it concerns.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.mvp.View.iview.IMyMessageView;
import com.drarovik.main.chaosw.mvp.model.MyMessageBean;
import com.drarovik.main.chaosw.util.AppToast;
import com.drarovik.main.chaosw.util.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述 我的消息
 */
public class MyMessagePresenter extends BasePresenter<IMyMessageView> {
    public List<MyMessageBean> data;

    public MyMessagePresenter(IMyMessageView mvpView) {
        super(mvpView);
        data = new ArrayList<>();
    }

    /**
     * 全选
     *
     * @param isCheck
     */
    public void allCheck(boolean isCheck) {
        for (MyMessageBean myMessageBean : data) {
            myMessageBean.setCheck(isCheck);
        }
    }

    /**
     * 删除消息
     */
    public void del(List<MyMessageBean> list) {
        // A null or empty selection only shows a toast, so toJson never receives an empty list
        // from here.
        if (ObjectUtil.isNullOrEmpty(list)) {
            AppToast.showToast("请选择要删除的消息！");
            return;
        }
        addSubscribe(api.delMyMessage(toJson(list)),
                new MyMessageRemoveObserver(this, mvpView, true, list));
    }

    /**
     * Joins each message's toJson1 output with commas and swaps the trailing comma for "]". For
     * example, items a and b give "[a,b]", and an empty list gives "[]".
     */
    private String toJson(List<MyMessageBean> list) {
        StringBuilder json = new StringBuilder("[");
        for (MyMessageBean msg : list) {
            json.append(msg.toJson1()).append(",");
        }
        if (json.length() > 1)
            json.replace(json.length() - 1, json.length(), "]");
        else
            json.append("]");
        return json.toString();
    }

    //请求网络数据
    public void requestData(boolean isLoadMore) {
        addSubscribe(api.getMyMessageInfo(),
                new MyMessageListObserver(this, mvpView, false, isLoadMore));

    }

    /**
     * 标记消息已读
     *
     * @param pos
     */
    public void readMessage(MyMessageBean bean, int pos) {
        // Messages already marked read (is_read 1) send no request.
        if (bean.getIs_read() != 1) {
            addSubscribe(api.readMessage(bean.getType(), bean.getId()),
                    new MarkMessageReadObserver(this, mvpView, false, pos));
        }
    }
}
