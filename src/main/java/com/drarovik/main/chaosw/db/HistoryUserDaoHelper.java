/*
 * Keeps a list of HistoryUserBean entries in SharedPrefUtil under one fixed key, reached through a
 * lazily created singleton. Each call reads the whole list, and addupdate writes the whole list
 * back through save. Entries are matched with HistoryUserBean's equals, so has and queryId build a
 * bean from only the userID and look it up that way.
 */
package com.drarovik.main.chaosw.db;

import com.drarovik.main.chaosw.db.entity.HistoryUserBean;
import com.drarovik.main.chaosw.util.SharedPrefUtil;

import java.util.List;

public class HistoryUserDaoHelper {

    private static final String KEY_HISTORYUSER = "mingpeijyHISTORYUSER";
    /**
     * volatile so that the double-checked locking in getInstance hands out a fully constructed
     * instance.
     */
    private static volatile HistoryUserDaoHelper mHistoryUserDaoHelper = null;
    private HistoryUserDaoHelper() {
    }

    public static HistoryUserDaoHelper getInstance() {
        if (mHistoryUserDaoHelper == null) {
            synchronized (HistoryUserDaoHelper.class) {
                if (mHistoryUserDaoHelper == null) {
                    mHistoryUserDaoHelper = new HistoryUserDaoHelper();
                }
            }
        }
        return mHistoryUserDaoHelper;
    }

    /**
     * An entry equal to bean is replaced at its current position; otherwise bean is appended. The
     * full list is then saved.
     */
    public void addupdate(HistoryUserBean bean) {
        List<HistoryUserBean> list = query();
        int index = list.indexOf(bean);
        if (index == -1) {
            list.add(bean);
        } else {
            list.set(index,bean);
        }
        save(list);
    }

    public boolean has(String userID) {
        List<HistoryUserBean> list = query();
        return list.contains(new HistoryUserBean(userID));
    }

    public List<HistoryUserBean> query() {
        List<HistoryUserBean> list = SharedPrefUtil.getInstance().readList(KEY_HISTORYUSER, HistoryUserBean.class);
        return list;
    }

    /**
     * Returns null when no stored entry equals a bean built from this userID.
     */
    public HistoryUserBean queryId(String userID) {
        List<HistoryUserBean> list = query();
        int index = list.indexOf(new HistoryUserBean(userID));
        if (index == -1) {
            return null;
        }
        return list.get(index);
    }

    public void save(List<HistoryUserBean> list) {
        SharedPrefUtil.getInstance().write(KEY_HISTORYUSER, list);
    }
}
