/*
 * Switches the confirm-order view into its payment state after ConfirmOrderPresenter creates an
 * order. A non-null order with a price other than "0" stores its order number in presenter.sn and
 * fills the popup with either the question-bank layout (type "tiku") or the course layout. Any
 * other response, including null or a zero price, opens MyOrderActivity with index 1 and finishes
 * the current activity.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.View.activity.MyOrderActivity;
import com.drarovik.main.chaosw.mvp.model.CreateOrder;
import com.drarovik.main.chaosw.net.BaseObserver;
import com.drarovik.main.chaosw.util.CustomRequestOption;

class CreateOrderObserver extends BaseObserver<CreateOrder> {
    final ConfirmOrderPresenter presenter;
    final String type;

    CreateOrderObserver(ConfirmOrderPresenter presenter, BaseView view, boolean isShowLoading, String type) {
        super(view, isShowLoading);
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    protected void onSuccees(CreateOrder createOrder) {
        // Price is compared as text, so only the exact string "0" counts as free; "0.00" would
        // take the payment branch.
        if (createOrder != null && !"0".equals(createOrder.getPrice())) {
            // Kept on the presenter so the order number outlives this callback.
            presenter.sn = createOrder.getSn();
            presenter.mvpView.setIv_Delete(View.GONE);
            presenter.mvpView.setLl(View.VISIBLE);
            presenter.mvpView.setBtn_Confirm_Pay("立即付款");
            // The tiku branch hides the coupon rows and the subject line, shows the tiku panel,
            // and writes the price into both the popup price and the total price field.
            if ("tiku".equals(type)) {
                presenter.mvpView.setLlYouHuiQuan(false);
                presenter.mvpView.setLlYouHuiQuan(View.GONE);
                presenter.mvpView.setLl_Yhq(View.GONE);
                presenter.mvpView.setTiku(View.VISIBLE);
                presenter.mvpView.setKecheng(View.GONE);
                presenter.mvpView.setTvTitlePop(createOrder.getTitle());
                presenter.mvpView.setTvSubjects2(View.GONE);
                presenter.mvpView.setTvPricePop2("¥" + createOrder.getPrice());
                presenter.mvpView.setTv_Price(createOrder.getPrice());
                presenter.mvpView.setTvOrderid(createOrder.getSn());
                presenter.mvpView.setTvTime(createOrder.getCreate_time());
            } else {
                presenter.mvpView.setLlYouHuiQuan(false);
                presenter.mvpView.setTiku(View.GONE);
                presenter.mvpView.setKecheng(View.VISIBLE);
                presenter.mvpView.setTvTitlePop(createOrder.getTitle());
                Glide.with(presenter.mvpView.getContext()).load(createOrder.getImg()).apply(CustomRequestOption.options).into(presenter.mvpView.getIvMagPop());
                presenter.mvpView.setTvSubjects(View.VISIBLE);
                // The deadline comes from presenter.makeSureOrder, not from createOrder, so this
                // branch requires MakeSureOrderObserver to have stored that object first.
                presenter.mvpView.setTvSubjects("有效期至:"+presenter.makeSureOrder.getDeadline());
                presenter.mvpView.setTvPricePop("¥" + createOrder.getPrice());
                presenter.mvpView.setTvOrderid(createOrder.getSn());
                presenter.mvpView.setTvTime(createOrder.getCreate_time());
            }
        } else {
            // Free or empty orders skip payment and go straight to the order list.
            MyOrderActivity.startAction(presenter.mvpView.getActivity(), 1);
            presenter.mvpView.getActivity().finish();
        }
    }

    @Override
    protected void onFailure(String message) {
        presenter.mvpView.Toast(message);
    }

    @Override
    protected void onFinish() {

    }
}
