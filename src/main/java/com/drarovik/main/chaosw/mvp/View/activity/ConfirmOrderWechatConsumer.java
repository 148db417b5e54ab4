package com.drarovik.main.chaosw.mvp.View.activity;

import io.reactivex.b.e_2;

/**
 * Each event it receives picks WeChat as the payment method on the presenter.
 */
class ConfirmOrderWechatConsumer implements e_2<Object> {
  final ConfirmOrderActivity activity;

  ConfirmOrderWechatConsumer(ConfirmOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(Object o) throws Exception {
    activity.getMvpPresenter()
      .setCheckWechatAlipay("wechat");
  }
}
