// Stand-in for the Polyv SDK (not served): the PPT view, here a plain FrameLayout with no slides to drive.
package com.easefun.polyv.businesssdk.api.common.ppt;

import android.content.Context;
import android.widget.FrameLayout;

public class PptView extends FrameLayout {
    private PptDataListener dataListener;

    public PptView(Context context) {
        super(context);
    }

    public void setDataListener(PptDataListener dataListener) {
        this.dataListener = dataListener;
    }

    public void onPause(String time) {
    }

    public void onResume(String time) {
    }

    public void onProgress(String time) {
    }

    public void onVidAuth(String auth) {
    }
}
