/*
 * Base fragment that implements the BaseView callbacks presenters call: toasts, starting
 * activities, a shared progress dialog, logout, view-visibility helpers and an RxJava request
 * helper. mActivity is captured in onViewCreated, and showLoading depends on it, so loading cannot
 * be shown before the view exists. addSubscribe records each observer in a lazily created
 * CompositeDisposable, which onDestroyView clears. Several callbacks have empty bodies and take
 * effect only when a subclass overrides them.
 */
package com.drarovik.main.chaosw.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.event.EventBusMess;
import com.drarovik.main.chaosw.mvp.View.activity.LoginActivity;
import com.drarovik.main.chaosw.mvp.model.HttpResult;
import com.drarovik.main.chaosw.net.BaseObserver;
import com.drarovik.main.chaosw.service.DownloadService;
import com.drarovik.main.chaosw.util.ActivityManager;
import com.drarovik.main.chaosw.util.AppToast;
import com.drarovik.main.chaosw.util.ProgressDialogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class BaseFragment extends Fragment implements BaseView {

    public Activity mActivity;
    private CompositeDisposable mCompositeDisposable;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Captured once the view exists; showLoading passes this activity to the progress dialog.
        mActivity = getActivity();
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

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // Subclasses that use a refresh layout must override this; the base version always throws.
        throw new RuntimeException("SmartRefreshLayout 为空!");
    }

    @Override
    public void refreshAdapter() {

    }

    @Override
    public void showLoading(boolean isCancel) {
        // Uses the shared progress dialog with an empty message, then sets whether the user may
        // cancel it.
        ProgressDialogUtil.getInstance().startLoad(mActivity, "");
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

    @Override
    public void logout() {
        // Logout order: stop the download service, delete the stored user, clear the activities
        // tracked by ActivityManager, then open login. getContext() requires the fragment to be
        // attached.
        getContext().stopService(new Intent(getContext(), DownloadService.class));
        UserDaoHelper.delUser();
        ActivityManager.getInstance().removeAll();
        startActivity(new Intent(getContext(), LoginActivity.class));
    }

    /**
     * A null array and null entries are skipped, so callers can pass views that may not be
     * inflated.
     */
    public void gone(View... views) {
        if (views != null && views.length > 0) {
            for (View view : views) {
                if (view != null)
                    view.setVisibility(View.GONE);
            }
        }
    }

    public void visible(View... views) {
        if (views != null && views.length > 0) {
            for (View view : views) {
                if (view != null)
                    view.setVisibility(View.VISIBLE);
            }
        }
    }

    public boolean isVisible(View v) {
        // Unlike gone and visible, a null view here throws.
        return v.getVisibility() == View.VISIBLE;
    }

    public <T> void addSubscribe(Observable<HttpResult<T>> observable, BaseObserver subscriber) {
        if (mCompositeDisposable == null)
            mCompositeDisposable = new CompositeDisposable();
        // The observer is registered before subscribing so onDestroyView can dispose it. Work runs
        // on the io scheduler and results arrive on the main thread; unlike
        // BasePresenter.addSubscribe, no ErrorTransformer is applied.
        mCompositeDisposable.add(subscriber);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing disposes running requests but keeps the container usable, so requests added
        // after the view is recreated still run.
        if (mCompositeDisposable != null)
            mCompositeDisposable.clear();
    }

}
