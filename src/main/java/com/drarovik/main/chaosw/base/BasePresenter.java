/*
 * Base presenter that holds the view it reports to and the REST API service from HttpClient.
 * addSubscribe registers each observer in a lazily created CompositeDisposable and runs the
 * request on the io scheduler, maps errors through ErrorTransformer, and delivers results on the
 * main thread. detachView drops the view and disposes every pending request.
 */
package com.drarovik.main.chaosw.base;

import com.drarovik.main.chaosw.mvp.model.HttpResult;
import com.drarovik.main.chaosw.net.Api;
import com.drarovik.main.chaosw.net.BaseObserver;
import com.drarovik.main.chaosw.net.HttpClient;
import com.drarovik.main.chaosw.net.transformer.ErrorTransformer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class BasePresenter<V> implements BasePresenterView {

    protected CompositeDisposable mCompositeDisposable;
    public Api api;
    public V mvpView;

    public BasePresenter(V mvpView) {
        this.mvpView = mvpView;
        this.api = HttpClient.getRxRestService();
    }

    public void detachView() {
        // After detaching, mvpView is null, so callbacks that arrive late must not use it.
        this.mvpView = null;
        onUnSubscribe();
    }

    /**
     * 取消网络请求
     */
    public void onUnSubscribe() {
        if (mCompositeDisposable != null) {
            // dispose rather than clear leaves the container unusable: in RxJava, observers added
            // to a disposed container are disposed immediately.
            mCompositeDisposable.dispose();
        }
    }

    public <T> void addSubscribe(Observable<HttpResult<T>> observable, BaseObserver subscriber) {
        if (mCompositeDisposable == null)
            mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(subscriber);
        observable.subscribeOn(Schedulers.io())
                .compose(ErrorTransformer.getInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void request() {
    }

}
