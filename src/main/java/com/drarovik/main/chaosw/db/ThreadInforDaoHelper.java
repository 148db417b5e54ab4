/*
 * Persists download-thread records (ThreadInfor) through the greenDAO session that DbHelper
 * supplies, keyed by thread id or hour id together with a user id. Most lookups turn a user id of
 * 0 into the signed-in user's id through UserDaoHelper.getLongUserId, so callers can pass 0 to
 * mean the current user. Every writer is synchronized on the class, so inserts, updates and
 * deletes run one at a time, while getThreads is not synchronized. Every exception is caught and
 * only logged, so a caller sees failure only as false from isExist, an empty list from getThreads,
 * or not at all.
 */
package com.drarovik.main.chaosw.db;

import com.blankj.utilcode.util.LogUtils;
import com.drarovik.main.chaosw.db.entity.GradeHour;
import com.drarovik.main.chaosw.db.entity.ThreadInfor;
import com.drarovik.main.chaosw.db.entity.ThreadInforDao;
import com.drarovik.main.chaosw.db.gen.DbHelper;
import com.drarovik.main.chaosw.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.Query;

public class ThreadInforDaoHelper {

    /**
     * 存储一个线程
     */
    public synchronized static void increaseThread(ThreadInfor threadInfor) {

        try {
            // insert returns the new row key, which is only logged; any exception from the insert
            // ends in the catch below and is not rethrown.
            Long rs = DbHelper.getInstance().getDaoSession().getThreadInforDao().insert(threadInfor);
            LogUtils.d("" + rs);
            LogUtils.d("存儲成功");
        } catch (Exception e) {
            LogUtils.d("存儲失敗");
        }
    }


    /**
     * 查找是否已经存储
     */
    public synchronized static boolean isExist(Long thread_id, Long userId) {
        try {
            // where joins both conditions with AND; for example isExist(7L, 0L) with user 42
            // signed in matches rows with ThreadId 7 and UserID 42.
            List<ThreadInfor> list = DbHelper.getInstance()
                    .getDaoSession().getThreadInforDao()
                    .queryBuilder()
                    .where(ThreadInforDao.Properties.ThreadId.eq(thread_id),
                            ThreadInforDao.Properties.UserID.eq(userId.longValue() == 0L ? UserDaoHelper.getLongUserId() : userId))
                    .build().list();
            // Any number of matching rows above zero counts as present, so duplicate records also
            // give true.
            if (list.size() > 0) {
                LogUtils.d("文件的线程信息存在");
                return true;
            } else {
                LogUtils.d("文件的线程信息不存在");
                return false;
            }
        } catch (Exception e) {
            LogUtils.d("文件的线程信息不存在" + e.getMessage());
            // A query failure is reported the same way as a missing record.
            return false;
        }
    }

    /**
     * 更新url
     */
    public synchronized static void updateThread(String url, Long thread_id, Long userId) {
        try {
            // unique() gives null when nothing matches and throws when several rows match, and
            // that exception ends in the catch, so nothing is updated.
            ThreadInfor threadInfo = DbHelper.getInstance().getDaoSession().getThreadInforDao().queryBuilder()
                    .where(ThreadInforDao.Properties.ThreadId.eq(thread_id),
                            ThreadInforDao.Properties.UserID.eq(userId.longValue() == 0L ? UserDaoHelper.getLongUserId() : userId)).build().unique();
            if (null != threadInfo) {
                threadInfo.setUrl(url);
                // update writes the whole entity back by its key, so only the url differs from
                // what was stored.
                DbHelper.getInstance().getDaoSession().getThreadInforDao().update(threadInfo);
                LogUtils.d("更新url成功");
            }
        } catch (Exception e) {
            LogUtils.d("更新url失敗");
        }
    }

