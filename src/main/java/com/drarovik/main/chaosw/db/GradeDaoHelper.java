/*
 * Stores, lists, finds and deletes Grade rows through the DAO session from DbHelper, and every
 * read is limited to the user id from UserDaoHelper.getLongUserId. Each method catches exceptions
 * and logs them instead of throwing, so callers get false, an empty list or null and must check
 * it. deleteGrade looks the row up again by GradeID for the current user before deleting it.
 * queryGrade returns its rows ordered by GradeID, highest first.
 */
package com.drarovik.main.chaosw.db;

import com.blankj.utilcode.util.LogUtils;
import com.drarovik.main.chaosw.db.entity.Grade;
import com.drarovik.main.chaosw.db.entity.GradeDao;
import com.drarovik.main.chaosw.db.gen.DbHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GradeDaoHelper {


    /**
     * 增加班级
     */
    public static boolean increaseGrade(Grade grade) {
        // A null grade or an insert that throws both give false; the row id that insert returns is
        // only written to the log.
        if (grade != null) {
            try {
                LogUtils.d("" + DbHelper.getInstance().getDaoSession().getGradeDao().insert(grade));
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
     * * 查询所有班级
     */
    public static List<Grade> queryGrade() {
        try {
            // Rows of other users are excluded; if the query throws, control falls through to the
            // empty list at the end.
            List<Grade> grades = DbHelper.getInstance().getDaoSession().getGradeDao().queryBuilder()
                    .where(GradeDao.Properties.UserID.eq(UserDaoHelper.getLongUserId()))
                    .list();
            if (grades != null) {
                LogUtils.d("查询所有班级成功");
                // Sorted in place so the largest GradeID comes first, e.g. ids 3, 7, 5 become 7,
                // 5, 3.
                Collections.sort(grades, new GradeIdComparator());
                return grades;
            }
        } catch (Exception e) {
            LogUtils.d("查询所有班级失败");
            LogUtils.d(e.toString());
        }
        LogUtils.e("查询所有班级失败");
        return new ArrayList<>();
    }


    /**
     * * 查询该班级
     */
    public static boolean queryGrade2(Long gradeId) {
        try {
            // unique returns null when nothing matches; more than one match makes it throw, and
            // the catch turns that into false.
            Grade grades = DbHelper.getInstance().getDaoSession().getGradeDao().queryBuilder()
                    .where(GradeDao.Properties.GradeID.eq(gradeId), GradeDao.Properties.UserID.eq(UserDaoHelper.getLongUserId()))
                    .unique();
            if (grades != null) {
                LogUtils.d("查询班级成功");
                return true;
            }
        } catch (Exception e) {
            LogUtils.d("查询班级失败");
            LogUtils.d(e.toString());
        }
        LogUtils.e("查询班级失败");
        return false;
    }

    /**
     * * 查询该班级
     */
    public static Grade queryGrade3(Long gradeId) {
        try {
            // Same query as queryGrade2, but the matching row itself is returned, or null when
            // none matches or the query throws.
            Grade grades = DbHelper.getInstance().getDaoSession().getGradeDao().queryBuilder()
                    .where(GradeDao.Properties.GradeID.eq(gradeId), GradeDao.Properties.UserID.eq(UserDaoHelper.getLongUserId()))
                    .unique();
            if (grades != null) {
                LogUtils.d("查询班级成功");
                return grades;
            }
        } catch (Exception e) {
            LogUtils.d("查询班级失败");
            LogUtils.d(e.toString());
        }
        LogUtils.e("查询班级失败");
        return null;
    }


    /**
     * 删除班级
     */
    public static boolean deleteGrade(Grade grade) {
        if (grade != null) {
            try {
                // The row is read again by GradeID within the current user's rows, so the delete
                // acts on the stored entity rather than on the passed-in object.
                Grade grade1 = queryGrade3(grade.getGradeID());
                DbHelper.getInstance().getDaoSession().getGradeDao().delete(grade1);
                LogUtils.d("删除班级成功");
                return true;
            } catch (Exception e) {
                LogUtils.d("删除班级失敗");
            }
        } else {
            LogUtils.d("删除班级失敗");
        }
        return false;
    }

    /**
     * 实现Comparator接口
     */
    static class GradeIdComparator implements Comparator {
        @Override
        public int compare(Object obj0, Object obj1) {

            Grade file0 = (Grade) obj0;
            Grade file1 = (Grade) obj1;

            return file1.getGradeID().compareTo(file0.getGradeID());

        }
    }

}
