/*
 * Turns a trigger event into a countdown for the new-code button. It asks the presenter for a code
 * with type "1", disables the button, shows the 60-second starting label, and returns the ticking
 * Observable.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import com.jakewharton.rxbinding2.view.RxView;

import com.drarovik.main.chaosw.mvp.Presenter.MessageModificationPresenter;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.concurrent.TimeUnit;

class MessageModificationNewCodeCountdown implements Function<Object, ObservableSource<?>> {
  final MessageModificationActivity activity;

  MessageModificationNewCodeCountdown(MessageModificationActivity activity) {
    this.activity = activity;
  }

  @Override
  public ObservableSource<?> apply(Object event) throws Exception {
    ((MessageModificationPresenter) activity.mvpPresenter).getCode("1");
    RxView.enabled(activity.tvNewCode)
        .accept(false);
    com.jakewharton.rxbinding2.widget.RxTextView.text(activity.tvNewCode)
        .accept("剩余60 秒");
    // Emits 59, 58 … 0 once per second on the computation scheduler and completes after 60 ticks;
    // for example, tick 0 maps to 60 - 1 = 59.
    return Observable.interval(1L, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.computation())
        .take(60L)
        .map(tick -> 60L - (tick + 1L));
  }
}
