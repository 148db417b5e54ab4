// Stand-in for the Polyv SDK (not served): a channel's restriction info; no fields are read by the app.
package com.easefun.polyv.cloudclass.model;

public class PolyvLiveRestrictVO {
}
