/*
 * Replaces MyPackageCoursePresenter's data list with the package courses returned by the server,
 * leaving it empty for a null or empty response. Errors show a toast, and the finish hook redraws
 * the adapter from that list.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.MyPackageCourses;
import com.drarovik.main.chaosw.net.BaseObserver;
import com.drarovik.main.chaosw.util.ObjectUtil;

import java.util.List;

class MyPackageCoursesObserver extends BaseObserver<List<MyPackageCourses>> {
    final MyPackageCoursePresenter presenter;

    MyPackageCoursesObserver(MyPackageCoursePresenter presenter, BaseView view, boolean isShowLoading) {
        super(view, isShowLoading);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccees(List<MyPackageCourses> o) {
        // Cleared before the emptiness check so a null or empty response leaves an empty list
        // rather than stale entries.
        presenter.data.clear();
        if (!ObjectUtil.isNullOrEmpty(o)) {
            presenter.data.addAll(o);
        }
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
