/*
 * Toggles the like state of one review after the server accepts the request. onFinish then tells
 * the header-and-footer adapter wrapper to redraw.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.GetReview;
import com.drarovik.main.chaosw.mvp.model.HttpData;
import com.drarovik.main.chaosw.net.BaseObserver;

class ReviewDiggObserver extends BaseObserver<HttpData> {
    final GetReview review;
    final EvaluationPresenter presenter;

    ReviewDiggObserver(EvaluationPresenter presenter, BaseView baseview, boolean showLoading, GetReview getreview) {
        super(baseview, showLoading);
        this.presenter = presenter;
        review = getreview;
    }


    protected void onFailure(String s) {
        this.presenter.mvpView.Toast(s);
    }

    protected void onFinish() {
        this.presenter.mvpView.getmHeaderAndFooterWrapper().notifyDataSetChanged();
    }

    protected void onSuccees(HttpData httpdata) {
        // The toggle reads the local is_digg, not the response. is_digg 0 with digg 5 becomes 1
        // and 6, and is_digg 1 with digg 6 goes back to 0 and 5. A failure leaves the review
        // unchanged.
        if (this.review.getIs_digg() == 0) {
            review.setIs_digg(1);
            review.setDigg(1 + review.getDigg());
        } else {
            review.setIs_digg(0);
            review.setDigg(-1 + review.getDigg());
        }
    }

}
