/*
 * Contract for editing one note: the presenter fills title, time and record, toggles editing with
 * a boolean, and reads or sets editor text and button label.
 */
package com.drarovik.main.chaosw.mvp.View.iview;

import com.drarovik.main.chaosw.base.BaseView;

public interface IModifyNotesView extends BaseView {

    void setTitle(String title);
    void setTime(String time);
    void setRecord(String record);
    void setEditor(boolean b);
    String getEditorString();
    void setEditorString(String string);
    String getButton();
    void setButton(String text);
}
