// Stand-in for the Polyv SDK (not served): PPT info; no fields are read by the app.
package com.easefun.polyv.businesssdk.model.ppt;

public class PolyvPPTInfo {
}
