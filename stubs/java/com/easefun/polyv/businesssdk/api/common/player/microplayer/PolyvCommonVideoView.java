// Stand-in for the Polyv SDK (not served): the Polyv video view, here a plain FrameLayout that plays nothing.
package com.easefun.polyv.businesssdk.api.common.player.microplayer;

import android.content.Context;
import android.widget.FrameLayout;

public class PolyvCommonVideoView extends FrameLayout {

    public PolyvCommonVideoView(Context context) {
        super(context);
    }

    public int getCurrentPosition() {
        return 0;
    }
}
