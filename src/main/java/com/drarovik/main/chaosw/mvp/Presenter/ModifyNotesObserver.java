/*
 * Reports the result of a note edit with a global toast: a fixed success message, or the server's
 * error text. It changes no presenter or view state either way.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.HttpData;
import com.drarovik.main.chaosw.net.BaseObserver;
import com.drarovik.main.chaosw.util.AppToast;

class ModifyNotesObserver extends BaseObserver<HttpData> {

    final ModifyNotesPresenter presenter;

    ModifyNotesObserver(ModifyNotesPresenter presenter, BaseView mvpView, boolean isShowProgress) {
        super(mvpView, isShowProgress);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccees(HttpData httpdata) {
        AppToast.showToast("修改成功");
    }

    @Override
    protected void onFailure(String error) {
        AppToast.showToast(error);
    }

    @Override
    protected void onFinish() {

    }
}
