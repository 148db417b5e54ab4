/*
 * Shows offline courses (Grade rows from the local database) with a selection mode for bulk
 * deletion. delete() removes each checked grade from the database, and only when that succeeds
 * drops it from the list and cascades to its lessons through deleteAll. For each lesson, deleteAll
 * removes the thread records and download tasks, then the lesson row, and deletes the file at the
 * path getPayPath builds only if that row was deleted. deleteAll and getPayPath are static, so
 * they can be called without an adapter.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.blankj.utilcode.util.ImageUtils;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseCommonAdapter;
import com.drarovik.main.chaosw.db.GradeDaoHelper;
import com.drarovik.main.chaosw.db.GradeHourDaoHelper;
import com.drarovik.main.chaosw.db.ThreadInforDaoHelper;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.db.entity.Grade;
import com.drarovik.main.chaosw.db.entity.GradeHour;
import com.drarovik.main.chaosw.service.DownloadService;
import com.drarovik.main.chaosw.util.AppToast;
import com.drarovik.main.chaosw.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 离线课程展示的adapter
 */

public class OfflineCourseAdapter extends BaseCommonAdapter<Grade> {

    public static final String GRADEID = "gradeID";

    boolean isDelete = false;
    public OnItemClickListener onItemClickListener;

    public OfflineCourseAdapter(Context context, int layoutId, List<Grade> mDatas) {
        super(context, layoutId, mDatas);
    }

    /**
     * Sets every bean's flag and then refreshes, so all visible checkboxes follow.
     */
    public void allCheck(boolean isCheck) {
        for (int i = 0; i < getDatas().size(); i++) {
            getDatas().get(i).setisCheck(isCheck);
        }
        notifyDataSetChanged();
    }

    public void delete() {
        List<Grade> grades = new ArrayList<>();
        for (int i = 0; i < getDatas().size(); i++) {
            if (getDatas().get(i).getisCheck()) {
                grades.add(getDatas().get(i));
            }
        }
        // With nothing checked it shows a toast and returns without touching the database or the
        // list.
        if (grades.size() == 0) {
            AppToast.showToast("请勾选");
            return;
        }
        for (int i = 0; i < grades.size(); i++) {
            if (GradeDaoHelper.deleteGrade(grades.get(i))) {
                // removeAll drops every selected grade from the list on the first successful
                // delete, so later passes remove nothing more from the list.
                getDatas().removeAll(grades);
                /*查找同一个年级问讯下所有视频并删除*/
                List<GradeHour> gradeHours = GradeHourDaoHelper.queryGradeId(grades.get(i).getGradeID());
                deleteAll(gradeHours);
            }
        }
        // One refresh after the loop covers every removal.
        notifyDataSetChanged();
    }

    public static void deleteAll(List<GradeHour> gradeHours) {
        for (int i = 0; i < gradeHours.size(); i++) {
            ThreadInforDaoHelper.deleteThread(gradeHours.get(i));
            DownloadService.deleteDownloadTasks(gradeHours.get(i));
            // The file is removed only after the lesson row is deleted; if that delete returns
            // false, the file stays on disk.
            if (GradeHourDaoHelper.deleteGradeHour(gradeHours.get(i))) {
                FileUtil.deleteFile(getPayPath(gradeHours.get(i)));
            }

        }
    }

    /**
     * Builds download dir + separator + name + id + URL suffix; for example dir /d, name L, id 7
     * and suffix .mp4 give /d/L7.mp4.
     */
    public static String getPayPath(GradeHour gradeHours) {
        File file = new File(UserDaoHelper.getUseDownFile(UserDaoHelper.getLongUserId()));
        String gradeHourName = gradeHours.getGradeHourName();
        Long gradeHourID = gradeHours.getGradeHourID();
        String urlSuffix = FileUtil.getUrlSuffix(gradeHours.getUrl());
        String s = file + File.separator + gradeHourName + gradeHourID + urlSuffix;
        return s;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
        // Unlike NotesAdapter, this refreshes at once so checkboxes appear or hide straight away.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The old listener is cleared first so that restoring the checked state does not write into
     * the bean a recycled holder was last bound to.
     */
    @Override
    protected void convert(ViewHolder viewHolder, final Grade item, int position) {
        ((CheckBox) viewHolder.getView(R.id.checkbox)).setOnCheckedChangeListener(null);
        if (isDelete) {
            viewHolder.getView(R.id.checkbox).setVisibility(View.VISIBLE);
            ((CheckBox) viewHolder.getView(R.id.checkbox)).setChecked(item.getisCheck());
        } else {
            viewHolder.getView(R.id.checkbox).setVisibility(View.GONE);
        }
        ((CheckBox) viewHolder.getView(R.id.checkbox)).setOnCheckedChangeListener((buttonView, isChecked) -> item.setisCheck(isChecked));
        viewHolder.setText(R.id.tv_title, item.getGradeTitle());
        // Runs a database query on every bind to count that grade's lessons.
        viewHolder.setText(R.id.tv_size, "共" + GradeHourDaoHelper.queryGradeId(item.getGradeID()).size() + "个离线视频");

        // The stored picture bytes are decoded into a bitmap on every bind.
        viewHolder.setImageBitmap(R.id.iv, ImageUtils.bytes2Bitmap(item.getPicture()));
        viewHolder.itemView.setOnClickListener(new OfflineCourseClickListener(this,viewHolder,item));


    }

    public interface OnItemClickListener {
        void onItemClick();
    }

}
