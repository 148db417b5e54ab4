/*
 * Unwraps an HttpResult into its payload, turning a failed or empty result into a RestException
 * that carries a message and a code.
 */
package com.drarovik.main.chaosw.net.transformer;

import com.drarovik.main.chaosw.mvp.model.HttpResult;
import com.drarovik.main.chaosw.net.RestException;

import io.reactivex.functions.Function;

class HttpResultUnwrapper implements Function<HttpResult, Object> {
    final ErrorTransformer transformer;

    HttpResultUnwrapper(ErrorTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public Object apply(HttpResult result) throws Exception {
        if (!result.isSuccess()) {
            throw new RestException(result.getMsg(), result.getCode());
        } else if (result.getResult() == null) {
            throw new RestException(result.getMsg(), 101);
        }
        return result.getResult();
    }
}
