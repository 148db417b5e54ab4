/*
 * Drives the order confirmation and payment screen. The constructor takes an order, a course
 * detail or a product record from the launching intent, and initData picks the flow from whichever
 * one is present. A course detail leads to request, while an order or product leads to
 * methodOfPayment; both hand their responses to observers that get this presenter. setUi copies
 * the order onto the view and stores its sn, which requestPayParameter later sends, so pay only
 * sends an order number once setUi has run. The chosen coupon sets couponId for createOrder, and
 * setCheckWechatAlipay keeps the two payment checkboxes in step.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bumptech.glide.Glide;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.mvp.View.activity.CourseDetailsActivity;
import com.drarovik.main.chaosw.mvp.View.activity.MyOrderActivity;
import com.drarovik.main.chaosw.mvp.View.adapter.PopwindowCouponsAdapter;
import com.drarovik.main.chaosw.mvp.View.iview.IConfirmOrderView;
import com.drarovik.main.chaosw.mvp.model.CourseDetails;
import com.drarovik.main.chaosw.mvp.model.MakeSureOrder;
import com.drarovik.main.chaosw.mvp.model.Order;
import com.drarovik.main.chaosw.mvp.model.ProductInfoBean;
import com.drarovik.main.chaosw.util.ActivityManager;
import com.drarovik.main.chaosw.util.AppToast;
import com.drarovik.main.chaosw.util.CustomRequestOption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfirmOrderPresenter extends BasePresenter<IConfirmOrderView> {

    /**
     * Id of the chosen coupon as a string; empty means none is chosen, and createOrder then leaves
     * it out.
     */
    public String couponId = "";
    public String sn = "";
    public List<String> stringList = new ArrayList<>();//支付方式
    /**
     * Order number that paymentState queries; while it is empty, paymentState returns without
     * sending anything.
     */
    public String wxsn = "";//微信支付状态那个

    public MakeSureOrder makeSureOrder;//订单
    public Order order;//课程数据
    public CourseDetails courseDetails;//课程数据
    public ProductInfoBean productInfoBean;

    /**
     * Reads the extras under the keys "order", "courseDetails" and "ProductInfoBean". Any that is
     * absent stays null, and initData relies on that to choose the flow.
     */
    public ConfirmOrderPresenter(IConfirmOrderView mvpView) {
        super(mvpView);
        order = (Order) mvpView.getActivity().getIntent().getSerializableExtra("order");
        courseDetails = (CourseDetails) mvpView.getActivity().getIntent().getSerializableExtra("courseDetails");
        productInfoBean = (ProductInfoBean) mvpView.getActivity().getIntent().getSerializableExtra("ProductInfoBean");
    }

    /**
     * Each branch runs only when exactly one of the three objects is non-null, so with none or
     * more than one present nothing is requested. The order and product cases both just load the
     * payment methods.
     */
    public void initData() {
        //去确认页
        if (courseDetails != null && order == null && productInfoBean == null) {
            //获取数据
            request();
        }
        //支付页面(续订完成支付)
        if (order != null && courseDetails == null && productInfoBean == null) {
            //获取支付方式
            methodOfPayment();
        }
        //直接支付页面（题库列表点赋值完成）
        if (productInfoBean != null && courseDetails == null && order == null) {
            //获取支付方式
            methodOfPayment();
        }
    }

    /**
     * Requires order to be non-null, and stores its sn for the later pay request. The values 0 and
     * 8 passed to the view are View.VISIBLE and View.GONE.
     */
    final void setUi() {
        //订单编号赋值
        sn = order.getSn();

        mvpView.setLl(View.VISIBLE);
        mvpView.setBtn_Confirm_Pay("立即付款");
        //如果不是题库
        if (!"tiku".equals(order.getTarget_type())) {
            mvpView.setLlYouHuiQuan(false);
            mvpView.setTiku(8);
            mvpView.setKecheng(0);
            //赋值
            mvpView.setTvTitlePop(order.getGoods_name());
            Glide.with(mvpView.getContext()).load(order.getGoods_img()).apply(CustomRequestOption.options).into(mvpView.getIvMagPop());
            mvpView.setTvSubjects("有效期至：" + order.getDeadline());
            mvpView.setTvSubjects(0);
            //优惠券
            if (!"0.00".equals(order.getCoupon_amount()) && !"0".equals(order.getCoupon_amount()) && !"".equals(order.getCoupon_amount())) {
                // The coupon rows show only when coupon_amount is none of "0.00", "0" or "". For
                // example, "5.00" shows "减5.00" and "5.00元", while "0" hides both rows.
                mvpView.setLlYouHuiQuan(0);
                mvpView.setLl_Yhq(0);
                mvpView.textVieQuan("减" + order.getCoupon_amount());
                mvpView.setTv_Yhq_Price(order.getCoupon_amount() + "元");
            } else {
                mvpView.setLlYouHuiQuan(8);
                mvpView.setLl_Yhq(8);
            }
            mvpView.setTvPricePop("¥" + order.getGoods_price());
            mvpView.setTv_Price(order.getPrice());
            mvpView.setTvOrderid(order.getSn());
            mvpView.setTvTime(order.getCreate_time());


        } else {
            //是题库
            mvpView.setLlYouHuiQuan(8);
            mvpView.setLl_Yhq(8);
            mvpView.setTiku(0);
            mvpView.setKecheng(8);
            //赋值
            mvpView.setTvTitlePop(order.getGoods_name());
            mvpView.setTvSubjects2(8);
            mvpView.setTvPricePop2("¥" + order.getGoods_price());
            mvpView.setTv_Price(order.getPrice());
            mvpView.setTvOrderid(order.getSn());
            mvpView.setTvTime(order.getCreate_time());
        }

    }

    /*订单数据*/
    @Override
    public void request() {
        // Needs courseDetails to be non-null, since its type and id form the request.
        addSubscribe(api.makeSureOrder(courseDetails.getType(), courseDetails.getId()),
                new MakeSureOrderObserver(this, mvpView, true));
    }

    /*生成订单*/
    public void createOrder(String id, String t) {
        HashMap<String, String> map = new HashMap<>();
        // The coupon is sent only when the screen came from a course detail and a coupon was
        // chosen; t also goes to the observer.
        if (!couponId.isEmpty() && courseDetails != null) {
            map.put("couponId", couponId);
        }
        map.put("type", t);//target_type
        map.put("id", id);//target_id
        addSubscribe(api.createOrder(map), new CreateOrderObserver(this, mvpView, true, t));
    }

    /*获取支付方式*/
    public void methodOfPayment() {
        addSubscribe(api.MethodOfPayment(), new PaymentTypesObserver(this, mvpView, false));
    }


    /**
     * Sends the stored sn together with the payment type; the type is also handed to PayObserver.
     */
    private void requestPayParameter(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("sn", sn);
        map.put("type", type);
        addSubscribe(api.pay(map), new PayObserver(this, mvpView, true, type));
    }

    /**
     * handleMessage matches codes 200 and 201; any other code is ignored.
     */
    @SuppressLint("HandlerLeak")
    public class MyHandler extends Handler {
        private static final int SDK_PAY_OK = 200;
        private static final int SDK_PAY_ERROR = 201;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_OK:
                    // On success it opens MyOrderActivity with index 1, finishes this screen and
                    // also closes any open CourseDetailsActivity.
                    Intent intent = new Intent(mvpView.getActivity(), MyOrderActivity.class);
                    intent.putExtra("index", 1);
                    mvpView.getActivity().startActivity(intent);
                    mvpView.getActivity().finish();
                    ActivityManager.getInstance().finishActivity(CourseDetailsActivity.class);
                    break;
                case SDK_PAY_ERROR:
                    AppToast.showToast(mvpView.getContext().getString(R.string.payment_failed));
                    break;
            }
        }
    }


    /*支付*/
    public void pay(String type) {
        // What happens depends on the button label: "去开通" reloads the payment methods, "立即付款"
        // tries to pay, and any other label does nothing.
        if ("去开通".equals(mvpView.getBtnConfirmPay())) {
            methodOfPayment();
        } else if ("立即付款".equals(mvpView.getBtnConfirmPay())) {
            // Both checks stop before any request. An empty type is rejected even when only one
            // method row is visible and would have replaced it.
            if (stringList.size() == 0) {
                mvpView.Fail("暂无支付方式");
                return;
            }

            if (type.isEmpty()) {
                mvpView.Fail("选择支付方式");
                return;
            }
            //选择支付方式
            if (mvpView.getLl_alipay().getVisibility() == View.VISIBLE && mvpView.getLl_wechat().getVisibility() == View.GONE) {
                type = "alipay";
                setCheckWechatAlipay(type);
            }
            if (mvpView.getLl_alipay().getVisibility() == View.GONE && mvpView.getLl_wechat().getVisibility() == View.VISIBLE) {
                type = "wechat";
                setCheckWechatAlipay(type);
            }
            //支付宝支付
            if ("alipay".equals(type)) {
                requestPayParameter("alipay");
            }
            //微信支付
            if ("wechat".equals(type)) {
                requestPayParameter("wechat");
            }
        }
    }

