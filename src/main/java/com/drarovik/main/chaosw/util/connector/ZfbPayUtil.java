/*
 * Starts an Alipay payment on a new thread and returns at once; the outcome reaches mHandler
 * later.
 */
package com.drarovik.main.chaosw.util.connector;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

/**
 * 支付宝
 */
public class ZfbPayUtil {
    /**
     * Same values as the what codes that PayRunnable sends.
     */
    private static final int SDK_PAY_ERROR = 201;
    private static final int SDK_PAY_OK = 200;

    public static void Pay(Context context, final String orderInfo, Handler mHandler) {
        Log.e("orderInfo", orderInfo);
        // 开启子线程
        PayRunnable runnable = new PayRunnable(context, orderInfo, mHandler);
        Thread payThread = new Thread(runnable);
        payThread.start();
    }
}
