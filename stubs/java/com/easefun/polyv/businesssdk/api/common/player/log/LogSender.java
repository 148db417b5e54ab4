// Stand-in for the Polyv SDK (not served): a player log sender.
package com.easefun.polyv.businesssdk.api.common.player.log;

import com.easefun.polyv.foundationsdk.log.IPolyvStaticELogs;

public interface LogSender extends IPolyvStaticELogs {
}
