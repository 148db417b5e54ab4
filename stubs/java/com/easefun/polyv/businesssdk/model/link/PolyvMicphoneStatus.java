// Stand-in for the Polyv SDK (not served): a room's microphone status; no fields are read by the app.
package com.easefun.polyv.businesssdk.model.link;

public class PolyvMicphoneStatus {
}
