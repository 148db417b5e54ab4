/*
 * Marker contract for the message screen; it declares nothing beyond BaseView.
 */
package com.drarovik.main.chaosw.mvp.View.iview;

import com.drarovik.main.chaosw.base.BaseView;

public interface IMyMessageView extends BaseView {
}
