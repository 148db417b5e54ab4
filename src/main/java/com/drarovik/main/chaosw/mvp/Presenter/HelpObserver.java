/*
 * Puts the help response into SuggestPresenter's view: the question field, parsed as HTML, becomes
 * the help text, and a failure message is shown as a toast.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import android.text.Html;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.Help;
import com.drarovik.main.chaosw.net.BaseObserver;
import com.drarovik.main.chaosw.util.AppToast;

class HelpObserver extends BaseObserver<Help> {


    HelpObserver(SuggestPresenter presenter, BaseView mvpView, boolean loading, boolean hideMsg, boolean showReload) {
        super(mvpView, loading, hideMsg, showReload);
        this.presenter = presenter;
    }

    private final SuggestPresenter presenter;

    @Override
    protected void onSuccees(Help t) {
        // Only the question field of Help is read; onFinish does nothing.
        presenter.mvpView.getTv_Us_Helpe().setText(Html.fromHtml(t.getQuestion()));

    }

    @Override
    protected void onFailure(String msg) {
        AppToast.showToast(msg);
    }

    @Override
    protected void onFinish() {

    }
}
