/*
 * Wraps an RxJava observer around a request so each outcome reaches one of three callbacks:
 * onSuccees for data, onFailure with a message, and onFinish afterwards. onStart shows an optional
 * loading dialog and runs network and login checks. A failed check clears isPerformCallback, which
 * mutes the later callbacks while still letting onError and onComplete hide the dialog.
 */
package com.drarovik.main.chaosw.net;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.LogUtils;
import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.db.UserDaoHelper;

import io.reactivex.observers.DisposableObserver;

import retrofit2.HttpException;

/**
 *  RX观察者封装
 */
public abstract class BaseObserver<T> extends DisposableObserver<T> {
    private BaseView mvpView;               //Mvp的View接口
    private boolean isLoad;                 //加载状态：true表示显示，false表示不显示
    private boolean isCancel;               //取消加载对话框
    private boolean isLoginVerify;          //检查登录验证标识：true:验证, false:不验证
    private boolean isPerformCallback = true;

    /**
     * The constructor chain fills defaults: no loading dialog, cancelable if one is shown, and the
     * login check on.
     */
    public BaseObserver(BaseView mvpView) {
        this(mvpView, false);
    }

    public BaseObserver(BaseView mvpView, boolean isLoad) {
        this(mvpView, isLoad, true);
    }

    public BaseObserver(BaseView mvpView, boolean isLoad, boolean isCancel) {
        this(mvpView, isLoad, isCancel, true);
    }

    public BaseObserver(BaseView mvpView, boolean isLoad, boolean isCancel, boolean isLoginVerify) {
        this.mvpView = mvpView;
        this.isLoad = isLoad;
        this.isCancel = isCancel;
        this.isLoginVerify = isLoginVerify;
    }

    /**
     * 成功事件
     */
    protected abstract void onSuccees(T o);

    /**
     * 失败事件
     * <p>
     * String :code或者message
     */
    protected abstract void onFailure(String error);

    /**
     * 完成事件
     */
    protected abstract void onFinish();


    private void hideLoadDialog() {
        if (isLoad) {
            mvpView.hideLoading();
        }
    }

    /**
     * If onFailure throws, the exception is logged and onFinish is still attempted, so a failing
     * handler does not skip the finish step.
     */
    public void Failure(String error) {
        try {
            onFailure(error);
        } catch (Exception throwb) {
            LogUtils.d(throwb.getMessage());
            Finish();
        }
    }


    /**
     * Exceptions from onFinish are logged and dropped, so they never reach the Rx stream.
     */
    public void Finish() {
        try {
            onFinish();
        } catch (Exception throwb) {
            LogUtils.d(throwb.getMessage());

        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        if (isLoad) {
            mvpView.showLoading(isCancel);
        }
        // Network is checked before login, so an offline, logged-out user gets only the network
        // message. The subscription is not disposed here; later events still arrive but are
        // ignored.
        if (!NetworkUtils.isConnected()) {
            isPerformCallback = false;
            Failure("请检查网络是否连接！");
            Finish();
        } else if (isLoginVerify && !UserDaoHelper.isLogin()) {
            isPerformCallback = false;
            Failure(" ");
            Finish();
        }
    }

    @Override
    public void onNext(T value) {
        if (!isPerformCallback)
            return;
        try {
            onSuccees(value);
        } catch (Exception throwb) {
            onError(throwb);
            Finish();
            LogUtils.d(throwb.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (isPerformCallback) {
            if (e instanceof RestException) {
                // Code 501 logs the user out and skips onFailure; code 101 calls onNext with null,
                // so onSuccees must accept a null value.
                if (((RestException) e).getErrCode() == 501) {
                    if (null != mvpView)
                        mvpView.logout();
                } else if (((RestException) e).getErrCode() == 101) {
                    LogUtils.d("自定义返回数据空指针异常");
                    onNext(null);
                } else {
                    Failure(e.getMessage());
                }

            } else if (e instanceof HttpException) {
                Failure("网络连接失败！");
            } else {
                Failure("服务器异常");
            }
            Finish();
        }
        // This runs even when callbacks are muted, so a dialog shown in onStart is hidden whenever
        // the stream ends with an error.
        hideLoadDialog();
    }

    @Override
    public void onComplete() {
        if (isPerformCallback) {
            Finish();
        }
        hideLoadDialog();
    }

}
