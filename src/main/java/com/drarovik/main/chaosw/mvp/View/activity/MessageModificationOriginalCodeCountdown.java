/*
 * Same countdown as the new-code version but for the original-code button. It requests a code with
 * type "0" through the presenter, then disables the button and starts the label at 60 seconds.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.concurrent.TimeUnit;

class MessageModificationOriginalCodeCountdown implements Function<Object, ObservableSource<?>> {
  final MessageModificationActivity activity;

  MessageModificationOriginalCodeCountdown(MessageModificationActivity activity) {
    this.activity = activity;
  }

  @Override
  public ObservableSource<?> apply(Object event) throws Exception {
    activity.getMvpPresenter().getCode("0");
    RxView.enabled(activity.tvOriginalCode)
        .accept(false);
    com.jakewharton.rxbinding2.widget.RxTextView.text(activity.tvOriginalCode)
        .accept("剩余60 秒");
    // take(60) stops the stream after the value 0 (tick 59 gives 60 - 60), so observers get
    // exactly sixty ticks.
    return Observable.interval(1L, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.computation())
        .take(60L)
        .map(tick -> 60L - (tick + 1L));
  }
}
