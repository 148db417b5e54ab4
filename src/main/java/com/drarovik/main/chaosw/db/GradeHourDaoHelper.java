/*
 * Manages GradeHour rows that belong to a grade through the same DAO session, scoped to the
 * current user from UserDaoHelper. Reading a grade's rows also prunes them: each row whose file is
 * missing at OfflineCourseDetailsAdapter2.getPayPath is deleted, and the rest come back sorted by
 * GradeHourID, lowest first. The update methods find one row by GradeHourID and user, change one
 * or two fields and write it back. They are static synchronized, so they run one at a time on the
 * class lock. Failures are logged and turned into false, an empty list or a new empty GradeHour
 * rather than thrown.
 */
package com.drarovik.main.chaosw.db;

import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.drarovik.main.chaosw.db.entity.GradeHour;
import com.drarovik.main.chaosw.db.entity.GradeHourDao;
import com.drarovik.main.chaosw.db.gen.DbHelper;
import com.drarovik.main.chaosw.mvp.View.adapter.OfflineCourseDetailsAdapter2;
import com.drarovik.main.chaosw.util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GradeHourDaoHelper {

    /**
     * 保存该班级下课时
     */
    public static boolean increaseGradeHour(GradeHour gradeHour) {
        // A null argument or an insert that throws gives false; the returned row id is only
        // logged.
        if (gradeHour != null) {
            try {
                Log.i("GradeHourDaoHelper", "" + DbHelper.getInstance().getDaoSession().getGradeHourDao().insert(gradeHour));
                LogUtils.d("存儲成功");
                return true;
            } catch (Exception e) {
                LogUtils.d("存儲失敗");
            }
        } else {
            LogUtils.d("存儲失敗");
        }
        return false;
    }

    /**
     * * 根据班级查询课时
     */
    public static List<GradeHour> queryGradeId(Long gradeId) {
        try {
            // Rows must match both the GradeID and the current user.
            List<GradeHour> gradeHours = DbHelper.getInstance().getDaoSession().getGradeHourDao().queryBuilder()
                    .where(GradeHourDao.Properties.GradeID.eq(gradeId), GradeHourDao.Properties.UserID.eq(UserDaoHelper.getLongUserId())).list();
            if (gradeHours != null) {
                LogUtils.d("根据GradeId 查询课时成功");
                LogUtils.d("" + gradeHours.size());
                List<GradeHour> gradeHourList = new ArrayList<>();
                for (int i = 0; i < gradeHours.size(); i++) {
                    // Only rows whose file exists on disk are returned; every other row is deleted
                    // from the database as a side effect of this read, so later calls no longer
                    // see it.
                    if (FileUtils.isFileExists(OfflineCourseDetailsAdapter2.getPayPath(gradeHours.get(i)))) {
                        gradeHourList.add(gradeHours.get(i));
                    } else {
                        deleteGradeHour(gradeHours.get(i));
                    }
                }
                LogUtils.d("" + gradeHourList.size());
                // Ascending by GradeHourID, e.g. 12, 4, 9 become 4, 9, 12.
                Collections.sort(gradeHourList, new GradeHourIdComparator());

                return gradeHourList;
            }
        } catch (Exception e) {
            LogUtils.d("更新长度失敗");
        }
        // Reached when the query or the loop throws; rows the loop already deleted stay deleted.
        return new ArrayList<>();
    }

    /**
     * * 根据GradeHourId查询课时
     */
    public static boolean queryGradeHourId(Long courseId) {
        try {
            List<GradeHour> gradeHours = DbHelper.getInstance().getDaoSession().getGradeHourDao().queryBuilder()
                    .where(GradeHourDao.Properties.GradeHourID.eq(courseId), GradeHourDao.Properties.UserID.eq(UserDaoHelper.getLongUserId())).list();
            if (gradeHours != null) {
                LogUtils.d("根据GradeId 查询课时成功");
                LogUtils.d("" + gradeHours.size());
                // True when at least one row of the current user has this GradeHourID. An empty
                // result and an exception both give false.
                return gradeHours.size() == 0 ? false : true;
            }
        } catch (Exception e) {
            LogUtils.d("更新长度失敗");
        }
        return false;
    }


    /**
     * * 根据GradeHourId查询课时
     */
    public static GradeHour queryOneGradeHourId(Long courseId) {
        try {
            List<GradeHour> gradeHours = DbHelper.getInstance().getDaoSession().getGradeHourDao().queryBuilder()
                    .where(GradeHourDao.Properties.GradeHourID.eq(courseId), GradeHourDao.Properties.UserID.eq(UserDaoHelper.getLongUserId())).list();
            if (gradeHours != null) {
                LogUtils.d("根据GradeId 查询课时成功");
                // With no match, a new empty GradeHour is returned instead of null. With several
                // matches, the first in query order is used.
                return gradeHours.size() == 0 ? new GradeHour() : gradeHours.get(0);
            }
        } catch (Exception e) {
            LogUtils.d("更新长度失敗");
        }
        return new GradeHour();
    }

    /**
     * 删除课程下的某个课时
     */
    public static boolean deleteGradeHour(GradeHour gradeHour) {
        if (gradeHour != null) {
            try {
                // The row is read again by GradeHourID for the current user, and that result is
                // what gets deleted.
                GradeHour gradeHour1 = queryOneGradeHourId(gradeHour.getGradeHourID());
                DbHelper.getInstance().getDaoSession().getGradeHourDao().delete(gradeHour1);
                Log.i("GradeHourDaoHelper", "删除成功");
                return true;
            } catch (Exception e) {
                Log.i("GradeHourDaoHelper", "删除失敗");
            }
        } else {
            Log.i("GradeHourDaoHelper", "删除失敗");
        }
        return false;
    }

    /**
     * 删除课程下的所有课时
     */
    public static boolean deleteGradeHour(List<GradeHour> gradeHours) {
        if (gradeHours != null) {
            try {
                // deleteInTx removes the whole list in one transaction, exactly as passed; no user
                // filter is applied here.
                DbHelper.getInstance().getDaoSession().getGradeHourDao().deleteInTx(gradeHours);
                Log.i("GradeHourDaoHelper", "删除成功");
                return true;
            } catch (Exception e) {
                Log.i("GradeHourDaoHelper", "删除失敗");
            }
        } else {
            Log.i("GradeHourDaoHelper", "删除失敗");
        }
        return false;
    }


    /**
     * 更新进度
     */
    public static synchronized void updateGradeHourLength(Long gradeHourLength, Long gradeHourID) {
        try {
            // When no row matches, unique gives null and nothing is written or logged. Otherwise
            // only the length field changes.
            GradeHour gradeHour = DbHelper.getInstance().getDaoSession().getGradeHourDao().queryBuilder()
                    .where(GradeHourDao.Properties.GradeHourID.eq(gradeHourID),
                            GradeHourDao.Properties.UserID.eq(UserDaoHelper.getLongUserId()))
                    .build().unique();

            if (gradeHour != null) {
                Long time = gradeHourLength;
                gradeHour.setLenght(time);
                DbHelper.getInstance().getDaoSession().getGradeHourDao().update(gradeHour);
                LogUtils.d("更新长度成功");
            }
        } catch (Exception e) {
            LogUtils.d("更新长度失敗");
        }
    }

    /**
     * 更新完成度
     */
    public static synchronized void updateGradeHourFinish(Long gradeHourFinish, Long gradeHourID, Long userID, String downLoadStatus) {
        try {
            LogUtil.d("课时id：" + gradeHourID + "用户1id：" + UserDaoHelper.getLongUserId() + "用户1id :" + userID);
            // A userID of 0 selects the current user's id from UserDaoHelper; any other value
            // queries that user's row directly. A null userID fails the unboxing in the comparison
            // and lands in the catch, so nothing is updated.
            GradeHour gradeHour = DbHelper.getInstance().getDaoSession().getGradeHourDao().queryBuilder()
                    .where(GradeHourDao.Properties.GradeHourID.eq(gradeHourID), GradeHourDao.Properties.UserID.eq(userID == 0 ? UserDaoHelper.getLongUserId() : userID))
                    .build().unique();
            if (gradeHour != null) {
                // Finish and download status are set together and written in a single update.
                gradeHour.setFinish(gradeHourFinish);
                gradeHour.setDownloadStatus(downLoadStatus);
                DbHelper.getInstance().getDaoSession().getGradeHourDao().update(gradeHour);
                LogUtils.d("更新完成成功");
            } else {
                LogUtils.d("更新完成长度失敗");
            }
        } catch (Exception e) {
            LogUtils.d("更新完成长度失敗");
        }
    }

    /**
     * Changes only the download status of the current user's row with this GradeHourID. A missing
     * row or an exception is logged, and nothing is written.
     */
    public static synchronized void updateGradeHourStae(Long gradeHourID, String downLoadStatus) {
        try {
            LogUtil.d("课时id：" + gradeHourID + "用户id" + UserDaoHelper.getLongUserId());
            GradeHour gradeHour = DbHelper.getInstance().getDaoSession().getGradeHourDao().queryBuilder()
                    .where(GradeHourDao.Properties.GradeHourID.eq(gradeHourID), GradeHourDao.Properties.UserID.eq(UserDaoHelper.getLongUserId()))
                    .build().unique();
            if (gradeHour != null) {
                gradeHour.setDownloadStatus(downLoadStatus);
                DbHelper.getInstance().getDaoSession().getGradeHourDao().update(gradeHour);
                LogUtils.d("更新完成成功");
            } else {
                LogUtils.d("更新完成长度失敗");
            }
        } catch (Exception e) {
            LogUtils.d("更新完成长度失敗");
        }
    }


    /**
     * Sets the url on the current user's row and returns that updated row. When no row matches or
     * the update throws, a new empty GradeHour is returned, never null.
     */
    public static synchronized GradeHour updateGradeHourUrl(String url, Long gradeHourID) {
        try {
            GradeHour gradeHour = DbHelper.getInstance().getDaoSession().getGradeHourDao().queryBuilder()
                    .where(GradeHourDao.Properties.GradeHourID.eq(gradeHourID), GradeHourDao.Properties.UserID.eq(UserDaoHelper.getLongUserId()))
                    .build().unique();
            if (gradeHour != null) {
                gradeHour.setUrl(url);
                DbHelper.getInstance().getDaoSession().getGradeHourDao().update(gradeHour);
                LogUtils.d("更新长度成功");
                return gradeHour;
            }
        } catch (Exception e) {
            LogUtils.d("更新长度失敗");
        }
        return new GradeHour();
    }

    /**
     * 实现Comparator接口
     */
    static class GradeHourIdComparator implements Comparator {
        @Override
        public int compare(Object obj0, Object obj1) {

            GradeHour file0 = (GradeHour) obj0;
            GradeHour file1 = (GradeHour) obj1;

            return file0.getGradeHourID().compareTo(file1.getGradeHourID());

        }
    }

}
