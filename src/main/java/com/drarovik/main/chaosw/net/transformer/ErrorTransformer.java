/*
 * One raw INSTANCE serves every T. getInstance casts it unchecked, which works because apply keeps
 * no per-type state.
 */
package com.drarovik.main.chaosw.net.transformer;

import com.drarovik.main.chaosw.mvp.model.HttpResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Unwraps HttpResult into its data, turning a failed reply into a RestException (HttpResultUnwrapper).
 */
public class ErrorTransformer<T> implements ObservableTransformer<HttpResult<T>, T> {
    private static final ErrorTransformer INSTANCE = new ErrorTransformer();

    @SuppressWarnings("unchecked")
    public static <T> ErrorTransformer<T> getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    @Override
    public ObservableSource<T> apply(Observable<HttpResult<T>> upstream) {
        // The second map only casts to T. The cast is erased, so a wrong type fails later where
        // the value is used, not here.
        return upstream.map(new HttpResultUnwrapper(this)).map(o -> (T) o);
    }
}
