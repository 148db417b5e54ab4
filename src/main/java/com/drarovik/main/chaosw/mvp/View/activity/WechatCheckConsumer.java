/*
 * Passes "wechat" to the ConfirmOrderActivity presenter's setCheckWechatAlipay on every emission,
 * ignoring the emitted value.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import io.reactivex.functions.Consumer;

class WechatCheckConsumer implements Consumer<Object> {
  final ConfirmOrderActivity activity;

  WechatCheckConsumer(ConfirmOrderActivity activity) {
    this.activity = activity;
  }

  @Override public void accept(Object o) throws Exception {
    activity.getMvpPresenter().setCheckWechatAlipay("wechat");
  }
}
