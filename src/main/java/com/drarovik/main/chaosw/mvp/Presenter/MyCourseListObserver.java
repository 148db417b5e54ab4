/*
 * Loads the user's courses into the presenter's myCouserr list, shows the reason on failure, and
 * refreshes the adapter in the finish hook.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.MyCourse;
import com.drarovik.main.chaosw.net.BaseObserver;
import com.drarovik.main.chaosw.util.ObjectUtil;

import java.util.List;

//获取我的课程
class MyCourseListObserver extends BaseObserver<List<MyCourse>> {
    final MyCoursePresenter presenter;//创建一个presenter实例

    MyCourseListObserver(MyCoursePresenter presenter, BaseView mvpView, boolean loadingView) {

        super(mvpView, loadingView);//调父类的加載框
        this.presenter = presenter;//获取presenter实例
    }
    @Override
    protected void onSuccees(List<MyCourse> t) {
        // Clearing comes before the emptiness check, so a null or empty reply leaves the list
        // empty instead of keeping the old courses.
        presenter.myCouserr.clear();
        //这里是自已想要的数据
        if (!ObjectUtil.isNullOrEmpty(t)) {
                presenter.myCouserr.addAll(t);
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
