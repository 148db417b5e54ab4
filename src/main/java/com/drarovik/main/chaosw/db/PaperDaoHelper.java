/*
 * Stores a per-user list of PaperBean in an ACache in the Configuration.PATH_OFFLINE directory.
 * The key is the user id from UserDaoHelper followed by "offline". Each change reads the whole
 * list, edits it in memory and writes it back through updateAll. The key lives in a static field
 * that getInstance resets on every call, so the methods act for whichever user was current at the
 * latest getInstance call.
 */
package com.drarovik.main.chaosw.db;

import com.drarovik.main.chaosw.cache.ACache;
import com.drarovik.main.chaosw.config.Configuration;
import com.drarovik.main.chaosw.mvp.model.PaperBean;
import com.drarovik.main.chaosw.util.FileUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 需要用户id
 */
public class PaperDaoHelper {

    private static volatile PaperDaoHelper mOfflineDaoHelper = null;
    /**
     * Set only by getInstance and shared by every caller of this class.
     */
    private static String USER_KEY;

    public static PaperDaoHelper getInstance() {
        if (mOfflineDaoHelper == null) {
            synchronized (PaperDaoHelper.class) {
                if (mOfflineDaoHelper == null) {
                    mOfflineDaoHelper = new PaperDaoHelper();
                }
            }
        }
        USER_KEY = UserDaoHelper.getUserId() + "offline";
        return mOfflineDaoHelper;
    }

    public boolean add(PaperBean bean) {
        return add(bean, true);
    }

    /**
     * With isHas true, a bean already in the list is rejected with false. With isHas false, it is
     * appended even when it equals an existing entry, so duplicates can be stored.
     */
    public boolean add(PaperBean bean, boolean isHas) {
        if (isHas) {
            if (has(bean)) return false;
            List<PaperBean> list = query();
            list.add(bean);
            updateAll(list);
        } else {
            List<PaperBean> list = query();
            list.add(bean);
            updateAll(list);
        }
        return true;
    }

    public void del(PaperBean bean) {
        List<PaperBean> list = query();
        list.remove(bean);
        updateAll(list);
    }

    public void del(List<PaperBean> beans) {
        List<PaperBean> list = query();
        list.removeAll(beans);
        updateAll(list);
    }

    /**
     * Deletes the whole offline directory, which query and updateAll use for every user's key, not
     * only the current user's list; errors are printed and ignored.
     */
    public void delAll() {
        try {
            FileUtil.deleteFileOrDirectory(new File(Configuration.PATH_OFFLINE));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public boolean has(PaperBean bean) {
        List<PaperBean> list = query();
        return list.contains(bean);
    }

    public List<PaperBean> query() {
        ACache aCache = ACache.get(new File(Configuration.PATH_OFFLINE));
        // A missing key yields a new empty list, so callers can add to the result directly.
        ArrayList<PaperBean> list = (ArrayList<PaperBean>) aCache.getAsObject(USER_KEY);
        return list == null ? new ArrayList<PaperBean>() : list;
    }

    public boolean updateAll(List<PaperBean> list) {
        try {
            ACache aCache = ACache.get(new File(Configuration.PATH_OFFLINE));
            // The cast to Serializable throws for a list type that is not Serializable, and the
            // catch then returns false.
            aCache.put(USER_KEY, (Serializable) list);
        } catch (Exception e) {
            return false;
        }
        return true;
    }
}
