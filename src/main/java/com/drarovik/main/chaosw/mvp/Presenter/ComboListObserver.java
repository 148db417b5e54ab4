/*
 * Fills the presenter's comboCouser list from paged combo results and manages the
 * SmartRefreshLayout's load-more state. A refresh empties the list and resets the no-more-data
 * flag; a page at or beyond page_total ends load-more; a null list in the reply adds nothing. A
 * failed load-more steps the page back, every failure shows a toast, and the finish hook refreshes
 * the adapter.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.Combor;
import com.drarovik.main.chaosw.net.BaseObserver;

class ComboListObserver extends BaseObserver<Combor> {
    final ComborPresenter presenter;//创建一个presenter实例
    final boolean refresh;

    ComboListObserver(ComborPresenter friedPresenter, BaseView mvpView, boolean loadingView,
                      boolean isRetry, boolean isDispose, boolean refresh) {

        // Unlike the two-argument observers, this one also passes the retry and dispose flags
        // through to BaseObserver.
        super(mvpView, loadingView, isRetry, isDispose);//调父类的加載框
        this.presenter = friedPresenter;//获取presenter实例
        this.refresh = refresh;
    }

    @Override
    protected void onSuccees(Combor combor) {
        //这里是自已想要的数据
        if (refresh) {
            presenter.comboCouser.clear();
            //重置较多页
            presenter.mvpView.getSmartRefreshLayout().resetNoMoreData();
        }
        if(presenter.page >= combor.getPage_total()){
            presenter.mvpView.getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
        }
        if (combor.getList() != null) {
            presenter.comboCouser.addAll(combor.getList());
        }
    }

    @Override
    protected void onFailure(String reason) {
        // A failed load-more gives back its page so the next attempt requests it again.
        if (!refresh) {
            presenter.page--;
        }
        presenter.mvpView.Toast(reason);
    }

    @Override
    protected void onFinish() {
        presenter.mvpView.refreshAdapter();
    }


}
