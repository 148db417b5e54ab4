/*
 * Contract for an order confirmation screen that the presenter drives entirely. It toggles the two
 * payment choices with booleans, sets order id, time, title and price texts as strings, and passes
 * ints to the layout setters. The view also exposes an ImageView, a com.tencent.smtt WebView and
 * the two payment LinearLayouts, so the presenter can load content or attach listeners directly.
 */
package com.drarovik.main.chaosw.mvp.View.iview;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.drarovik.main.chaosw.base.BaseView;
import com.tencent.smtt.sdk.WebView;

public interface IConfirmOrderView extends BaseView {
    void cbAlipay(boolean i);

    void cbWechat(boolean i);

    void setLl_wechat(int i);

    void setLl_alipay(int i);

    void setTvOrderid(String s);

    void setLlYouHuiQuan(boolean i);

    void setTvTime(String s);

    void setTvPricePop(String s);

    String getBtnConfirmPay();

    void setBtn_Confirm_Pay(String s);

    void view1(int i);

    void view2(int i);

    void setll_Hj(int i);

    void setTv_Yhq_Price(String s);

    void setTv_Price(String s);

    void setIv_Delete(int i);

    void setLl(int i);

    void setLl_Yhq(int i);

    /**
     * Overload of the boolean setLlYouHuiQuan: Java picks the method by argument type, so passing
     * an int lands here.
     */
    void setLlYouHuiQuan(int i);

    void setBt(int i);

    void refreshAdapter(String type);

    void botton(int i);

    void setTvSubjects2(int i);

    void setTvTitlePop(String s);

    void setKecheng(int i);

    void setTiku(int i);

    void setTvSubjects(int i);

    /**
     * This String overload and the int one are separate methods, chosen by argument type.
     */
    void setTvSubjects(String s);

    void setTvSubjects2(String s);

    ImageView getIvMagPop();

    WebView getWebView();

    void setType(String type);

    void setTvPricePop2(String s);

    void textVieQuan(String i);

    LinearLayout getLl_alipay();

    LinearLayout getLl_wechat();
}
