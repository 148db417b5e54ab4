/*
 * Contract that only hands the presenter its BoughtDirectoryAdapter2, so the presenter fills the
 * list itself.
 */
package com.drarovik.main.chaosw.mvp.View.iview;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.View.adapter.BoughtDirectoryAdapter2;

public interface IBoughtDirectoryView extends BaseView {

    BoughtDirectoryAdapter2 getAdapter();
}
