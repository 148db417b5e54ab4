/*
 * Feeds an ExpandableListView with one group per MyCourseEntity and one child per entry of that
 * entity's getClasss list. Group and child rows are inflated once and then reused through a holder
 * kept in the view's tag. One child can be marked as clicked: setClickChildPosition records its
 * group and child index and refreshes the list, and getChildView draws that child's title in red
 * and all others in grey. Row texts are fixed strings; only the number of rows comes from the
 * data.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.mvp.model.MyCourseEntity;
import com.drarovik.main.chaosw.util.ObjectUtil;

import java.util.List;

public class DirectoryAdapter extends BaseExpandableListAdapter {
    public DirectoryAdapter(List<MyCourseEntity> mData, Context mContext) {
        this.mData = mData;
        this.mContext = mContext;
    }

    public List<MyCourseEntity> mData;
    private Context mContext;
    /**
     * Both indexes start at -1, which matches no row, so nothing is highlighted until
     * setClickChildPosition is called.
     */
    private int clickChildPosition = -1;
    private int groupPosition = -1;


    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose class list is null counts as having no children, as getChild also assumes.
        if (ObjectUtil.isNullOrEmpty(mData.get(groupPosition).getClasss())){
            return 0;
        }
        return  mData.get(groupPosition).getClasss().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (ObjectUtil.isNullOrEmpty(mData.get(groupPosition).getClasss())){
            return 0;
        }
        return  mData.get(groupPosition).getClasss().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupHolder;
        // A recycled view already carries its GroupViewHolder in the tag, so findViewById runs
        // only when a new row is inflated.
        if (convertView != null) {
            groupHolder = (GroupViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(mContext, R.layout.layout_directory_parent_item1, null);
            groupHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupHolder);
        }

        // Every group gets the same title whatever its data.
        groupHolder.title.setText("前言");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChildViewHolder childHolder;
        if (convertView != null) {
            childHolder = (ChildViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(mContext, R.layout.layout_directory_child_item1, null);
            childHolder = new ChildViewHolder(convertView);
            convertView.setTag(childHolder);
        }
        // Grey is set first because a recycled row may still be red from the highlighted child it
        // showed earlier.
        childHolder.title.setTextColor(Color.parseColor("#666666"));
        // Both indexes must match: after setClickChildPosition(1, 2) only child 2 of group 1 turns
        // red, not child 2 of group 0. The field is read through this because the parameter shares
        // its name.
        if (clickChildPosition == childPosition && this.groupPosition == groupPosition) {
            childHolder.title.setTextColor(Color.RED);
        }
        // These texts are the same for every child row.
        childHolder.title.setText("初级经济师" );
        childHolder.time.setText("23分13秒" );
        childHolder.teacher.setText("主讲： 张三" );
        childHolder.icon.setImageResource(R.drawable.neirongbofang);
        return convertView;
    }

    /**
     * 设置被点击的子项位置
     */
    public void setClickChildPosition(int groupPosition,int clickChildPosition) {
        this.clickChildPosition = clickChildPosition;
        this.groupPosition = groupPosition;
        // Rebinding the visible rows moves the red title from the old child to the new one.
        notifyDataSetChanged();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds the group row's views so they are looked up once per inflated view.
     */
    static class GroupViewHolder {
        public final TextView title;
        public final LinearLayout container;

        public GroupViewHolder(View view) {
            title = (TextView) view.findViewById(R.id.tv);
            container = (LinearLayout) view.findViewById(R.id.ll);
        }
    }
    static class ChildViewHolder {
        public final TextView title;
        public final TextView time;
        public final TextView teacher;
        public final ImageView icon;

        public ChildViewHolder(View view) {
            title = (TextView) view.findViewById(R.id.tv_title);
            time = (TextView) view.findViewById(R.id.tv_time);
            teacher = (TextView) view.findViewById(R.id.tv_teacher);
            icon = (ImageView) view.findViewById(R.id.iv);

        }
    }
}
