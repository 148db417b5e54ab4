/*
 * Loads the course list into the presenter's data1, replacing its earlier contents, and runs the
 * presenter's dataProcessing on it when a lesson_id is already set. The finish hook refreshes the
 * view's adapter, and failures show the reason.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.GetClassCourse;
import com.drarovik.main.chaosw.net.BaseObserver;

import java.util.List;

class AskQuestionsCourseListObserver extends BaseObserver<List<GetClassCourse>> {
    final AskQuestionsPresenter presenter;//创建一个presenter实例

    AskQuestionsCourseListObserver(AskQuestionsPresenter presenter, BaseView mvpView, boolean loadingView) {

        super(mvpView, loadingView);//调父类的加載框
        this.presenter = presenter;//获取presenter实例
    }
    @Override
    protected void onSuccees(List<GetClassCourse> t) {
        //这里是自已想要的数据
        presenter.data1.clear();
        presenter.data1.addAll(t);
        // lesson_id must be non-null here; an empty string skips dataProcessing and leaves data1
        // as received.
        if(!presenter.lesson_id.isEmpty()){
                presenter.dataProcessing(presenter.data1);
        }

    }

    @Override
    protected void onFailure(String reason) {
        presenter.mvpView.Toast(reason);
    }


    @Override
    protected void onFinish() {
           presenter.mvpView.refreshAdapter();
    }


}
