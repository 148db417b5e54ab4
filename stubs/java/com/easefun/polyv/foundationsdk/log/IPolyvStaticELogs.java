// Stand-in for the Polyv SDK (not served): a sender of batched statistics logs.
package com.easefun.polyv.foundationsdk.log;

import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;

public interface IPolyvStaticELogs {

    void sendLogs(String content, boolean isLetter, PolyvrResponseCallback<String> callback);
}
