/*
 * Everything is routed through screens: navigation, toasts, the loading dialog, refresh layout and
 * adapter access, result and event callbacks, and logout. BaseActivity supplies the defaults.
 */
package com.drarovik.main.chaosw.base;

import android.app.Activity;
import android.content.Context;

import com.drarovik.main.chaosw.event.EventBusMess;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * What every screen offers its presenter and BaseObserver.
 */
public interface BaseView {
    void Toast(String method);

    void startActivity(Context context, Class clazz);

    /**
     * In BaseActivity, key and values become a single String extra on the started intent.
     */
    void startActivity(Context context, Class clazz, String key, String values);

    SmartRefreshLayout getSmartRefreshLayout();

    void refreshAdapter();

    void showLoading(boolean isCancel);

    void hideLoading();

    void Fail(Object throwable);

    void successful(Object custom);

    void eventBusMessg(EventBusMess mess);

    void logout();

    Activity getActivity();

    Context getContext();
}
