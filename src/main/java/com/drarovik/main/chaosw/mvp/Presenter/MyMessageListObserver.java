/*
 * Loads messages into the presenter's data list, either replacing or appending depending on
 * clearFirst; the finish hook refreshes the adapter, and failures are silent.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.MyMessageBean;
import com.drarovik.main.chaosw.net.BaseObserver;

import java.util.List;

//获取我的消息
class MyMessageListObserver extends BaseObserver<List<MyMessageBean>> {
    final MyMessagePresenter presenter;//创建一个presenter实例
    final boolean clearFirst;


    MyMessageListObserver(MyMessagePresenter presenter, BaseView mvpView, boolean loadingView, boolean clearFirst) {

        super(mvpView, loadingView);//调父类的加載框
        this.presenter = presenter;//获取presenter实例
        this.clearFirst = clearFirst;
    }
    @Override
    protected void onSuccees(List<MyMessageBean> t) {
        // With clearFirst true the list is replaced; with false the reply is appended, so three
        // shown messages plus a reply of two give five.
        if(clearFirst) {
            presenter.data.clear();
        }
        //这里是自已想要的数据

        if (t != null) {
            presenter.data.addAll(t);
        }

    }

    @Override
    protected void onFailure(String throwable) {

    }

    @Override
    protected void onFinish() {
        presenter.mvpView.refreshAdapter();
    }


}
