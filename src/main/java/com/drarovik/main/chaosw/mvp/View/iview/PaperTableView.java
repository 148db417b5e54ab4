/*
 * Marker contract that adds no members to BaseView.
 */
package com.drarovik.main.chaosw.mvp.View.iview;

import com.drarovik.main.chaosw.base.BaseView;

public interface PaperTableView extends BaseView {

}
