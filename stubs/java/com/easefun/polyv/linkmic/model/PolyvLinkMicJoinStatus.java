// Stand-in for the Polyv SDK (not served): a room's link-mic status; no fields are read by the app.
package com.easefun.polyv.linkmic.model;

public class PolyvLinkMicJoinStatus {
}
