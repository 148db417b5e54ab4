/*
 * Starts the main screen's two background requests as soon as it is built: the exam list and a
 * version check, each sent with a parameter map from CustomParamController and paired with its own
 * observer through addSubscribe. The exams list is held here and returned by getExams. A second
 * forTest overload repeats the exam request but hands the caller's onExamSuccess callback to the
 * observer.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.annotation.onExamSuccess;
import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.custom.CustomParamController;
import com.drarovik.main.chaosw.mvp.View.iview.IMainView;
import com.drarovik.main.chaosw.mvp.model.CommonBean;

import java.util.ArrayList;
import java.util.List;

public class MainPresenter extends BasePresenter<IMainView> {
    /**
     * Intent extra key read by the constructor to set index.
     */
    public static final String INDEX = "index";
    public int index = 1;
    List<CommonBean> exams = new ArrayList<>();

    public MainPresenter(IMainView mvpView) {
        super(mvpView);
        // Falls back to 1 when the launching Intent carries no "index" extra, so a plain launch
        // and an explicit 1 behave alike.
        index = mvpView.getActivity().getIntent().getIntExtra(INDEX, 1);
        // Both requests are issued from the constructor, so creating the presenter alone triggers
        // them, exams first and the version check second.
        forTest();
        //版本更新
        versionUpdate();
    }

    /*
    获取所属考试
     */
    public void forTest() {
        addSubscribe(api.getExams(true, CustomParamController.getExamMap()),
                new MainExamsObserver(MainPresenter.this, mvpView, false, true, false));
    }

    /**
     * Returns the field itself rather than a copy, so changes made through the returned list are
     * seen by the presenter.
     */
    public List<CommonBean> getExams() {
        return exams;
    }

    /*
    版本更新
     */
    public void versionUpdate() {
        addSubscribe(api.versionCheck(true, CustomParamController.getCheckVersionMap()),
                new UpdateObserver(MainPresenter.this, mvpView, false, true, false));
    }

    public void forTest(final onExamSuccess onExamSuccess) {
        addSubscribe(api.getExams(true, CustomParamController.getExamMap()),
                new ExamsCallbackObserver(MainPresenter.this, mvpView, false, true, false, onExamSuccess));
    }

}
