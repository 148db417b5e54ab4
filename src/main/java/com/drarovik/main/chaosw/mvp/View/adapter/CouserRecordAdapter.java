/*
 * Binds course-study records into rows with title, progress, last watched lesson and cover image,
 * and reports a row tap to the listener set by setOnItemClickListener, passing the tapped record.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.bumptech.glide.Glide;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseCommonAdapter;
import com.drarovik.main.chaosw.mvp.model.ClassRecord;
import com.drarovik.main.chaosw.util.CustomRequestOption;

import java.util.List;

public class CouserRecordAdapter extends BaseCommonAdapter<ClassRecord> {

    /**
     * Takes a raw List, so the element type is not checked here; convert treats every item as a
     * ClassRecord.
     */
    public CouserRecordAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void setOnItemClickListener(ClassRecord bean);

    }


    @Override
    protected void convert(ViewHolder holder, ClassRecord bean, int position) {

        holder.setText(R.id.tv_title_ten4,bean.getProduct_name());
        String jindu = "学习进度：" + bean.getRate();
        holder.setText(R.id.tv_plan_ten4,jindu);
        // Labels are joined with the raw values by string concatenation, so a null lesson name
        // shows as the text null.
        String shangrisikecdo = "上次观看至："+bean.getLast_lesson_name();
        holder.setText(R.id.tv_watch_ten4,shangrisikecdo);
        Glide.with(mContext).load(bean.getProduct_img()).apply(CustomRequestOption.options).into((ImageView) holder.getView(R.id.iv_ten4));


        ClassRecord finalBean = bean;
        holder.itemView.setOnClickListener(v -> {
            // A tap before any listener is set does nothing.
            if (onItemClickListener!=null){
                onItemClickListener.setOnItemClickListener(finalBean);
            }
        });

    }
}
