/*
 * Handles a notes call whose reply body is not used: success calls autoRefresh on the view's
 * SmartRefreshLayout so the notes list starts refreshing again, and failure shows the reason as a
 * toast.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.HttpData;
import com.drarovik.main.chaosw.net.BaseObserver;

class MyNotesRefreshObserver extends BaseObserver<HttpData> {
    final MyNotesPresenter presenter;//创建一个presenter实例

    MyNotesRefreshObserver(MyNotesPresenter presenter, BaseView mvpView, boolean loadingView) {

        super(mvpView, loadingView);//调父类的加載框
        this.presenter = presenter;//获取presenter实例
    }

    @Override
    protected void onSuccees(HttpData httpData) {
        //关闭刷新控件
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
