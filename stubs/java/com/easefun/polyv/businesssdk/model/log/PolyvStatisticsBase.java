// Stand-in for the Polyv SDK (not served): a statistics log item; no fields are read by the app.
package com.easefun.polyv.businesssdk.model.log;

public class PolyvStatisticsBase {
}
