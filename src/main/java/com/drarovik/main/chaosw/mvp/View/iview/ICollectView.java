/*
 * Marker contract: it adds nothing to BaseView, so presenters use only BaseView's members.
 */
package com.drarovik.main.chaosw.mvp.View.iview;

import com.drarovik.main.chaosw.base.BaseView;

public interface ICollectView extends BaseView {
}
