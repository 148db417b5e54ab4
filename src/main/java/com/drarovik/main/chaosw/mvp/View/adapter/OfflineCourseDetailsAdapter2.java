/*
 * Lists the lessons (GradeHour rows) of one offline course with their download progress, a
 * selection mode and offline playback. updateProgress copies progress events into the matching
 * beans and refreshes. convert then chooses the layout from the status string: "1" means finished,
 * and "0" or any other value shows a progress bar. DownloadTasks and SingleDelete callbacks let
 * the host react to icon taps and single deletions. Deletion goes through deleteAll, which cancels
 * download tasks, removes thread records and the lesson row, and then deletes the local file.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;

import com.jakewharton.rxbinding2.view.RxView;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.blankj.utilcode.util.LogUtils;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.base.BaseCommonAdapter;
import com.drarovik.main.chaosw.db.GradeHourDaoHelper;
import com.drarovik.main.chaosw.db.ThreadInforDaoHelper;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.db.entity.GradeHour;
import com.drarovik.main.chaosw.event.EventBusMess;
import com.drarovik.main.chaosw.mvp.View.activity.FullScreenActivity;
import com.drarovik.main.chaosw.mvp.model.ClassRecord;
import com.drarovik.main.chaosw.service.DownloadService;
import com.drarovik.main.chaosw.util.AppToast;
import com.drarovik.main.chaosw.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 离线课程详情
 */

public class OfflineCourseDetailsAdapter2 extends BaseCommonAdapter<GradeHour> {

    /**
     * In selection mode every tappable part of a row toggles its checkbox instead of acting.
     */
    private boolean isDelete = false;
    /**
     * Called with the lesson when the icon is tapped outside selection mode; a null value makes
     * that tap do nothing.
     */
    public DownloadTasks downloadTasks;
    /**
     * Called after a lesson is deleted through its size text outside selection mode.
     */
    public SingleDelete singleDelete;

    public OfflineCourseDetailsAdapter2(Context context, int layoutId, List<GradeHour> mDatas) {
        super(context, layoutId, mDatas);
    }

    public void setDownloadTasks(DownloadTasks downloadTasks) {
        this.downloadTasks = downloadTasks;
    }

    public void setSingleDelete(SingleDelete singleDelete) {
        this.singleDelete = singleDelete;
    }


