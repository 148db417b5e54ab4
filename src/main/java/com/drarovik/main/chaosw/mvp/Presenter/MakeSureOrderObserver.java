/*
 * Fills the confirm-order view with the product summary from a MakeSureOrder response, before any
 * order exists. It stores the response in presenter.makeSureOrder and hides the payment block, the
 * delete icon and the coupon row. It then shows the total row and the course layout and writes the
 * name, image, deadline and price into the popup. CreateOrderObserver's course branch later reads
 * the deadline from the stored object, so this response has to arrive first.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.MakeSureOrder;
import com.drarovik.main.chaosw.net.BaseObserver;
import com.drarovik.main.chaosw.util.CustomRequestOption;

class MakeSureOrderObserver extends BaseObserver<MakeSureOrder> {
    final ConfirmOrderPresenter presenter;

    MakeSureOrderObserver(ConfirmOrderPresenter presenter, BaseView view, boolean isShowLoading) {
        super(view, isShowLoading);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccees(MakeSureOrder makeSureOrder) {
        // Stored before the view updates so later presenter callbacks can reuse the deadline and
        // price.
        presenter.makeSureOrder = makeSureOrder;
        presenter.mvpView.setLl(View.GONE);
        presenter.mvpView.setIv_Delete(View.GONE);
        // The label differs from the one CreateOrderObserver sets once an order exists.
        presenter.mvpView.setBtn_Confirm_Pay("去开通");
        presenter.mvpView.setLl_Yhq(View.GONE);
        presenter.mvpView.setll_Hj(View.VISIBLE);
        presenter.mvpView.setTiku(View.GONE);
        presenter.mvpView.setKecheng(View.VISIBLE);
        presenter.mvpView.setTvTitlePop(makeSureOrder.getProductName());
        Glide.with(presenter.mvpView.getContext()).load(makeSureOrder.getProductImg()).apply(CustomRequestOption.options).into(presenter.mvpView.getIvMagPop());
        presenter.mvpView.setTvSubjects(View.VISIBLE);
        presenter.mvpView.setTvSubjects("有效期至:"+makeSureOrder.getDeadline());
        presenter.mvpView.setTvPricePop("¥" + makeSureOrder.getPrice());
        presenter.mvpView.setTv_Price(makeSureOrder.getPrice());
    }

    @Override
    protected void onFailure(String message) {
        presenter.mvpView.Toast(message);
    }

    @Override
    protected void onFinish() {

    }
}
