/*
 * Expandable list adapter for a bought-course directory. Groups come from mData, and each group's
 * children come from its getClasss() list. It tracks one highlighted child by group and child
 * position, plus a download-mode flag that swaps each child's play icon for a download size or a
 * saved-download status read through GradeHourDaoHelper. Taps on a child's download label go to
 * DownloadClickListener, and helper methods load an image into GradeImageTarget and request
 * storage permission for a record. The highlight and mode setters both call notifyDataSetChanged
 * so rows redraw.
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

import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.db.GradeHourDaoHelper;
import com.drarovik.main.chaosw.db.entity.GradeHour;
import com.drarovik.main.chaosw.mvp.model.MyCourseEntity;
import com.drarovik.main.chaosw.util.ObjectUtil;

import java.util.List;

public class BoughtDirectoryAdapter extends BaseExpandableListAdapter {
    public List<MyCourseEntity> mData;
    Context mContext;
    //是否显示下载
    public  boolean isDownloadState=false;
    public static final  String DOWNLOAD_HOUR="DOWNLOAD_HOUR";

    public BoughtDirectoryAdapter(List<MyCourseEntity> data, Context context) {
        // Keeps the caller's list itself rather than a copy, so later changes to that list show up
        // after notifyDataSetChanged.
        this.mData = data;
        this.mContext = context;
    }

    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null or empty child list counts as zero children, so such a group expands to nothing.
        if (ObjectUtil.isNullOrEmpty(mData.get(groupPosition).getClasss())){
            return 0;
        }
        return mData.get(groupPosition).getClasss().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // For a group with no children this returns the boxed Integer 0 instead of a child object,
        // so casting the result to the child type would fail.
        return ObjectUtil.isNullOrEmpty(mData.get(groupPosition).getClasss()) ? 0 : mData.get(groupPosition).getClasss().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions; with hasStableIds true, the list view treats a position as the
        // same item across data changes.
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

        GroupViewHolder groupViewHolder;

        if (convertView != null) {
            //复用convertView
            groupViewHolder = (GroupViewHolder) convertView.getTag();

        } else {
            //实例化view

            convertView = View.inflate(mContext, R.layout.layout_directory_parent_item1, null);
            groupViewHolder = new GroupViewHolder(convertView);
            // The holder is stored as the view's tag so a recycled convertView can reuse it
            // without new findViewById calls.
            convertView.setTag(groupViewHolder);
        }

            // Every group header shows the same fixed text, whatever the group's data.
            groupViewHolder.titleView.setText("前言");


        return convertView;
    }
    /**
     * Highlighted child as a group and child position pair; -1 in both means nothing is
     * highlighted.
     */
    private int  clickChildPosition=-1;
    /**
     * This field shares its name with the method parameters, so getChildView reaches it through
     * this to compare.
     */
    private int  groupPosition=-1;

    public void setClickChildPosition(int groupPosition,int clickChildPosition) {
        // Highlight changes are ignored while download mode is on, so the highlighted row stays
        // fixed until the mode is switched off.
        if(isDownloadState)return;
        this.clickChildPosition = clickChildPosition;
        this.groupPosition=groupPosition;
        notifyDataSetChanged();
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChildViewHolder childViewHolder;
        if (convertView != null) {
            //复用convertView
            childViewHolder = (ChildViewHolder) convertView.getTag();

        } else {
            //实例化view

            convertView = View.inflate(mContext, R.layout.layout_directory_child_item1, null);
            childViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);

        }

        // Color is reset first because a recycled convertView may still carry the red of a
        // previously highlighted row.
        childViewHolder.titleView.setTextColor(Color.parseColor("#666666"));
        // Both positions must match, so the same child index in another group stays gray.
        if(clickChildPosition==childPosition&&this.groupPosition==groupPosition){
            childViewHolder.titleView.setTextColor(Color.RED);
        }
        // Title, duration, teacher and icon are fixed values here, not taken from mData.
        childViewHolder.titleView.setText("初级经济师");
        childViewHolder.timeView.setText("23分13秒");
        childViewHolder.teacherView.setText("主讲： 李华");
        childViewHolder.imageView.setImageResource(R.drawable.neirongbofang);

        //判断是否显示下载
        if(isDownloadState){

            //判断是否有保存过
            if(GradeHourDaoHelper.queryGradeHourId(Long.parseLong(mData.get(groupPosition).getClasss().get(childPosition).getTCID()))){
                childViewHolder.imageView.setVisibility(View.GONE);
                childViewHolder.downloadView.setVisibility(View.GONE);
                // The saved record is looked up by the child's TCID parsed as a long; a
                // non-numeric TCID throws NumberFormatException.
                GradeHour gradeHour=GradeHourDaoHelper.queryOneGradeHourId(Long.parseLong(mData.get(groupPosition).getClasss().get(childPosition).getTCID()));
                // Status "0" shows the in-progress label and "1" the done label. Any other value,
                // including null, falls back to offering the download with its size.
                if("0".equals(gradeHour.getDownloadStatus())){
                    //下载中
                     childViewHolder.stateView.setVisibility(View.VISIBLE);
                     childViewHolder.stateView.setText("下载中");
                }
                else if("1".equals(gradeHour.getDownloadStatus())){
                    //下载完成
                    childViewHolder.stateView.setVisibility(View.VISIBLE);
                    childViewHolder.stateView.setText("下载完成");
                }
                else {
                    childViewHolder.stateView.setVisibility(View.GONE);
                    childViewHolder.downloadView.setVisibility(View.VISIBLE);
                    childViewHolder.downloadView.setText("14M");
                }
            }
            else {
                // A child with no saved record hides the play icon and the status, and offers the
                // download size.
                childViewHolder.imageView.setVisibility(View.GONE);
                childViewHolder.stateView.setVisibility(View.GONE);
                childViewHolder.downloadView.setVisibility(View.VISIBLE);
                childViewHolder.downloadView.setText("14M");
            }


        }
        else {
            // Outside download mode only the play icon shows.
            childViewHolder.imageView.setVisibility(View.VISIBLE);
            childViewHolder.stateView.setVisibility(View.GONE);
            childViewHolder.downloadView.setVisibility(View.GONE);
        }
        // A new listener with this row's positions is set on every bind, replacing the one a
        // recycled view carried for another row.
        childViewHolder.downloadView.setOnClickListener(new DownloadClickListener(this, groupPosition, childPosition));

        return convertView;
    }

    public String getDownloadNuberSize() {
        // With mData null this returns an empty string.
        if (mData != null){
            int number = 0;
            float size = 0.0f;
            for (int i = 0; i < mData.size(); i++) {
                // Calls size() on each group's getClasss() directly, so every group is expected to
                // have a non-null list here.
                for (int j= 0; j < mData.get(i).getClasss().size(); j++){
                    number ++;
                    size += 1000;
                }
            }
            // Adds a fixed 1000 per child and divides by 1024 as a float; for example, 3 children
            // give "共3个/2.9296875G".
            return "共"+number +"个"+ "/"+(size/1024)+ "G";
        }
        return "";

    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches a group header's views once per inflated view so later binds skip the lookups.
     */
    static class GroupViewHolder {
        public final TextView titleView;
        public final LinearLayout container;

        public GroupViewHolder(View convertView) {
            titleView = (TextView) convertView
                    .findViewById(R.id.tv);
            container=(LinearLayout) convertView
                    .findViewById(R.id.ll);

        }
    }

    /**
     * Caches a child row's views, including the download and status labels that download mode
     * toggles.
     */
    static class ChildViewHolder {
        public final TextView titleView;
        public final TextView timeView;
        public final TextView teacherView;
        public final ImageView imageView;
        public final TextView downloadView;
        public final TextView stateView;


        public ChildViewHolder(View convertView) {
            titleView = (TextView) convertView
                    .findViewById(R.id.tv_title);
            timeView = (TextView) convertView
                    .findViewById(R.id.tv_time);
            teacherView = (TextView) convertView
                    .findViewById(R.id.tv_teacher);
            imageView = (ImageView) convertView
                    .findViewById(R.id.iv);

            downloadView = (TextView) convertView
                    .findViewById(R.id.tv_down);
            stateView = (TextView) convertView
                    .findViewById(R.id.tv_state);

        }
    }

    /**
     * 加载图片并交给 GradeImageTarget 处理
     */
    public void downloadAdDb(int groupPosition,int childPosition) {

        // Glide loads asynchronously, so this returns before GradeImageTarget receives the bitmap
        // for the given positions.
        Glide.with(mContext)
                .asBitmap()
                .load("http://img5.imgtn.bdimg.com/it/u=415293130,2419074865&fm=27&gp=0.jpg")
                .into(new GradeImageTarget(this,groupPosition,childPosition));

    }

    /**
     * 访问权限
     */
    final void accessPermissions(GradeHour gradeHour){

            // Asks for external-storage write access. The result goes to
            // StorageDownloadPermissionCallback together with the given record, and the rationale
            // and theme hooks receive this adapter.
            PermissionUtils permissionUtils = PermissionUtils.permission(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
            permissionUtils.callback(new StorageDownloadPermissionCallback(this,gradeHour));
            permissionUtils.rationale(new PermissionRequestCallback(this));
            permissionUtils.theme(new PermissionThemeCallback(this));
            // Callback, rationale and theme are all set before request() starts the system prompt.
            permissionUtils.request();

    }

    public void downloadState(boolean isDownloadState) {
        // Switching mode redraws every row, since getChildView chooses icons and labels from this
        // flag.
        this.isDownloadState=isDownloadState;
        notifyDataSetChanged();
    }

}
