/*
 * Loads the list of exams to choose from. request builds its parameters with CustomParamController
 * and hands the response to a SelectExamObserver. data is a public list that starts empty and is
 * not filled in this class.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.custom.CustomParamController;
import com.drarovik.main.chaosw.mvp.model.CommonBean;

import java.util.ArrayList;
import java.util.List;

public class SelectEaxmPresenter extends BasePresenter<BaseView> {

    public List<CommonBean> data = new ArrayList<>();

    public SelectEaxmPresenter(BaseView mvpView) {
        super(mvpView);
    }

    @Override
    public void request() {
        addSubscribe(api.getExams(true,CustomParamController.getExamMap()), new SelectExamObserver(this,mvpView,false,true,false));
    }
}
