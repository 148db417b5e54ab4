/*
 * Handles the about-us response for SuggestPresenter: on success the detail and introduction text
 * views of the presenter's view are filled from the AboutUs contact and about fields, and on
 * failure the message is shown as a toast.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import android.text.Html;

import com.blankj.utilcode.util.LogUtils;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.model.AboutUs;
import com.drarovik.main.chaosw.net.BaseObserver;
import com.drarovik.main.chaosw.util.AppToast;

class AboutUsObserver extends BaseObserver<AboutUs> {
    AboutUsObserver(SuggestPresenter presenter, BaseView mvpView, boolean loading, boolean hideMsg, boolean showReload) {
        super(mvpView, loading, hideMsg, showReload);
        this.presenter = presenter;
    }

    private final SuggestPresenter presenter;

    @Override
    protected void onSuccees(AboutUs t) {
        // Both fields are HTML, so Html.fromHtml turns their tags into styled text; adding an
        // empty string in the log calls makes a null field log as "null".
        presenter.mvpView.getTv_Us_Detail().setText(Html.fromHtml(t.getContact()));
       LogUtils.d( t.getContact() + "");
        presenter.mvpView.getTv_Us_Introduce().setText(Html.fromHtml(t.getAbout()));
       LogUtils.d( t.getAbout() + "");
    }

    @Override
    protected void onFailure(String msg) {
        AppToast.showToast(msg);
    }

    @Override
    protected void onFinish() {

    }
}
