/*
 * Binds a lesson list in which free lessons can be tapped to play and locked ones show a lock
 * icon. A tap on a free lesson stores its id as the current lesson, refreshes the list to
 * highlight it, and posts a LessonClickEvent carrying the lesson on the default EventBus.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.blankj.utilcode.util.LogUtils;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseCommonAdapter;
import com.drarovik.main.chaosw.event.LessonClickEvent;
import com.drarovik.main.chaosw.mvp.model.LessonsBean;
import com.drarovik.main.chaosw.util.AppToast;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DirectoryAdapter2 extends BaseCommonAdapter<LessonsBean> {

    public DirectoryAdapter2(Context context, int layoutId, List<LessonsBean> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Holds a lesson id, not a list index, because convert compares it with getId; it stays -1
     * until a lesson is chosen.
     */
    private int clickPosition = -1;

    public int getClickPosition() {
        return clickPosition;
    }

    public void setClickPosition(int clickPosition) {
        LogUtils.a("播放课时" + clickPosition);
        this.clickPosition = clickPosition;
    }

    @Override
    protected void convert(ViewHolder holder, LessonsBean bean, int position) {
        ((TextView) holder.getView(R.id.tv_title)).setTextColor(Color.parseColor("#666666"));
        // Every bind first resets the title to grey, since reused rows may still carry the accent
        // colour.
        if (clickPosition == bean.getId()) {
            holder.setTextColorRes(R.id.tv_title, R.color.colorAccent);
        }
        holder.setText(R.id.tv_title, bean.getName());
        // all_time is split into minutes and seconds, for example 1393 gives 23分13秒.
        holder.setText(R.id.tv_time, bean.getAll_time() / 60 + "分" + bean.getAll_time() % 60 + "秒");
        holder.setText(R.id.tv_teacher, bean.getTeacher_name());

        if (bean.getIs_free() == 0) {
            holder.setImageResource(R.id.iv, R.drawable.suo);
        } else {
            holder.setImageResource(R.id.iv, R.drawable.neirongbofang);
        }

        holder.itemView.setOnClickListener(v -> {
            // An is_free of 0 only shows a toast and 1 selects and announces the lesson; any other
            // value does nothing on tap, although it gets the play icon.
            if (bean.getIs_free() == 0) {
                AppToast.showToast("请购买");
            }
            if (bean.getIs_free() == 1) {
                clickPosition = bean.getId();
                notifyDataSetChanged();
                EventBus.getDefault().post(new LessonClickEvent(bean));
            }
        });
    }


}
