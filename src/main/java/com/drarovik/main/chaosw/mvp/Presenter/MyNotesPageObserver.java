/*
 * Appends paged notes to the presenter's data list and manages the SmartRefreshLayout's load-more
 * state. A refresh clears the list and resets the no-more-data flag, reaching page_total ends
 * load-more, a failed load-more steps the page back, and every failure shows a toast; the adapter
 * refreshes in the finish hook.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.MyNote;
import com.drarovik.main.chaosw.net.BaseObserver;

class MyNotesPageObserver extends BaseObserver<MyNote> {
    final MyNotesPresenter presenter;//创建一个presenter实例
    final boolean refresh;

    MyNotesPageObserver(MyNotesPresenter presenter, BaseView mvpView, boolean loadingView, boolean refresh) {

        super(mvpView, loadingView);//调父类的加載框
        this.presenter = presenter;//获取presenter实例
        this.refresh = refresh;
    }

    @Override
    protected void onSuccees(MyNote myNote) {
        //这里是自已想要的数据
        if(refresh){
            presenter.data.clear();
            //重置较多页
            presenter.mvpView.getSmartRefreshLayout().resetNoMoreData();
        }
        // For example page 2 with page_total 2 closes load-more, yet this page's notes are still
        // appended below.
        if(presenter.page >= myNote.getPage_total()){
            presenter.mvpView.getSmartrefreshlayout().finishLoadMoreWithNoMoreData();
        }

        presenter.data.addAll(myNote.getList());
    }


    @Override
    protected void onFailure(String throwable) {
        // A failed load-more gives back its page so the next attempt requests it again.
        if(!refresh){
            presenter.page--;
        }
    presenter.mvpView.Toast(throwable);
    }

    @Override
    protected void onFinish() {
        presenter.mvpView.refreshAdapter();
    }


}
