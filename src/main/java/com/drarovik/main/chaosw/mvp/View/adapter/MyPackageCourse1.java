/*
 * Binds one row per subject of a package: the subject name, a 1-based index, and a nested vertical
 * list of that subject's classes drawn by MyPackageCourse2 with layout couse_iten1.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseCommonAdapter;
import com.drarovik.main.chaosw.mvp.model.MyPackageCourses;

import java.util.List;

/**
 * 套餐--
 */
public class MyPackageCourse1 extends BaseCommonAdapter<MyPackageCourses> {
    public MyPackageCourse1(Context context, int layoutId, List<MyPackageCourses> data) {
        super(context, layoutId, data);
    }

    public MyPackageCourse1(Context context, List<MyPackageCourses> data) {
        super(context,R.layout.text_iten1 , data);
    }

    @Override
    protected void convert(ViewHolder holder, MyPackageCourses myPackageCourses, int position) {
        holder.setText(R.id.tv, myPackageCourses.getSubjectName());
        // The index is the position plus one: position 0 shows "1" and position 2 shows "3".
        holder.setText(R.id.tv_position, (position + 1) + "");
        RecyclerView recycleView= (RecyclerView) holder.getView(R.id.rv_package_course1);
        // A new layout manager and child adapter are made on every bind, so a recycled row never
        // keeps the previous subject's class list.
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        RecyclerView.Adapter<ViewHolder> adapter = new MyPackageCourse2  (mContext, R.layout.couse_iten1, myPackageCourses.getClassList());
        recycleView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
