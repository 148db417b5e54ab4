/*
 * Fills the order details screen from an OrderDetail: request fetches the order for the sn taken
 * from the intent, and one of returnClassOrder, returnPackageOrder or returnTikuOrder lays it out.
 * The two course-style methods show the course block with image, title and price, while the
 * question-bank one shows its own block instead. All three show the coupon rows only for a real
 * discount and adjust the screen by the status text in mParam1.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import android.view.View;

import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.mvp.View.iview.IOrderDetailsView;
import com.drarovik.main.chaosw.mvp.model.OrderDetail;

public class OrderDetailsPresenter extends BasePresenter<IOrderDetailsView> {

    public OrderDetailsPresenter(IOrderDetailsView view) {
        super(view);
        // sn, subjects and mParam1 come from intent extras and stay fixed for the presenter's
        // life; a missing extra leaves null.
        sn = view.getActivity().getIntent().getStringExtra("sn");
        subjects = view.getActivity().getIntent().getStringExtra("subjects");
        mParam1 = view.getActivity().getIntent().getStringExtra("mParam1");
    }

    private  final String  sn;
    private  final  String  subjects,mParam1;


    final void returnClassOrder(OrderDetail bean){
        mvpView.setLlTiku(View.GONE);
        mvpView.setLlKeCheng(View.VISIBLE);
        // The deadline is written here for every class order, not only paid ones; the "" + form
        // turns the value into text.
        mvpView.tv_subjects("" + bean.getOrder().getDeadline());
        mvpView.iv_mag_pop( bean.getOrder().getGoods_img());
        mvpView.tv_title_pop(bean.getOrder().getGoods_name());
        mvpView.tv_price_pop("" + bean.getOrder().getGoods_price());
        mvpView.tv_orderid(bean.getOrder().getSn());
        mvpView.tv_time(bean.getOrder().getCreate_time());
        mvpView.payment_time("" + bean.getOrder().getUpdate_time());
        mvpView.tv_hj(bean.getOrder().getPrice());
        // Coupon rows show only for a non-null amount other than "0.00", "0" and "". For example
        // "5.00" shows both rows with 5.00, and "0.0" also shows them, since only those three
        // exact strings hide them.
        if (bean.getOrder().getCoupon_amount() != null && !"0.00".equals( bean.getOrder().getCoupon_amount()) && !"0".equals( bean.getOrder().getCoupon_amount()) && !"".equals(bean.getOrder().getCoupon_amount())) {
            mvpView.setLlyhq(View.VISIBLE);
            mvpView.setLlYouHuiQuan(View.VISIBLE);
            mvpView.tv_quan("" + bean.getOrder().getCoupon_amount());
            mvpView.tv_yhj(bean.getOrder().getCoupon_amount() + "");
        } else {
            mvpView.setLlyhq(View.GONE);
            mvpView.setLlYouHuiQuan(View.GONE);
        }
        // The status checks are separate ifs on one string, so at most one applies; any other
        // status leaves tv_qx as it was.
        if ("已付款".equals(mParam1)) {
            mvpView.tv_qx(View.GONE);
            // For a paid order the deadline view is made visible and written again.
            mvpView.setTv_subjects(View.VISIBLE);
            mvpView.tv_subjects("" + bean.getOrder().getDeadline());
        }
        if ("已取消".equals(mParam1)) {
            mvpView.tv_qx(View.GONE);
            mvpView.setTv_fq("");
        }
        if ("已退课".equals(mParam1)) {
            mvpView.tv_qx(View.GONE);
        }

    }

    /**
     * Like returnClassOrder, except the deadline is written only when the order is paid.
     */
    final void returnPackageOrder(OrderDetail bean){
        mvpView.setLlTiku(View.GONE);
        mvpView.setLlKeCheng(View.VISIBLE);
        //订单图片
        mvpView.iv_mag_pop(bean.getOrder().getGoods_img());
        //标题
        mvpView.tv_title_pop(bean.getOrder().getGoods_name());
        //课程价格
        mvpView.tv_price_pop("" + bean.getOrder().getGoods_price());
        //订单编号
        mvpView.tv_orderid(bean.getOrder().getSn());
        //下单时间
        mvpView.tv_time(bean.getOrder().getCreate_time());
        //支付时间
        mvpView.payment_time("" + bean.getOrder().getUpdate_time());
        //合计
        mvpView.tv_hj(bean.getOrder().getPrice());

        //已优惠金额
        if (!"0.00".equals(bean.getOrder().getCoupon_amount()) && !"0".equals(bean.getOrder().getCoupon_amount()) && !"".equals(bean.getOrder().getCoupon_amount()) && bean.getOrder().getCoupon_amount() != null) {
            mvpView.setLlyhq(View.VISIBLE);
            mvpView.setLlYouHuiQuan(View.VISIBLE);
            mvpView.tv_quan("" + bean.getOrder().getCoupon_amount());
            mvpView.tv_yhj(bean.getOrder().getCoupon_amount() + "");
        } else {
            // Also reached for a null amount: each equals on a literal returns false for null, so
            // only the final null test fails and the rows are hidden.
            mvpView.setLlyhq(View.GONE);
            mvpView.setLlYouHuiQuan(View.GONE);
        }

        if ("已付款".equals(mParam1)) {
            mvpView.tv_qx(View.GONE);
            mvpView.setTv_subjects(View.VISIBLE);
            mvpView.tv_subjects("" + bean.getOrder().getDeadline());
        }
        if ("已取消".equals(mParam1)) {
            mvpView.tv_qx(View.GONE);
            mvpView.setTv_fq("");
        }
        if ("已退课".equals(mParam1)) {
            mvpView.tv_qx(View.GONE);
        }

    }

    final void returnTikuOrder(OrderDetail bean){
        // Question-bank orders show the tiku block and hide the course block, using the second
        // title and price views and no image.
        mvpView.setLlTiku(View.VISIBLE);
        mvpView.setLlKeCheng(View.GONE);
        mvpView.tv_subjects2(bean.getOrder().getGoods_name());
        //课程价格
        mvpView.tv_price_pop2("" + bean.getOrder().getGoods_price());
        //订单编号
        mvpView.tv_orderid(bean.getOrder().getSn());
        //下单时间
        mvpView.tv_time(bean.getOrder().getCreate_time());
        //支付时间
        mvpView.payment_time("" + bean.getOrder().getUpdate_time());
        //合计
        mvpView.tv_hj(bean.getOrder().getPrice());

        //已优惠金额
        if (!"0.00".equals(bean.getOrder().getCoupon_amount()) && !"0".equals(bean.getOrder().getCoupon_amount()) && !"".equals(bean.getOrder().getCoupon_amount()) && bean.getOrder().getCoupon_amount() != null) {
            mvpView.setLlyhq(View.VISIBLE);
            mvpView.setLlYouHuiQuan(View.VISIBLE);
            mvpView.tv_quan("" + bean.getOrder().getCoupon_amount());
            mvpView.tv_yhj(bean.getOrder().getCoupon_amount() + "");
        } else {
            mvpView.setLlyhq(View.GONE);
            mvpView.setLlYouHuiQuan(View.GONE);
        }

        if ("已付款".equals(mParam1)) {
            // A paid question-bank order only hides tv_qx; no deadline is shown.
            mvpView.tv_qx(View.GONE);
        }
        if ("已取消".equals(mParam1)) {
            mvpView.tv_qx(View.GONE);
            mvpView.setTv_fq("");
        }
        if ("已退课".equals(mParam1)) {
            mvpView.tv_qx(View.GONE);
        }

    }

    @Override
    public void request() {
        // Fetches the order by sn and hands the result to OrderDetailObserver with this presenter.
        addSubscribe(api.orderDetail(sn), new OrderDetailObserver(this, mvpView, true));
    }
}
