// Stand-in for the Alipay SDK PayTask (not served): answers "6001" (not paid) unless a test has set the next result.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String sNextStatus;
    private static String sNextResult;

    public PayTask(Activity activity) {
    }

    /**
     * For tests: the next payV2 call answers with this status (e.g. "9000" paid) and result JSON.
     */
    public static synchronized void setNextResult(String resultStatus, String result) {
        sNextStatus = resultStatus;
        sNextResult = result;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> answer = new HashMap<>();
        synchronized (PayTask.class) {
            answer.put("resultStatus", sNextStatus != null ? sNextStatus : "6001");
            answer.put("result", sNextResult != null ? sNextResult : "");
            sNextStatus = null;
            sNextResult = null;
        }
        return answer;
    }
}