/*查询微信支付状态接口*/

    public void paymentState() {
        if (wxsn.isEmpty()){
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "wechat");
        map.put("sn", wxsn);
        addSubscribe(api.paymentState(map), new PaymentResultObserver(this, mvpView, false));
    }


    //选择优惠券
    public void selectedCoupons(PopwindowCouponsAdapter adapter) {
        // Does nothing when the adapter has no selected coupon.
        if (adapter.getCouponsBean() != null) {
            mvpView.textVieQuan("满" + adapter.getCouponsBean().getMin_use_price() + "减" + adapter.getCouponsBean().getAmount());
            mvpView.setLl_Yhq(0);
            mvpView.setTv_Yhq_Price("-" + adapter.getCouponsBean().getAmount());
            couponId = "" + adapter.getCouponsBean().getId();

            try {
                // The total is the makeSureOrder price minus the coupon amount, so "100.00" minus
                // 20 shows "80.0". If the price can't be parsed or makeSureOrder is null, the
                // exception is caught and the previous total stays.
                mvpView.setTv_Price((Double.parseDouble(makeSureOrder.getPrice()) - adapter.getCouponsBean().getAmount()) + "");
            } catch (Exception e) {
            }

        }
    }

    /**
     * Backing list for the coupon popup; setView replaces its contents for each tab.
     */
    public ArrayList<Object> Coupons = new ArrayList<>();

    /**
     * 0 selects the usable tab and any other value the unusable one. Each call clears Coupons
     * first, and a null makeSureOrder gives an empty list.
     */
    public void setView(Integer check) {
        if (check == 0) {
            mvpView.view1(View.VISIBLE);
            mvpView.view2(View.INVISIBLE);
            Coupons.clear();
            List<?> ts = makeSureOrder == null ? new ArrayList<>() : makeSureOrder.getCoupons();
            Coupons.addAll(ts);
            mvpView.refreshAdapter("可使用");
        } else {
            mvpView.view1(View.INVISIBLE);
            mvpView.view2(View.VISIBLE);
            Coupons.clear();
            //不可使用的数据
            List<?> ts = makeSureOrder == null ? new ArrayList<>() : makeSureOrder.getUncoupons();
            Coupons.addAll(ts);
            mvpView.refreshAdapter("不可用");
        }
    }

    //微信支付宝选择
    public void setCheckWechatAlipay(String type) {
        //支付宝
        if ("alipay".equals(type)) {
            //赋值
            mvpView.cbAlipay(true);
            // After this, exactly one checkbox is checked and the view's type is set; any other
            // type value changes nothing.
            mvpView.cbWechat(false);
            mvpView.setType(type);
        }
        //微信
        if ("wechat".equals(type)) {
            mvpView.cbAlipay(false);
            mvpView.cbWechat(true);
            mvpView.setType(type);
        }
    }

}
