// Stand-in for the Polyv SDK (not served): the envelope of the inner API answers.
package com.easefun.polyv.foundationsdk.net;

public class PolyvResponseApiBean extends PolyvResponseBean<Object> {
}
