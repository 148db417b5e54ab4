// Stand-in for the Polyv SDK (not served): a channel's function switches; no fields are read by the app.
package com.easefun.polyv.cloudclass.model;

public class PolyvChatFunctionSwitchVO {
}