    /**
     * 删除所有线程
     */
    public synchronized static void deleteThread(GradeHour vos) {
        try {
            // This overload always filters by the signed-in user rather than a passed id, and runs
            // list() on the builder directly without build().
            List<ThreadInfor> list = DbHelper.getInstance()
                    .getDaoSession().getThreadInforDao()
                    .queryBuilder()
                    .where(ThreadInforDao.Properties.HourID.eq(vos.getGradeHourID()),
                            ThreadInforDao.Properties.UserID.eq(UserDaoHelper.getLongUserId())).list();
            if (list.size() != 0) {
                // deleteInTx removes all matches in one transaction, so either every record for
                // the hour and user goes or none does.
                DbHelper.getInstance().getDaoSession().getThreadInforDao().deleteInTx(list);
                LogUtils.d("删除线程成功");
            }
        } catch (Exception e) {
            LogUtils.d("删除线程失敗");
            LogUtils.d("" + e.toString());
        }
    }

    /**
     * 删除所有线程
     */
    public synchronized static void deleteThread(Long hourId,
                                                 Long userId) {
        try {
            List<ThreadInfor> list = DbHelper.getInstance()
                    .getDaoSession().getThreadInforDao()
                    .queryBuilder()
                    .where(ThreadInforDao.Properties.HourID.eq(hourId),
                            ThreadInforDao.Properties.UserID.eq(userId.longValue() == 0L ? UserDaoHelper.getLongUserId() : userId)).list();
            if (list.size() != 0) {
                DbHelper.getInstance().getDaoSession().getThreadInforDao().deleteInTx(list);
                LogUtils.d("删除线程成功" + list.size());
            }
        } catch (Exception e) {
            LogUtils.d("删除线程失敗");
            LogUtils.d("" + e.toString());
        }
    }

    /**
     * 更新线程
     */
    public synchronized static void updateThread(Long thread_id, Long userId, Long finished) {
        try {
            LogUtil.d("线程id：" + thread_id + "用户id1：" +
                    UserDaoHelper.getLongUserId() + "用户id2:" + userId);
            // A missing record is logged and left missing; the progress is not inserted as a new
            // row.
            ThreadInfor threadInfor = DbHelper.getInstance().getDaoSession().getThreadInforDao().queryBuilder()
                    .where(ThreadInforDao.Properties.ThreadId.eq(thread_id),
                            ThreadInforDao.Properties.UserID.eq(userId.longValue() == 0L ? UserDaoHelper.getLongUserId() : userId)).build().unique();
            if (null != threadInfor) {
                threadInfor.setFinish(finished);
                DbHelper.getInstance().getDaoSession().getThreadInforDao().update(threadInfor);
                LogUtils.d("更新线程成功");
            } else {
                LogUtils.d("更新线程失敗");
            }
        } catch (Exception e) {
            LogUtils.d("更新线程失敗");
        }
    }

    /**
     * @return 线程
     */
    public static List<ThreadInfor> getThreads(Long docId, Long userId) {
        try {
            AbstractDao<ThreadInfor, Long> threadInforAbstractDao = DbHelper
                    .getInstance().getDaoSession().getThreadInforDao();
            // docId is matched against HourID, so the result is every thread saved for one hour
            // entry and one user.
            Query<ThreadInfor> query = threadInforAbstractDao.queryBuilder()
                    .where(ThreadInforDao.Properties.HourID.eq(docId),
                            ThreadInforDao.Properties.UserID.eq(userId.longValue() == 0L ? UserDaoHelper.getLongUserId() : userId)).build();
            // Each query.list() call reads the database again, and the second count ignores the
            // user, counting records of all users for the hour.
            LogUtils.d("查询文件的线程信息成功1" + query.list().size());
            LogUtils.d("查询文件的线程信息成功2" + threadInforAbstractDao.queryBuilder()
                    .where(ThreadInforDao.Properties.HourID.eq(docId)).build().list().size());
            if (null != query) {
                LogUtils.d("查询文件的线程信息成功");
                return query.list();
            }
        } catch (Exception e) {
            LogUtils.d("查询文件的线程信息失敗");
        }
        // Reached only after an exception, and returns an empty list rather than null.
        return new ArrayList<>();
    }

}
