/*
 * Deletes messages on the server and, only after it succeeds, removes the same items from the
 * presenter's data and refreshes the adapter; a failure leaves the list unchanged and toasts the
 * reason.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.net.BaseObserver;
import com.drarovik.main.chaosw.util.AppToast;

import java.util.List;

//删除消息
class MyMessageRemoveObserver extends BaseObserver<Object> {
    final MyMessagePresenter presenter;//创建一个presenter实例
    final List removed;


    MyMessageRemoveObserver(MyMessagePresenter presenter, BaseView mvpView, boolean loadingView, List removed) {

        super(mvpView, loadingView);//调父类的加載框
        this.presenter = presenter;//获取presenter实例
        this.removed = removed;
    }
    @Override
    protected void onSuccees(Object object) {
        // removeAll matches by equals, so removed must hold the message objects themselves or ones
        // equal to them.
        presenter.data.removeAll(removed);
        presenter.mvpView.refreshAdapter();
    }

    @Override
    protected void onFailure(String throwable) {

       AppToast.showToast(throwable);
    }

    @Override
    protected void onFinish() {
    }


}
