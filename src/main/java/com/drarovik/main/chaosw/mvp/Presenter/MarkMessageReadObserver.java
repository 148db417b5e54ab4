/*
 * Marks one message as read after the server confirms: the item at the stored position in the
 * presenter's data gets is_read 1 and the adapter is refreshed. A failure changes nothing and
 * shows nothing.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.net.BaseObserver;

//标记为已读
class MarkMessageReadObserver extends BaseObserver<Object> {
    final MyMessagePresenter presenter;//创建一个presenter实例
    /**
     * Must still index the same message in the presenter's data when the reply arrives, since the
     * item is looked up by it only then.
     */
    final int position;


    MarkMessageReadObserver(MyMessagePresenter presenter, BaseView mvpView, boolean loadingView, int position) {

        super(mvpView, loadingView);//调父类的加載框
        this.presenter = presenter;//获取presenter实例
        this.position = position;
    }
    @Override
    protected void onSuccees(Object object) {
        presenter.data.get(position).setIs_read(1);
        presenter.mvpView.refreshAdapter();

    }

    @Override
    protected void onFailure(String throwable) {

    }

    @Override
    protected void onFinish() {
    }


}
