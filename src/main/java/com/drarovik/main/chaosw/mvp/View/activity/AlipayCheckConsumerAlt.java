/*
 * Sends "alipay" to the ConfirmOrderActivity presenter's setCheckWechatAlipay on every emission,
 * ignoring the value, exactly as AlipayCheckConsumer does.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import io.reactivex.functions.Consumer;

class AlipayCheckConsumerAlt implements Consumer<Object> {
  final ConfirmOrderActivity activity;

  AlipayCheckConsumerAlt(ConfirmOrderActivity activity) {
    this.activity = activity;
  }

  @Override public void accept(Object o) throws Exception {
    activity.getMvpPresenter().setCheckWechatAlipay("alipay");
  }
}
