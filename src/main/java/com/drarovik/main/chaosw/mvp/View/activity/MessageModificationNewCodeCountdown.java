package com.drarovik.main.chaosw.mvp.View.activity;

import c.f.a.b.b_2;

import com.drarovik.main.chaosw.mvp.Presenter.MessageModificationPresenter;

import io.reactivex.b.f_2;
import io.reactivex.j;
import io.reactivex.m;

import java.util.concurrent.TimeUnit;

class MessageModificationNewCodeCountdown implements f_2<Object, m<?>> {
  final MessageModificationActivity activity;

  MessageModificationNewCodeCountdown(MessageModificationActivity activity) {
    this.activity = activity;
  }

  @Override
  public m<?> apply(Object event) throws Exception {
    ((MessageModificationPresenter) activity.mvpPresenter).getCode("1");
    b_2.b(activity.tvNewCode)
        .accept(false);
    c.f.a.c.b_2.a(activity.tvNewCode)
        .accept("剩余60 秒");
    // Sixty one-second ticks mapped to remaining seconds: 59, 58, down to 0.
    return j.a(1L, TimeUnit.SECONDS, io.reactivex.f.b_2.b())
        .b(60L)
        .c(tick -> 60L - (tick + 1L));
  }
}
