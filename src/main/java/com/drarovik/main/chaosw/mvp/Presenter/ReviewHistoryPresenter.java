/*
 * Requests one page of evaluation records of the kind named by a screen title.
 * ReviewHistoryObserver receives the response together with the refresh flag, and data is a public
 * list for the records.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.EvaluationRecordBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @func 测评记录
 */
public class ReviewHistoryPresenter extends BasePresenter<BaseView> {


    public List<EvaluationRecordBean> data = new ArrayList<>();

    public int page = 1;

    public ReviewHistoryPresenter(BaseView mvpView) {
        super(mvpView);
    }


    public void getEvaluationHistory(String title, boolean isRefresh) {

        page = isRefresh ? 1 : page + 1;
        int type;
        // The title is mapped to the request type: 首次测评 gives 6, 全真测评 gives 8, and any other title
        // gives 7. A null title throws NullPointerException at the switch, so callers must pass a
        // non-null one.
        switch (title) {
            case "首次测评":
                type = 6;
                break;
            case "全真测评":
                type = 8;
                break;
            default:
                type = 7;
                break;
        }
        addSubscribe(api.getEvaluationHistory(type, page), new ReviewHistoryObserver(this, mvpView, isRefresh));
    }
}
