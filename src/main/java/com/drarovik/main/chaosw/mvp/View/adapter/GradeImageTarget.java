/*
 * Glide target that runs once a course image has loaded. It saves a Grade record holding the
 * compressed bitmap and a GradeHour record for the chosen group and child row. Only if the hour is
 * stored does it refresh the list and pass the hour to the adapter's accessPermissions.
 */
package com.drarovik.main.chaosw.mvp.View.adapter;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.drarovik.main.chaosw.db.GradeDaoHelper;
import com.drarovik.main.chaosw.db.GradeHourDaoHelper;
import com.drarovik.main.chaosw.db.entity.Grade;
import com.drarovik.main.chaosw.db.entity.GradeHour;
import com.drarovik.main.chaosw.util.FileUtil;

/**
 * Grade ImageTarget
 */
class GradeImageTarget extends SimpleTarget<Bitmap> {
    final BoughtDirectoryAdapter adapter;
    final int groupPosition;
    final int childPosition;

    GradeImageTarget(BoughtDirectoryAdapter adapter, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        //保存班级信息
        Grade grade = new Grade();
        // Long.parseLong throws NumberFormatException on a null or non-numeric JG_ProID here,
        // before either record is saved.
        grade.setGradeID(Long.parseLong(adapter.mData.get(groupPosition).getJG_ProID()));
        grade.setGradeTitle("初级经济师");
        String suffix = FileUtil.getUrlSuffix("http://img5.imgtn.bdimg.com/it/u=415293130,2419074865&fm=27&gp=0.jpg");
        // The compression format follows the URL suffix: exactly "png" gives PNG and any other
        // suffix gives JPEG. Quality 100 is the highest setting.
        Bitmap.CompressFormat format = "png".equals(suffix) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        grade.setPicture(ConvertUtils.bitmap2Bytes(resource, format, 100));
        //保存班级信息
        GradeDaoHelper.increaseGrade(grade);
        //保存课时信息
        GradeHour hour = new GradeHour();
        // The grade has already been saved by this point, so a non-numeric TCID leaves a Grade row
        // without its GradeHour.
        hour.setGradeHourID(Long.parseLong(adapter.mData.get(groupPosition).getClasss().get(childPosition).getTCID()));
        hour.setGradeHourlenght("21分10秒");
        hour.setGradeHourName("张三");
        hour.setGradeID(Long.parseLong(adapter.mData.get(groupPosition).getJG_ProID()));
        hour.setGradeHourName("第一节");
        hour.setSectionName("第一章");
        String videoUrl = "https://video.example/chuji/8/273_18/fb17f04d-0c86-9bdd-eba6-a14050255036/liuchang.mp4";
        hour.setUrl(videoUrl);
        // The list refresh and the permission step that follows run only when increaseGradeHour
        // reports success.
        boolean result = GradeHourDaoHelper.increaseGradeHour(hour);
        if (result) {
            adapter.notifyDataSetChanged();
            adapter.accessPermissions(hour);
        }
    }
}
