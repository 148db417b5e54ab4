/*
 * Binds message rows, runs a selection mode for bulk choice and routes the detail button by
 * message type. Selection state lives in each MyMessageBean's check flag rather than in the views,
 * so it survives row recycling and getSelectData can read it back. isDelete switches between
 * normal mode and selection mode, and the change shows on the next bind.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseCommonAdapter;
import com.drarovik.main.chaosw.mvp.View.activity.MyCourseActivity;
import com.drarovik.main.chaosw.mvp.View.activity.OnLineShowActivity;
import com.drarovik.main.chaosw.mvp.View.activity.SystemMessasgDetailActivity;
import com.drarovik.main.chaosw.mvp.model.MyMessageBean;
import com.drarovik.main.chaosw.util.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息
 */

public class MyMessageAdapter extends BaseCommonAdapter<MyMessageBean> {
    /**
     * When true, rows show a checkbox and a row tap flips the item's check flag; when false, row
     * taps do nothing.
     */
    public boolean isDelete = false;
    private onMessageClick mOnMessageClick;

    public MyMessageAdapter(Context context) {
        super(context, R.layout.my_message_item, new ArrayList<MyMessageBean>());
    }

    public MyMessageAdapter(Context context, List<MyMessageBean> data) {
        super(context, R.layout.my_message_item, data);
    }

    /**
     * 点击对应不同类型消息的跳转
     */
    private void onItemClick(MyMessageBean messageBean, int type) {
        // The listener runs first and receives the adapter position. Navigation follows: expired
        // class or package messages open MyCourseActivity, system opens its detail screen,
        // live_remind opens OnLineShowActivity, and item_feedback or any other type opens nothing.
        if (mOnMessageClick != null)
            mOnMessageClick.messageClick(messageBean, type);
        switch (messageBean.getType()) {
            case "expired_class":
            case "expired_package":
                mContext.startActivity(new Intent(mContext, MyCourseActivity.class));
                break;
            case "system":
                SystemMessasgDetailActivity.startAction(mContext, messageBean);
                break;
            case "live_remind":
                OnLineShowActivity.startAction(mContext);
                break;
            case "item_feedback":
                break;
        }
    }

    public List<MyMessageBean> getSelectData() {
        // Builds a new list of checked items in adapter order, which is empty when nothing is
        // checked; the adapter's own list is left as it is.
        List<MyMessageBean> list = new ArrayList<>();
        for (MyMessageBean mData :
                mDatas) {
            if (mData.isCheck()) {
                list.add(mData);
            }
        }
        return list;
    }

    public void setOnMessageClick(onMessageClick onMessageClick) {
        mOnMessageClick = onMessageClick;
    }

    public interface onMessageClick {
        void messageClick(MyMessageBean messageBean, int pos);
    }

    @Override
    protected void convert(ViewHolder holder, MyMessageBean myMessageBean, int position) {
        CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_select);

        if (isDelete) {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(myMessageBean.isCheck());
        } else {
            checkBox.setVisibility(View.GONE);
        }

        //监听点击
        checkBox.setOnClickListener((View view) -> {
            // Copies the box's new state into the bean, so the choice survives when the row is
            // rebound.
            myMessageBean.setCheck(checkBox.isChecked());
        });
        holder.setText(R.id.tv_type_name, myMessageBean.getType_name());
        holder.setText(R.id.tv_time, myMessageBean.getPublish_time());
        // The unread marker shows for any is_read other than 1.
        holder.setVisible(R.id.iv_read, myMessageBean.getIs_read() != 1);
        holder.setText(R.id.tv_one_content, myMessageBean.getTitle());
        // Only feedback messages show the second content line, and only when that content is not
        // null or empty.
        if ("item_feedback".equals(myMessageBean.getType())) {
            holder.setVisible(R.id.tv_two_content, !ObjectUtil.isNullOrEmpty(myMessageBean.getContent()));
            holder.setText(R.id.tv_two_content, myMessageBean.getContent());
        } else {
            holder.setVisible(R.id.tv_two_content, false);
        }
        holder.itemView.setOnClickListener((View v) -> {
            if (isDelete) {
                myMessageBean.setCheck(!myMessageBean.isCheck());
                checkBox.setChecked(myMessageBean.isCheck());
            }
        });

        holder.setOnClickListener(R.id.sbn_detail, (View v) -> {
            onItemClick(myMessageBean, position);
        });
    }

}
