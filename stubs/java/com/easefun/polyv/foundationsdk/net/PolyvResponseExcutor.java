// Stand-in for the Polyv SDK (not served): runs a request off the main thread and answers through the callback.
package com.easefun.polyv.foundationsdk.net;

import com.easefun.polyv.foundationsdk.log.PolyvCommonLog;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

public class PolyvResponseExcutor {
    private static final Gson GSON = new Gson();

    public static Disposable excuteResponseBodyData(Observable<ResponseBody> observable, PolyvrResponseCallback<String> callback) {
        return excuteUndefinData(observable.map(ResponseBody::string), callback);
    }

    public static <T> Disposable excuteUndefinData(Observable<T> observable, final PolyvrResponseCallback<T> callback) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(t -> {
            if (callback != null) callback.onSuccess(t);
        }, e -> {
            if (callback != null) callback.onError(e);
            else PolyvCommonLog.exception(e);
        });
    }

    public static <T> Disposable excute(Observable<PolyvResponseBean> observable, Class<T> cls, PolyvrResponseCallback<T> callback) {
        return excuteBean(observable, cls, callback);
    }

    public static <T> Disposable excuteDataBean(Observable<PolyvResponseApiBean> observable, Class<T> cls, PolyvrResponseCallback<T> callback) {
        return excuteBean(observable, cls, callback);
    }

    @SuppressWarnings("unchecked")
    private static <T> Disposable excuteBean(Observable<? extends PolyvResponseBean> observable, final Class<T> cls, final PolyvrResponseCallback<T> callback) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            if (bean.code == 200) callback.onSuccess(cls.isInstance(bean) ? (T) bean : GSON.fromJson(bean.data, cls));
            else callback.onFailure(bean);
        }, callback::onError);
    }
}
