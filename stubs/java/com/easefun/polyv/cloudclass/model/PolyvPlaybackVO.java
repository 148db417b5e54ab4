// Stand-in for the Polyv SDK (not served): a playback video answer; no fields are read by the app.
package com.easefun.polyv.cloudclass.model;

public class PolyvPlaybackVO {
}
