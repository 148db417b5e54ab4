/*
 * Routes a fetched order detail to one of three OrderDetailsPresenter handlers, chosen by the
 * order's target type. A failure only shows a toast, and onFinish does nothing.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.blankj.utilcode.util.LogUtils;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.OrderDetail;
import com.drarovik.main.chaosw.net.BaseObserver;

class OrderDetailObserver extends BaseObserver<OrderDetail> {
    final OrderDetailsPresenter presenter;

    OrderDetailObserver(OrderDetailsPresenter presenter, BaseView baseview, boolean showLoading) {
        super(baseview, showLoading);
        this.presenter = presenter;
    }


    protected void onFailure(String s) {
        this.presenter.mvpView.Toast(s);
    }

    protected void onFinish() {
    }

    protected void onSuccees(OrderDetail orderdetail) {
        LogUtils.d("请求成功");
        // getOrder() and its target type must be non-null, because hashCode is called on the type.
        String targetType = orderdetail.getOrder().getTarget_type();
        byte typeIndex = -1;
        // The hash case only narrows the choice, and equals confirms the string, so a colliding
        // hash leaves typeIndex at -1. "tiku" maps to 0, "package" to 1 and "class" to 2.
        switch (targetType.hashCode()) {
            default:
                break;

            case 3560095:
                if (targetType.equals("tiku")) {
                    typeIndex = 0;
                    break;
                }
                break;

            case 94742904:
                if (targetType.equals("class")) {
                    typeIndex = 2;
                    break;
                }
                break;

            case -807062458:
                if (targetType.equals("package")) {
                    typeIndex = 1;
                    break;
                }
                break;
        }
        // Index -1, from any other target type, matches no case, so the order is ignored without
        // any message.
        switch (typeIndex) {
            default:
                break;

            case 0:
                this.presenter.returnTikuOrder(orderdetail);
                break;

            case 1:
                this.presenter.returnPackageOrder(orderdetail);
                break;

            case 2:
                this.presenter.returnClassOrder(orderdetail);
                break;
        }
    }
}
