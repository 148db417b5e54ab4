/*
 * Loads paged question-and-answer data for the id from the launching activity's intent extra "id".
 * It keeps a list for the items and the current page number, and hands each response to
 * AskAnswerObserver.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.MyAskanswer;

import java.util.ArrayList;
import java.util.List;

public class AnswerPresenter extends BasePresenter<BaseView> {
    public List<MyAskanswer.ListBean> data;
    private String id="";
    public int page;

    public AnswerPresenter(BaseView mvpView) {
        super(mvpView);
        // The id is read once at construction; if the extra is absent, id + "" sends the text
        // "null".
        id = mvpView.getActivity().getIntent().getStringExtra("id");
        data = new ArrayList<>();
        page = 1;
    }

    @Override
    public void request() {

    }
    public void getAskanswer(boolean showloading){
        // true restarts at page 1, and false asks for the next page, so page 3 becomes 4.
        page = showloading ? 1 : page + 1;

        addSubscribe(api.getAskanswer(id + "", page, ""),new AskAnswerObserver(this,mvpView,false,showloading));


    }
}
