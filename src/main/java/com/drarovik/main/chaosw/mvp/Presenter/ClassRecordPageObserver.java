/*
 * Feeds paged class records into the presenter's data list and drives the SmartRefreshLayout's
 * load-more state. A refresh clears the list and resets the no-more-data flag before appending;
 * every successful page is appended, and once the presenter's page reaches the reported total,
 * further load-more is closed.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.ClassRecord;
import com.drarovik.main.chaosw.mvp.model.PageBean;
import com.drarovik.main.chaosw.net.BaseObserver;

import java.util.List;

class ClassRecordPageObserver extends BaseObserver<PageBean<List<ClassRecord>>> {
    final ClassRecordcPresenter presenter;//创建一个presenter实例
    final boolean refresh;

    ClassRecordPageObserver(ClassRecordcPresenter presenter, BaseView mvpView, boolean loadingView, boolean refresh) {

        super(mvpView, loadingView);//调父类的加載框
        this.presenter = presenter;//获取presenter实例
        this.refresh = refresh;
    }
    @Override
    protected void onSuccees(PageBean<List<ClassRecord>> listPageBean) {
        //这里是自已想要的数据
        if(refresh){
            presenter.data.clear();
          //重置较多页
            presenter.mvpView.getSmartrefreshlayout().resetNoMoreData();
        }
        // Example: page 3 with page_total 3 marks no more data, while page 2 of 3 keeps load-more
        // open; the page's records are appended in both cases.
        if(presenter.page >= listPageBean.getPage_total()){
            presenter.mvpView.getSmartrefreshlayout().finishLoadMoreWithNoMoreData();
        }
        presenter.data.addAll(listPageBean.getList());

    }

    @Override
    protected void onFailure(String throwable) {
        // A failed load-more gives back its page so the next attempt requests it again.
        if(!refresh){
            presenter.page--;
        }
    }


    @Override
    protected void onFinish() {
        presenter.mvpView.refreshAdapter();
    }


}
