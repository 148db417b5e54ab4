// Stand-in for the Polyv SDK (not served): the VOD video view, a plain FrameLayout.
package com.easefun.polyv.businesssdk.vodplayer;

import android.content.Context;

import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView;

public class PolyvVodVideoView extends PolyvCommonVideoView {

    public PolyvVodVideoView(Context context) {
        super(context);
    }
}
