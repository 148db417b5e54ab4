/*
 * Base for the app's activities. onCreate sets mContext and registers the activity with
 * ActivityManager. For a login-only screen with no user, it stops there. Otherwise it runs the
 * subclass's init, then onInvoke. The BaseView methods give presenters toasts, navigation, the
 * shared ProgressDialogUtil loading dialog and logout. The result, refresh and event callbacks are
 * empty, for subclasses to override.
 */
package com.drarovik.main.chaosw.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.event.EventBusMess;
import com.drarovik.main.chaosw.mvp.View.activity.LoginActivity;
import com.drarovik.main.chaosw.service.DownloadService;
import com.drarovik.main.chaosw.util.ActivityManager;
import com.drarovik.main.chaosw.util.AppToast;
import com.drarovik.main.chaosw.util.ProgressDialogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Base activity implementing BaseView as BaseFragment does. A screen that needs a signed-in user
 * (isCheckLogin, the default) sends a guest to the login screen instead of opening.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    /**
     * Set to this activity at the start of onCreate; null before that.
     */
    public Context mContext;

    protected abstract void init(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Registered before the login check, so an activity that finishes at once for a guest is
        // still added; onDestroy removes it again.
        ActivityManager.getInstance().addActivity(this);
        if (isCheckLogin() && !UserDaoHelper.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            // Returning here skips init and onInvoke, so a guest never reaches the subclass's view
            // and presenter setup.
            return;
        }
        init(savedInstanceState);
        onInvoke();
    }

    /**
     * Whether the screen is only for a signed-in user.
     */
    protected boolean isCheckLogin() {
        return true;
    }

    /**
     * Runs after init, once the views and presenter are ready.
     */
    protected void onInvoke() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in onCreate, so ActivityManager drops activities that are gone.
        ActivityManager.getInstance().removeActivity(this);
    }

    @Override
    public void Toast(String method) {
        AppToast.showToast(method);
    }

    @Override
    public void startActivity(Context context, Class clazz) {
        startActivity(new Intent(context, clazz));
    }

    @Override
    public void startActivity(Context context, Class clazz, String key, String values) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra(key, values);
        startActivity(intent);
    }

    /**
     * A screen without a pull-to-refresh layout keeps this default, and calling it there throws a
     * RuntimeException; only screens that override it should be asked.
     */
    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        throw new RuntimeException("SmartRefreshLayout 为空!");
    }

    @Override
    public void refreshAdapter() {
    }

    @Override
    public void showLoading(boolean isCancel) {
        // The dialog starts with an empty message, then isCancel is passed to the same shared
        // ProgressDialogUtil instance.
        ProgressDialogUtil.getInstance().startLoad(this, "");
        ProgressDialogUtil.getInstance().setCancel(isCancel);
    }

    @Override
    public void hideLoading() {
        ProgressDialogUtil.getInstance().stopLoad();
    }

    @Override
    public void Fail(Object throwable) {
    }

    @Override
    public void successful(Object custom) {
    }

    @Override
    public void eventBusMessg(EventBusMess mess) {
    }

    /**
     * In order: the download service is stopped, the stored user deleted and every tracked
     * activity closed, then the login screen is started from this activity.
     */
    @Override
    public void logout() {
        stopService(new Intent(this, DownloadService.class));
        UserDaoHelper.delUser();
        ActivityManager.getInstance().removeAll();
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * A null array and null entries are skipped, so optional views can be passed as they are;
     * gone(a, null) hides only a.
     */
    public void gone(View... views) {
        if (views != null)
            for (View view : views)
                if (view != null)
                    view.setVisibility(View.GONE);
    }

    /**
     * Same null handling as gone, setting VISIBLE instead.
     */
    public void visible(View... views) {
        if (views != null)
            for (View view : views)
                if (view != null)
                    view.setVisibility(View.VISIBLE);
    }
}