    /**
     * Every bean whose GradeHourID equals the event Id gets the event's progress and state, and a
     * single refresh follows the loop.
     */
    public void updateProgress(EventBusMess eventBusMess) {
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getGradeHourID().equals(eventBusMess.Id)) {
                mDatas.get(i).setFinish(eventBusMess.progress);
                mDatas.get(i).setDownloadStatus(eventBusMess.state);
            }

        }
        notifyDataSetChanged();
    }

    public void allCheck(boolean isCheck) {
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).setisCheck(isCheck);
        }
        notifyDataSetChanged();

    }

    /**
     * Returns false with a toast when nothing is checked. Otherwise it deletes the checked lessons
     * and returns true; mDatas and the view are left unchanged here.
     */
    public boolean delete() {
        List<GradeHour> gradeHours = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getisCheck()) {
                gradeHours.add(mDatas.get(i));
            }
        }
        if (gradeHours.size() == 0) {
            AppToast.showToast("请勾选");
            return false;
        }

        deleteAll(gradeHours);
        return true;

    }

    public static void deleteAll(List<GradeHour> gradeHours) {
        for (int i = 0; i < gradeHours.size(); i++) {
            // Here the task is cancelled before the thread record is deleted, the reverse of
            // OfflineCourseAdapter.deleteAll.
            DownloadService.deleteDownloadTasks(gradeHours.get(i));
            ThreadInforDaoHelper.deleteThread(gradeHours.get(i));
            GradeHour gradeHour = gradeHours.get(i);
            if (GradeHourDaoHelper.deleteGradeHour(gradeHour)) {
                String s = getPayPath(gradeHours.get(i));
                FileUtil.deleteFile(s);


            }


        }
    }

    /**
     * Single-lesson form of the same cascade, used by the size text's click handler.
     */
    public static void deleteAll(Context context, GradeHour gradeHour) {
        //取消下载
        DownloadService.deleteDownloadTasks(gradeHour);
        //删除数据
        ThreadInforDaoHelper.deleteThread(gradeHour);
        if (GradeHourDaoHelper.deleteGradeHour(gradeHour)) {
            String s = getPayPath(gradeHour);
            FileUtil.deleteFile(s);

        }
    }

    /**
     * Both playback and deletion use this path, so a lesson's file is always looked up at the same
     * location.
     */
    public static String getPayPath(GradeHour gradeHours) {

        String gradeHourName = gradeHours.getGradeHourName();
        Long gradeHourID = gradeHours.getGradeHourID();
        String urlSuffix = FileUtil.getUrlSuffix(gradeHours.getUrl());
        String s = UserDaoHelper.getUseDownFile(UserDaoHelper.getLongUserId()) + File.separator + gradeHourName + gradeHourID + urlSuffix;
        return s;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
        notifyDataSetChanged();
    }

    /**
     * The confirm listener receives this adapter and the position captured at bind time.
     */
    final void removeDownloadTask(int position) {
        new AlertDialog.Builder(mContext).setMessage("确认移除该下载任务？")
                .setPositiveButton("确认", new OfflineCourseDetailsDeleteListener(this, position))
                .setNegativeButton("取消", new OfflineCourseDetailsDismissListener(this))
                .show();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(ViewHolder viewHolder, final GradeHour item, int position) {
        viewHolder.setText(R.id.tv_title, item.getGradeHourName());
        viewHolder.setText(R.id.tv_time, item.getGradeHourlenght());
        viewHolder.setText(R.id.tv_teacher, "主讲：" + item.getGradeHourTeacher());
        if ("1".equals(item.getDownloadStatus())) {
            //下载完成
            viewHolder.getView(R.id.tv_jd).setVisibility(View.GONE);
            viewHolder.getView(R.id.iv).setVisibility(View.GONE);
            viewHolder.getView(R.id.progressbar_downing).setVisibility(View.GONE);
            viewHolder.getView(R.id.tv_down).setVisibility(View.VISIBLE);
            // The size is shown in whole megabytes: 5,500,000 bytes divided by 1,048,576 truncates
            // to 5, shown as 5M.
            viewHolder.setText(R.id.tv_down, item.getLenght() / (1024 * 1024) + "M");
        } else if ("0".equals(item.getDownloadStatus())) {
            viewHolder.getView(R.id.tv_jd).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.iv).setVisibility(View.VISIBLE);
            viewHolder.setImageResource(R.id.iv, R.drawable.xiazaijindu02);
            viewHolder.getView(R.id.tv_down).setVisibility(View.GONE);
            viewHolder.getView(R.id.progressbar_downing).setVisibility(View.VISIBLE);
            // Percent is finish*100/length, e.g. 512 of 1024 gives 50; a zero length shows 0
            // here.
            viewHolder.setProgress(R.id.progressbar_downing, (int) (item.getLenght() > 0 ? item.getFinish() * 100 / item.getLenght() : 0));
            viewHolder.setText(R.id.tv_jd, (item.getLenght() > 0 ? item.getFinish() * 100 / item.getLenght() : 0) + "%");
        } else {
            viewHolder.getView(R.id.tv_jd).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.iv).setVisibility(View.VISIBLE);
            viewHolder.setImageResource(R.id.iv, R.drawable.neirongbofang);
            viewHolder.getView(R.id.tv_down).setVisibility(View.GONE);
            viewHolder.getView(R.id.progressbar_downing).setVisibility(View.VISIBLE);
            viewHolder.setProgress(R.id.progressbar_downing, (int) (item.getFinish() * 100 / item.getLenght()));
            viewHolder.setText(R.id.tv_jd, (item.getFinish() * 100 / item.getLenght()) + "%");
        }
        if (isDelete) {
            viewHolder.getView(R.id.checkbox).setVisibility(View.VISIBLE);
            ((CheckBox) viewHolder.getView(R.id.checkbox)).setOnCheckedChangeListener(null);
            ((CheckBox) viewHolder.getView(R.id.checkbox)).setChecked(item.getisCheck());
        } else {
            viewHolder.getView(R.id.checkbox).setVisibility(View.GONE);
        }
        CheckBox checkBox = viewHolder.getView(R.id.checkbox);
        // Attached in both modes, so setChecked calls from checkboxSelect also pass through here
        // and write the same value.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.setisCheck(isChecked);
            LogUtils.a(((CheckBox) viewHolder.getView(R.id.checkbox)).isChecked() + "");
        });
        // throttleFirst passes only the first click in any one-second window, and a new
        // subscription is made on every bind.
        RxView.clicks(viewHolder.getView(R.id.iv)).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            LogUtils.a(((CheckBox) viewHolder.getView(R.id.checkbox)).isChecked() + "");
            if (isDelete) {
                checkboxSelect((CheckBox) viewHolder.getView(R.id.checkbox), item);
            } else {
                if (downloadTasks != null) {
                    downloadTasks.DownloadTasks(item);
                }
            }
        });
        // Outside selection mode the lesson is deleted at once with no confirmation, unlike a long
        // press, which asks first.
        viewHolder.getView(R.id.tv_down).setOnClickListener(v -> {
            LogUtils.a(((CheckBox) viewHolder.getView(R.id.checkbox)).isChecked() + "");
            if (isDelete) {
                checkboxSelect((CheckBox) viewHolder.getView(R.id.checkbox), item);
            } else {
                deleteAll(mContext, item);
                if (singleDelete != null) {
                    singleDelete.SingleDelete();
                }
            }
        });

        // Outside selection mode, only a finished download ("1") plays, from the local path, with
        // the record marked offline.
        viewHolder.itemView.setOnClickListener(v -> {
            if (isDelete) {
                checkboxSelect((CheckBox) viewHolder.getView(R.id.checkbox), item);
            } else {
                if ("1".equals(item.getDownloadStatus())) {
                    ClassRecord classRecord = new ClassRecord();
                    classRecord.setOffline(true);
                    classRecord.setPayAddress(getPayPath(item));
                    FullScreenActivity.startAction(mContext, classRecord);
                } else {
                    AppToast.showToast("下载未完成，请耐心等待！");
                }
            }
        });
        // A long press passes the position captured at bind, which can differ from the row's
        // current index after changes that were not refreshed.
        viewHolder.itemView.setOnLongClickListener(new DownloadTaskLongClickListener(this,position));


    }

    /**
     * Flips the box and the bean flag together so the view and the data stay in step.
     */
    private void checkboxSelect(CheckBox checkBox, GradeHour item) {
        if (checkBox.isChecked()) {
            checkBox.setChecked(false);
            item.setisCheck(false);
        } else {
            checkBox.setChecked(true);
            item.setisCheck(true);
        }
    }

    public interface DownloadTasks {
        void DownloadTasks(GradeHour gradeHour);
    }

    public interface SingleDelete {
        void SingleDelete();
    }


}
