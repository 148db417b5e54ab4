/*
 * Contract exposing only its DirectoryAdapter2, so the presenter fills the directory list.
 */
package com.drarovik.main.chaosw.mvp.View.iview;

import com.drarovik.main.chaosw.base.BaseView;
import com.drarovik.main.chaosw.mvp.View.adapter.DirectoryAdapter2;

public interface IDirectoryView extends BaseView{
    DirectoryAdapter2 getAdapter();
}
