/*
 * Handles a click on one note row of NotesAdapter, and what it does depends on the mode. While the
 * adapter's isDelete flag is set, it toggles the bean's selection; otherwise it opens
 * ModifyNotesActivity for that note. The holder and bean are final, so a listener always acts on
 * the note it was created with.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.blankj.utilcode.util.ActivityUtils;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.mvp.View.activity.ModifyNotesActivity;
import com.drarovik.main.chaosw.mvp.model.MyNote;

/**
 * 类说明:  课程笔记列表编辑
 */

class NotesEditClickListener implements View.OnClickListener {

    final NotesAdapter adapter;
    final MyNote.ListBean bean;
    final ViewHolder holder;

    NotesEditClickListener(NotesAdapter adapter, ViewHolder holder, MyNote.ListBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {

        if (adapter.isDelete) {
            // Sets isCheck to the opposite of what the checkbox currently shows; the checkbox
            // itself is not changed here.
            if (((CheckBox) holder.getView(R.id.checkbox)).isChecked()) {
                bean.isCheck = false;
            } else {
                bean.isCheck = true;
            }
            // Lets the adapter's listener react to the new selection; with a null listener this
            // step is skipped.
            if (adapter.onItemClickListener != null) {
                adapter.onItemClickListener.onItemClick();
            }
        } else {
            Intent intent = new Intent(adapter.mContext, ModifyNotesActivity.class);
            // The whole bean goes into the intent under the key myNotesEntity, and the receiving
            // screen reads it back by that key.
            intent.putExtra("myNotesEntity", bean);
            ActivityUtils.startActivity(intent);
        }
    }
}
