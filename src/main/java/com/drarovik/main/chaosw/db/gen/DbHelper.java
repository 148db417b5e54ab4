/*
 * Lazily opens the app database once and keeps one DaoSession for all callers; the first
 * getInstance call opens it with the context saved by init.
 */
package com.drarovik.main.chaosw.db.gen;

import android.content.Context;

/**
 * Opens "chaosw.db" once; init must be called with a context (App.onCreate) before getInstance.
 */
public class DbHelper {

    private static Context mContext;
    /**
     * volatile lets the unlocked check in getInstance see a fully built instance.
     */
    private static volatile DbHelper mDbHelper = null;
    private final DaoSession mDaoSession;

    private DbHelper() {
        // getWritableDb creates the tables, or runs the drop-and-recreate upgrade, when needed.
        mDaoSession = new DaoMaster(new DaoMaster.DevOpenHelper(mContext, "chaosw.db").getWritableDb()).newSession();
    }

    public static void init(Context context) {
        // Keeps only the application context, so the static field never holds an activity.
        mContext = context.getApplicationContext();
    }

    public static DbHelper getInstance() {
        if (mDbHelper == null) {
            synchronized (DbHelper.class) {
                if (mDbHelper == null) {
                    mDbHelper = new DbHelper();
                }
            }
        }
        return mDbHelper;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
