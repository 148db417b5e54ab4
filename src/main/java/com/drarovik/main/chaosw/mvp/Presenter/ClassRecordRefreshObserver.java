/*
 * Handles a class-record call whose reply body is ignored: on success it calls autoRefresh on the
 * view's SmartRefreshLayout, which starts a refresh through the layout's refresh listener, and on
 * failure it shows the reason.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.net.BaseObserver;

class ClassRecordRefreshObserver extends BaseObserver<Object> {
    final ClassRecordcPresenter presenter;//创建一个presenter实例

    ClassRecordRefreshObserver(ClassRecordcPresenter presenter, BaseView mvpView, boolean loadingView) {

        super(mvpView, loadingView);//调父类的加載框
        this.presenter = presenter;//获取presenter实例
    }

    @Override
    protected void onSuccees(Object o) {
         //关闭刷新
        presenter.mvpView.getSmartrefreshlayout().autoRefresh();
    }

    @Override
    protected void onFailure(String throwable) {
         presenter.mvpView.Toast(throwable);
    }

    @Override
    protected void onFinish() {

    }


}
