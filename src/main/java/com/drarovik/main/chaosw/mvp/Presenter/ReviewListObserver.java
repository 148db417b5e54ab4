/*
 * Loads pages of reviews into EvaluationPresenter.list for the course details screen, resetting
 * the list on refresh and appending to it on load-more. After each page it sets the evaluation tab
 * label to the list's size, and onFinish redraws the adapter.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.blankj.utilcode.util.LogUtils;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.View.activity.CourseDetailsActivity;
import com.drarovik.main.chaosw.mvp.model.GetReview;
import com.drarovik.main.chaosw.mvp.model.PageBean;
import com.drarovik.main.chaosw.net.BaseObserver;

import java.util.List;

class ReviewListObserver extends BaseObserver<PageBean<List<GetReview>>> {
    final boolean refresh;
    final EvaluationPresenter presenter;

    ReviewListObserver(EvaluationPresenter presenter, BaseView baseview, boolean showLoading, boolean refresh) {
        super(baseview, showLoading);
        this.presenter = presenter;
        this.refresh = refresh;
    }


    protected void onFailure(String s) {
        // A failed load-more gives back its page so the next attempt requests it again.
        if (!refresh) {
            this.presenter.page--;
        }
        this.presenter.mvpView.Toast(s);
    }

    protected void onFinish() {
        this.presenter.mvpView.refreshAdapter();
    }

    protected void onSuccees(PageBean<List<GetReview>> pagebean) {
        // The view's activity must be a CourseDetailsActivity or these casts throw. A refresh also
        // clears the no-more-data state left by an earlier last page.
        if (refresh) {
            presenter.list.clear();
            ((CourseDetailsActivity) presenter.mvpView.getActivity()).getSmartrefreshlayout().resetNoMoreData();
        }
        // E.g. page 2 with page_total 2 stops further load-more.
        if (presenter.page >= pagebean.getPage_total()) {
            ((CourseDetailsActivity) presenter.mvpView.getActivity()).getSmartrefreshlayout().finishLoadMoreWithNoMoreData();
        }
        // getList() must be non-null, because addAll on null throws. The label then shows the
        // total loaded so far, e.g. 25 reviews gives a label ending in (+25).
        presenter.list.addAll(pagebean.getList());
        ((CourseDetailsActivity) presenter.mvpView.getActivity()).setRbEvaluation((new StringBuilder())
                .append("\u8BC4\u8BBA(+").append(presenter.list.size()).append(")").toString());
        LogUtils.d("评价条数" + presenter.list.size());
    }
}
