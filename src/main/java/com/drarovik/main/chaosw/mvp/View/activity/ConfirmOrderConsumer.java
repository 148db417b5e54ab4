/*
 * Consumer that ignores each emitted item and asks the confirm-order activity's presenter to call
 * setView with 0.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import io.reactivex.functions.Consumer;

class ConfirmOrderConsumer implements Consumer<Object> {
  final ConfirmOrderActivity activity;

  ConfirmOrderConsumer(ConfirmOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(Object o) throws Exception {
    activity.getMvpPresenter().setView(0);

  }
}
