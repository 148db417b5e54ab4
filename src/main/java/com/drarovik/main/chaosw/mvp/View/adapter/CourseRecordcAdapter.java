/*
 * Binds course-study records into list rows and keeps a check flag on each record for a delete
 * mode. setDelete switches the mode, which shows or hides each row's checkbox on the next bind.
 * allCheck, allInvertCheck and row taps change the flags on the records themselves, and delete
 * collects the flagged ones. Row and button taps go to one OnItemClickListener, which gets the
 * record in normal mode and null in delete mode.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.bumptech.glide.Glide;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseCommonAdapter;
import com.drarovik.main.chaosw.mvp.model.ClassRecord;
import com.drarovik.main.chaosw.util.AppToast;
import com.drarovik.main.chaosw.util.CustomRequestOption;

import java.util.ArrayList;
import java.util.List;

public class CourseRecordcAdapter extends BaseCommonAdapter<ClassRecord> {

    /**
     * When true, rows show their checkbox and taps toggle the record's selection instead of
     * passing the record on.
     */
    private boolean isDelete=false;

    public CourseRecordcAdapter(Context context, int layoutId, List<ClassRecord> datas) {
        super(context, layoutId, datas);


    }
    //全选
    public void allCheck() {
        // Only the flags on the records change; rows show the new state the next time they are
        // bound.
        for (int i = 0; i <getDatas().size() ; i++) {
            getDatas().get(i).isCheck=true;

        }
    }
    //全不选
    public void allInvertCheck() {
        for (int i = 0; i <getDatas().size() ; i++) {
            getDatas().get(i).isCheck=false;
        }

    }
    //删除
    public List<ClassRecord> delete() {
        // Returns the flagged records without removing them from the adapter's data. With nothing
        // flagged it shows a toast and returns an empty list; for 5 records with 2 flagged, the
        // list holds those 2 in data order.
        List<ClassRecord> list=new ArrayList<>();

        for (int i = 0; i <getDatas().size() ; i++) {

            if (getDatas().get(i).isCheck==true){
                list.add(getDatas().get(i));

            }

        }
        if (list.size()==0){
            AppToast.showToast("请勾选");
        }
        return list;
    }
    public void setDelete(boolean delete) {
        isDelete = delete;

    }

    public OnItemClickListener onItemClickListener;

    /**
     * Receives the tapped record in normal mode, or null in delete mode to report that a selection
     * flag changed.
     */
    public interface OnItemClickListener {
        void onItemClick(ClassRecord mPaperBean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    protected void convert(ViewHolder holder, ClassRecord bean, int position) {
        // Visibility is set on every bind because row views are reused; in delete mode the
        // checkbox state is taken from the record's flag.
        if (isDelete){
            holder.getView(R.id.checkbox).setVisibility(View.VISIBLE);
            ((CheckBox) holder.getView(R.id.checkbox)).setChecked(bean.isCheck());
        }else {
            holder.getView(R.id.checkbox).setVisibility(View.GONE);
        }

        ClassRecord finalBean = bean;

        // Copies the checkbox's state back to the record after a direct tap, so the flag read by
        // delete matches what the user sees.
        holder.getView(R.id.checkbox).setOnClickListener(view -> finalBean.setCheck(((CheckBox) holder.getView(R.id.checkbox)).isChecked()));
        holder.setText(R.id.tv_title_ten7,bean.getProduct_name());
            String jindu = "学习进度：" + bean.getRate();
            holder.setText(R.id.tv_plan_ten7,jindu);
            String shangrisikecdo = "上次观看至："+bean.getLast_lesson_name();
            holder.setText(R.id.tv_watch_ten7,shangrisikecdo);
             Glide.with(mContext).load(bean.getProduct_img()).apply(CustomRequestOption.options).into((ImageView) holder.getView(R.id.iv_ten7));
        ClassRecord finalBean1 = bean;
        // In delete mode a row tap flips the record's flag based on the checkbox's displayed
        // state, not on the flag itself; the checkbox view is not changed here.
        holder.itemView.setOnClickListener(view -> {
            if (isDelete) {
                if (((CheckBox) holder.getView(R.id.checkbox)).isChecked()) {
                    finalBean1.setCheck(false);
                } else { finalBean1.setCheck(true); }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(null);
                }
            } else {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(finalBean1);
                }
            }
        });
        ClassRecord finalBean2 = bean;
        // The bt_ite7 button behaves exactly like a tap on the row.
        holder.getView(R.id.bt_ite7).setOnClickListener(view -> {

            if (isDelete) {
                if (((CheckBox) holder.getView(R.id.checkbox)).isChecked()) {
                    finalBean2.setCheck(false);
                } else { finalBean2.setCheck(true); }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(null);
                }
            } else {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(finalBean2);
                }
            }
        });
    }
}
