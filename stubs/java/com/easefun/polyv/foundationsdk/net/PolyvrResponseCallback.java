// Stand-in for the Polyv SDK (not served): callback of a Polyv request.
package com.easefun.polyv.foundationsdk.net;

import com.easefun.polyv.foundationsdk.log.PolyvCommonLog;

public abstract class PolyvrResponseCallback<T> {

    public abstract void onSuccess(T t);

    public void onError(Throwable e) {
        PolyvCommonLog.exception(e);
    }

    public void onFailure(PolyvResponseBean<T> bean) {
        PolyvCommonLog.e("PolyvrResponseCallback", bean == null ? "failure" : bean.code + " " + bean.message);
    }
}
