/*
 * Handles a click on one note row of NotesAdapter. In delete mode it flips the bean's selection
 * and notifies the adapter's listener; otherwise it broadcasts the note's lesson id and duration
 * on the default EventBus. The delete-mode logic matches NotesEditClickListener, and only the
 * normal-mode action differs.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.event.EventBusMess;
import com.drarovik.main.chaosw.mvp.model.MyNote;

import org.greenrobot.eventbus.EventBus;

/**
 * 类说明:     课程笔记列表点击事件
 */

class NotesItemClickListener implements View.OnClickListener {

    final NotesAdapter adapter;
    final MyNote.ListBean bean;
    final ViewHolder holder;

    NotesItemClickListener(NotesAdapter adapter, ViewHolder holder, MyNote.ListBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {

        if (adapter.isDelete) {
            // Selection is set to the inverse of the checkbox's shown state.
            if (((CheckBox) holder.getView(R.id.checkbox)).isChecked()) {
                bean.isCheck = false;
            } else {
                bean.isCheck = true;
            }
            if (adapter.onItemClickListener != null) {
                adapter.onItemClickListener.onItemClick();
            }
        } else {
            // Subscribers pick this message out by code 3, and less_id and already_time carry the
            // note's lesson id and its getDuration value to whoever handles it.
            EventBusMess eventBusMess = new EventBusMess();
            eventBusMess.code = 3;
            eventBusMess.less_id = bean.getLesson_id();
            eventBusMess.already_time = bean.getDuration();
            EventBus.getDefault().post(eventBusMess);
        }
    }
}
