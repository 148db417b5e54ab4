/*
 * Pages through two question-and-answer lists on one screen, each with its own list and page
 * counter. request1 asks with the flag "0" and request2 with "1", and each response goes to its
 * own observer along with the refresh flag.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.MyAskanswer;

import java.util.ArrayList;
import java.util.List;

public class SubmitPresenter extends BasePresenter<BaseView> {

    public List<MyAskanswer.ListBean> data1 = new ArrayList<>();
    public List<MyAskanswer.ListBean> data2 = new ArrayList<>();

    public int page1 = 1;
    public int page2 = 1;

    public void getAskanswer(boolean isMyAnswerSubmit) {

    }


    public SubmitPresenter(BaseView mvpView) {
        super(mvpView);
    }

    /**
     * Refresh resets to page 1, and load-more adds one before the request, so page1 3 becomes 4.
     * The two counters never affect each other.
     */
    public void request1(boolean isRefresh) {
        page1 = isRefresh ? 1 : 1 + page1;
        addSubscribe(api.getAskanswer("", page1, "0"), new SubmitAnswerListObserver(this, mvpView, false, isRefresh));
    }

    public void request2(boolean isRefresh) {
        page2 = isRefresh ? 1 : 1 + page2;
        addSubscribe(api.getAskanswer("", page2, "1"), new SubmitReplyListObserver(this, mvpView, false, isRefresh));
    }
}
