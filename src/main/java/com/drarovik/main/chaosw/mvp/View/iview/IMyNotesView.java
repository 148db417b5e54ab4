/*
 * Contract for a note list with bulk selection: the presenter checks or inverts all items, reads
 * and sets the check and action bar labels, deletes with a boolean, and reaches the
 * SmartRefreshLayout.
 */
package com.drarovik.main.chaosw.mvp.View.iview;

import com.drarovik.main.chaosw.base.BaseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface IMyNotesView extends BaseView {
    void allCheck();
    void allInvertCheck();
    String getCheckTextView();
    String getMyActionBarRight();
    void setCheckTextView(String string);
    void setMyActionBarRight(String s);
    void delete(boolean b);
    void setCheckBox(boolean checked);

    void setLinearLayout(int visibility);

    SmartRefreshLayout getSmartrefreshlayout();
}
