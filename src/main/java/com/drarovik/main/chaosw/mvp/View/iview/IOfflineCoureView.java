/*
 * Contract for offline courses with the same bulk-select members as IMyNotesView, minus the action
 * bar label and refresh layout.
 */
package com.drarovik.main.chaosw.mvp.View.iview;

import com.drarovik.main.chaosw.base.BaseView;

public interface IOfflineCoureView extends BaseView{

    void allCheck();

    void allInvertCheck();

    String getCheckTextView();

    void setCheckTextView(String string);

    void delete(boolean b);

    void setCheckBox(boolean checked);

    void setLinearLayout(int visibility);

}
