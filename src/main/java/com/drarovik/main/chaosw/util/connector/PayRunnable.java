/*
 * Runs an Alipay payment on a worker thread and reports the result to a Handler. payV2's result
 * map is turned into JSON, its resultStatus decides between success and failure, and a Message
 * with what set to 200 or 201 is sent. Nothing is sent if a JSON lookup throws.
 */
package com.drarovik.main.chaosw.util.connector;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.LogUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class PayRunnable implements Runnable {
    // 上下文
    final Context context;
    // 订单信息
    final String orderInfo;
    // 处理
    final Handler handler;

    PayRunnable(Context context, String orderInfo, Handler handler) {
        this.context = context;
        this.orderInfo = orderInfo;
        this.handler = handler;
    }

    @Override
    public void run() {
        // context must be an Activity, or this cast throws ClassCastException.
        PayTask alipay = new PayTask((Activity) context);
        Map<String, String> result = alipay.payV2(orderInfo, true);
        LogUtils.d(result.toString() + "");
        JSONObject jsonObject = new JSONObject(result);
        LogUtils.d(jsonObject.toString());
        Log.e("str", jsonObject.toString());
        int resultStatus = 0;
        try {
            String info = jsonObject.getString("resultStatus");
            // Known codes map to 0 through 6 and unknown ones to -1, but only 0 (from "9000")
            // counts as success; for example, "6001" becomes 4 and takes the failure branch.
            switch (info) {
                case "9000":
                    resultStatus = 0;
                    break;
                case "8000":
                    resultStatus = 1;
                    break;
                case "4000":
                    resultStatus = 2;
                    break;
                case "5000":
                    resultStatus = 3;
                    break;
                case "6001":
                    resultStatus = 4;
                    break;
                case "6002":
                    resultStatus = 5;
                    break;
                case "6004":
                    resultStatus = 6;
                    break;
                default:
                    resultStatus = -1;
                    break;
            }
            if (resultStatus != 0) {
                Message msg = new Message();
                msg.obj = "支付失败";
                // what 201 carries a fixed failure text, while 200 below carries the response
                // string.
                msg.what = 201;
                handler.sendMessage(msg);
            } else {
                // On success the "result" value is itself a JSON string; its
                // alipay_trade_app_pay_response entry, still as a string, becomes msg.obj.
                String s1 = jsonObject.getString("result");
                JSONObject obj = new JSONObject(s1);
                String s2 = obj.getString("alipay_trade_app_pay_response");
                Message msg = new Message();
                msg.what = 200;
                msg.obj = s2;
                handler.sendMessage(msg);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
