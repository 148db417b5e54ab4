// Stand-in for the Polyv SDK (not served): a playback type answer; no fields are read by the app.
package com.easefun.polyv.businesssdk.model.video;

public class PolyvPlayBackVO {
}
