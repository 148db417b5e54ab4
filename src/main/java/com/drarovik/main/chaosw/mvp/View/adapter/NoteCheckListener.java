/*
 * Copies a row's checkbox state into its MyNote.ListBean on each click, so the selection lives in
 * the model and survives view recycling.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.mvp.model.MyNote;

class NoteCheckListener implements View.OnClickListener {
    final NotesAdapter adapter;
    final MyNote.ListBean bean;
    final ViewHolder holder;

    NoteCheckListener(NotesAdapter adapter, MyNote.ListBean bean, ViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // By the time onClick runs, the CheckBox has already toggled, so isChecked gives the new
        // state.
        bean.isCheck = ((CheckBox) holder.getView(R.id.checkbox)).isChecked();
    }
}
