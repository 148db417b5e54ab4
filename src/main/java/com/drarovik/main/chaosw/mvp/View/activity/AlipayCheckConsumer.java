/*
 * Passes "alipay" to the presenter's setCheckWechatAlipay whenever the RxJava stream it subscribes
 * to emits, ignoring the emitted value.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import io.reactivex.functions.Consumer;

class AlipayCheckConsumer implements Consumer<Object> {
  final ConfirmOrderActivity activity;

  AlipayCheckConsumer(ConfirmOrderActivity activity) {
    this.activity = activity;
  }

  @Override public void accept(Object o) throws Exception {
    activity.getMvpPresenter().setCheckWechatAlipay("alipay");
  }
}
