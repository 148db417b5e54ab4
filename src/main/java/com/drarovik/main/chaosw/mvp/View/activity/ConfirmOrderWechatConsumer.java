/*
 * Marks WeChat as the chosen payment method on the confirm-order presenter whenever an event
 * arrives. The emitted value itself is ignored.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import io.reactivex.functions.Consumer;

class ConfirmOrderWechatConsumer implements Consumer<Object> {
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
