// Stand-in for the Polyv SDK (not served): a live class's details; no fields are read by the app.
package com.easefun.polyv.cloudclass.model;

public class PolyvLiveClassDetailVO {
}
