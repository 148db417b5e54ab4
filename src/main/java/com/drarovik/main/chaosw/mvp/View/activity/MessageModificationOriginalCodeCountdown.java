package com.drarovik.main.chaosw.mvp.View.activity;

import c.f.a.b.b_2;

import io.reactivex.b.f_2;
import io.reactivex.j;
import io.reactivex.m;

import java.util.concurrent.TimeUnit;

class MessageModificationOriginalCodeCountdown implements f_2<Object, m<?>> {
  final MessageModificationActivity activity;

  MessageModificationOriginalCodeCountdown(MessageModificationActivity activity) {
    this.activity = activity;
  }

  @Override
  public m<?> apply(Object event) throws Exception {
    // Requests a code with type "0", then disables the button and starts a 60 second countdown.
    activity.getMvpPresenter().getCode("0");
    b_2.b(activity.tvOriginalCode)
        .accept(false);
    c.f.a.c.b_2.a(activity.tvOriginalCode)
        .accept("剩余60 秒");
    // Emits 60 values one second apart; tick 0 maps to 59 and tick 59 maps to 0, so the last value
    // shown is 0.
    return j.a(1L, TimeUnit.SECONDS, io.reactivex.f.b_2.b())
        .b(60L)
        .c(tick -> 60L - (tick + 1L));
  }
}
