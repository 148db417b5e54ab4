/*
 * Backs a purchased-course lesson list and its offline download steps. setDatas loads the lesson
 * catalogue and the class name, cover picture and current lesson into the view's adapter.
 * getPayUrl fetches a lesson's play URL through DownloadPlayUrlObserver, and downloadAdDb loads
 * the adapter's cover URL as a bitmap through Glide, handing the lesson and play URL to
 * CoverLoadListener. AddDatabase takes that bitmap and play URL, stores course and lesson rows
 * locally, then requests storage permission, passing the lesson row to DownloadPermissionCallback.
 */
package com.drarovik.main.chaosw.mvp.Presenter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.PermissionUtils;
import com.drarovik.main.chaosw.base.BasePresenter;
import com.drarovik.main.chaosw.db.GradeDaoHelper;
import com.drarovik.main.chaosw.db.GradeHourDaoHelper;
import com.drarovik.main.chaosw.db.UserDaoHelper;
import com.drarovik.main.chaosw.db.entity.Grade;
import com.drarovik.main.chaosw.db.entity.GradeHour;
import com.drarovik.main.chaosw.mvp.View.iview.IBoughtDirectoryView;
import com.drarovik.main.chaosw.mvp.model.CoursesPlay;
import com.drarovik.main.chaosw.mvp.model.GetPlayUrl;
import com.drarovik.main.chaosw.mvp.model.LessonsBean;
import com.drarovik.main.chaosw.util.CustomRequestOption;

import java.util.ArrayList;
import java.util.List;

public class BoughtDirectoryPresenter extends BasePresenter<IBoughtDirectoryView> {
    public List<LessonsBean> catalog = new ArrayList<>();



    @Override
    public void request() {
    }

    /**
     * Replaces the catalogue, gives the adapter the class name, picture and current lesson id as
     * its click position, then redraws.
     */
    public void setDatas(List<LessonsBean> list, CoursesPlay coursesPlay, String picture) {
        catalog.clear();
        catalog.addAll(list);
        mvpView.getAdapter().setClaseName(coursesPlay.getClass_name());
        mvpView.getAdapter().setPicture(picture);
        mvpView.getAdapter().setClickPosition(coursesPlay.getCurrent_lesson_id());
        mvpView.refreshAdapter();
    }

    public BoughtDirectoryPresenter(IBoughtDirectoryView mvpView) {
        super(mvpView);

    }

    //播放地址
    public void getPayUrl(LessonsBean grade) {
        // The lesson is passed along so the observer knows which lesson the URL belongs to.
        addSubscribe(api.getPlayUr2(grade.getId()+""), new DownloadPlayUrlObserver(this, mvpView, true, true, grade));
    }

    /**
     * A course row is inserted only when none exists for the class id, and its cover is stored as
     * PNG bytes at quality 100. The course title is taken from the adapter, so setDatas must have
     * run first.
     */
    public void AddDatabase(Bitmap bitmap, LessonsBean grade, GetPlayUrl getPlayUrl) {
        //课程
        if (!GradeDaoHelper.queryGrade2((long) grade.getClass_id())) {
            Grade grade1 = new Grade();
            grade1.setUserID(UserDaoHelper.getLongUserId());
            grade1.setGradeID(new Long(grade.getClass_id()));
            grade1.setGradeTitle(mvpView.getAdapter().getClaseName());
            grade1.setPicture(com.blankj.utilcode.util.ConvertUtils.bitmap2Bytes(bitmap, Bitmap.CompressFormat.PNG, 100));
            GradeDaoHelper.increaseGrade(grade1);
        }

        //课程子集
        GradeHour gradeHour;
        // A new lesson row is built only when none exists for the lesson id; otherwise the stored
        // row is read back, so the permission step gets a row either way.
        if (!GradeHourDaoHelper.queryGradeHourId(new Long(grade.getId()))) {
            gradeHour = new GradeHour();
            gradeHour.setUserID(UserDaoHelper.getLongUserId());
            gradeHour.setGradeHourID(new Long(grade.getId()));
            // all_time in seconds becomes minutes and seconds; for example, 125 gives 2分5秒.
            gradeHour.setGradeHourlenght(grade.getAll_time() / 60 + "分" + (grade.getAll_time() % 60) + "秒");
            gradeHour.setGradeHourName(grade.getName());
            gradeHour.setGradeID(new Long(grade.getClass_id()));
            gradeHour.setGradeHourTeacher(grade.getTeacher_name());
            gradeHour.setSectionName(grade.getName());
            gradeHour.setUrl(getPlayUrl.getVideo_url());
            GradeHourDaoHelper.increaseGradeHour(gradeHour);
        } else {
            gradeHour = GradeHourDaoHelper.queryOneGradeHourId(new Long(grade.getId()));
        }
        mvpView.getAdapter().notifyDataSetChanged();
        accessPermissions(gradeHour);
    }

    @SuppressLint("WrongConstant")
    private void accessPermissions(GradeHour gradeHour) {
        //创建文件权限请求工具类
        com.blankj.utilcode.util.PermissionUtils permission = com.blankj.utilcode.util.PermissionUtils.permission(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
        // The callback receives the lesson row to act on once permission is settled; the rationale
        // listener always asks for the permission again.
        permission.callback(new DownloadPermissionCallback(this, gradeHour));
        //应用拒绝权限要做的事情
        permission.rationale((PermissionUtils.OnRationaleListener) (activity, shouldRequest) -> shouldRequest.again(true));
        //请求权限
        permission.request();

    }


    /**
     * The cover URL is the picture that setDatas gave the adapter; the lesson and play URL travel
     * to CoverLoadListener for the later database step.
     */
    public void downloadAdDb(LessonsBean grade, GetPlayUrl getPlayUrl) {
        //图片地址
        com.blankj.utilcode.util.LogUtils.d("图片地址" + mvpView.getAdapter().getPicture());
        com.bumptech.glide.Glide.with(mvpView.getContext())
                .asBitmap()
                .apply(CustomRequestOption.options)
                .listener(new CoverLoadListener(this, grade, getPlayUrl))
                .load(mvpView.getAdapter().getPicture())
                .into(new CoverBitmapTarget(this));

    }

}
