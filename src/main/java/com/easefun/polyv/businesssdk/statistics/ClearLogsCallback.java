/*
 * On a successful upload, empties the shared sent list so those logs are not merged back and
 * resent.
 */
package com.easefun.polyv.businesssdk.statistics;

import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;

final class ClearLogsCallback extends PolyvrResponseCallback<String> {
    @Override
    public void onSuccess(String response) {
        StatisticsBatcher.sentLogs.clear();
    }
}
