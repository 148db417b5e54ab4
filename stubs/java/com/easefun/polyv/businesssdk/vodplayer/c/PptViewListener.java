// Stand-in for the Polyv SDK (not served): links a PPT view back to its PptTimeSyncer.
package com.easefun.polyv.businesssdk.vodplayer.c;

import com.easefun.polyv.businesssdk.api.common.ppt.PptDataListener;
import com.easefun.polyv.businesssdk.api.common.ppt.PptView;
import com.easefun.polyv.businesssdk.model.ppt.PolyvPPTInfo;

class PptViewListener implements PptDataListener<PolyvPPTInfo> {
    final PptTimeSyncer syncer;
    final PptView pptView;

    PptViewListener(PptTimeSyncer syncer, PptView pptView) {
        this.syncer = syncer;
        this.pptView = pptView;
    }
}
