/*
 * Stores a fetched CourseDetails on CourseDetailsPresenter, then hands it to the presenter's setUi
 * and the view's successful callback. Errors become a toast, and the finish hook refreshes the
 * view's adapter.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.CourseDetails;
import com.drarovik.main.chaosw.net.BaseObserver;

class CourseDetailsObserver extends BaseObserver<CourseDetails> {
    final CourseDetailsPresenter presenter;

    CourseDetailsObserver(CourseDetailsPresenter presenter, BaseView view, boolean isShowLoading) {
        super(view, isShowLoading);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccees(CourseDetails o) {
        // Assigned first so that any code reading presenter.courseDetails during setUi sees this
        // response.
        presenter.courseDetails = o;
        presenter.setUi(o);
        presenter.mvpView.successful(o);
    }

    @Override
    protected void onFailure(String message) {
        presenter.mvpView.Toast(message);
    }

    @Override
    protected void onFinish() {
        presenter.mvpView.refreshAdapter();
    }
}
