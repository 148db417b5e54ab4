/*
 * Handler that keeps only a weak reference to its Context, so the Context can still be
 * garbage-collected.
 */
package com.easefun.polyv.businesssdk.helper;

import android.content.Context;
import android.os.Handler;

import java.lang.ref.WeakReference;

public class ContextHandler extends Handler {
    private WeakReference<Context> contextRef;

    public ContextHandler(Context context) {
        this.contextRef = new WeakReference<>(context);
    }
}
