/*
 * RxJava consumer that ignores each emitted value and asks the confirm-order activity's presenter
 * to pay with the activity's current payType.
 */
package com.drarovik.main.chaosw.mvp.View.activity;

import io.reactivex.functions.Consumer;

class ConfirmPayListener implements Consumer<Object> {

    final ConfirmOrderActivity activity;

    ConfirmPayListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Exception {
        activity.getMvpPresenter().pay(activity.payType);
    }
}
