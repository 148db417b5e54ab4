// Stand-in for the Polyv SDK (not served): listener for data from a PPT view.
package com.easefun.polyv.businesssdk.api.common.ppt;

public interface PptDataListener<T> {
}
