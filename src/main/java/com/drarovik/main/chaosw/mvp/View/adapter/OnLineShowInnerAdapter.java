/*
 * Renders the lessons of one live class: name, start time, a state label and an action button
 * whose text follows the lesson's numeric state. The button's listener is built from this adapter
 * and the lesson, and its behaviour for each state lies in that listener.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseCommonAdapter;
import com.drarovik.main.chaosw.mvp.model.LessonsBean;
import com.drarovik.main.chaosw.util.TimeUtils;

import java.util.List;

public class OnLineShowInnerAdapter extends BaseCommonAdapter<LessonsBean> {
    public OnLineShowInnerAdapter(Context context, List<LessonsBean> mDatas) {
        super(context, R.layout.onlineshow_item2, mDatas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, LessonsBean item, int position) {

        // The listener gets the bean itself, so a recycled row acts on the lesson bound most
        // recently.
        viewHolder.getView(R.id.tv_goShow).setOnClickListener(new LiveEventClickListener(this,item));

        viewHolder.setText(R.id.tv_InnerTitle, item.getName());//课程名称
        viewHolder.setText(R.id.tv_innerTime, item.getZb_stime());
        int state = item.getState();//1正在直播 2未开始 0、3可看回放
        TextView tv_goShow = viewHolder.getView(R.id.tv_goShow);
        TextView tv_showState = viewHolder.getView(R.id.tv_showState);

        TextView textView = viewHolder.getView(R.id.tv_innerTime);
        // The time color is reset on each bind because recycled rows keep the previous row's
        // settings.
        textView.setTextColor(mContext.getResources().getColor(R.color.gray1));
        // States 1 and 2 keep the start time set above; only the replay states replace it.
        switch (state) {
            case 0:
            case 3:

                tv_showState.setVisibility(View.GONE);
                tv_goShow.setText("查看回放");
                tv_showState.setTextColor(mContext.getResources().getColor(R.color.gray1));
                tv_goShow.setTextColor(mContext.getResources().getColor(R.color.gray1));

                tv_showState.setVisibility(View.GONE);

                // Replay rows show watched time over total time, both formatted by
                // TimeUtils.getLeftTime.
                textView.setText(TimeUtils.getLeftTime(item.getAlready_time())+"/"+TimeUtils.getLeftTime(item.getAll_time()));
                break;
            case 1:
                tv_showState.setVisibility(View.VISIBLE);
                tv_showState.setText("正在直播");
                tv_showState.setTextColor(mContext.getResources().getColor(R.color.red));
                // The state label is shown in red only for a live lesson.
                tv_goShow.setText("进入直播间");

                break;
            case 2:

                tv_showState.setVisibility(View.VISIBLE);
                tv_showState.setText("未开始");
                tv_goShow.setText("暂未直播");
                tv_showState.setTextColor(mContext.getResources().getColor(R.color.gray1));
                tv_goShow.setTextColor(mContext.getResources().getColor(R.color.gray1));

                break;
            // An unlisted state changes none of these views, so they keep what the layout or the
            // previous bind gave them.
            default:
                break;
        }
    }


}
