/*
 * Lists notes and supports a selection mode in which each row shows a checkbox tied to its bean's
 * isCheck flag. allCheck, allInvertCheck and setDelete only change state and never refresh the
 * list, so the views change only on the next bind. delete() only gathers the checked beans and
 * returns them, leaving the list as it is.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseCommonAdapter;
import com.drarovik.main.chaosw.mvp.model.MyNote;

import java.util.ArrayList;
import java.util.List;

public class NotesAdapter extends BaseCommonAdapter<MyNote.ListBean> {

    /**
     * Chooses whether convert shows the checkbox; it takes effect only when rows are rebound.
     */
    boolean isDelete = false;
    public OnItemClickListener onItemClickListener;

    public NotesAdapter(Context context, List<MyNote.ListBean> mDatas) {
        super(context, R.layout.notes_iten1, mDatas);
    }

    public void allCheck() {
        for (int i = 0; i < getDatas().size(); i++) {
            getDatas().get(i).isCheck = true;
        }
    }

    public void allInvertCheck(){
        for (int i = 0; i < getDatas().size(); i++) {
            getDatas().get(i).isCheck = false;
        }
    }

    /**
     * Returns a new list of the checked beans in list order, empty when none is checked; nothing
     * is removed here.
     */
    public List<MyNote.ListBean> delete() {
        List<MyNote.ListBean> strings = new ArrayList<>();
        for (int i = 0; i < getDatas().size(); i++) {
            if (getDatas().get(i).isCheck) {
                strings.add(getDatas().get(i));
            }
        }
        return strings;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void convert(ViewHolder viewHolder, final MyNote.ListBean item, int position) {
        // The checked state is restored only in selection mode; in normal mode the box is hidden
        // and keeps whatever state it had.
        if (isDelete) {
            viewHolder.getView(R.id.checkbox).setVisibility(View.VISIBLE);
            ((CheckBox) viewHolder.getView(R.id.checkbox)).setChecked(item.isCheck);
        } else {
            viewHolder.getView(R.id.checkbox).setVisibility(View.GONE);
        }
        CheckBox checkBox = viewHolder.getView(R.id.checkbox);
        // The click listener is attached in both modes, including while the box is hidden.
        checkBox.setOnClickListener(new NoteCheckListener(this,item,viewHolder));
        ((TextView) viewHolder.getView(R.id.tv)).setText(item.getContent());
        viewHolder.setText(R.id.tv_title, item.getLesson().getName());
        // Duration is seconds split into minutes'seconds, for example 125 gives 2'5, with the
        // seconds not zero-padded.
        viewHolder.setText(R.id.tv_watch_time, (item.getDuration() / 60) + "\'" + item.getDuration() % 60);
        viewHolder.setText(R.id.tv_time, item.getCreate_time());
        viewHolder.getView(R.id.iv).setOnClickListener(new NotesItemClickListener(this,viewHolder,item));

        // The icon and the whole row get separate listeners, each holding the adapter, the holder
        // and the bean.
        viewHolder.itemView.setOnClickListener(new NotesEditClickListener(this,viewHolder,item));
    }


    public interface OnItemClickListener {
        void onItemClick();
    }

}
