/*
 * Sets up the schema for the Grade, GradeHour and ThreadInfor DAOs. It creates or drops their
 * tables together and registers each DAO class so its config is kept in daoConfigMap. It then
 * builds DaoSessions from that map. OpenHelper creates the tables in a new database, and
 * DevOpenHelper rebuilds them when the schema version goes up.
 */
package com.drarovik.main.chaosw.db.gen;

import android.content.Context;

import com.drarovik.main.chaosw.db.entity.GradeDao;
import com.drarovik.main.chaosw.db.entity.GradeHourDao;
import com.drarovik.main.chaosw.db.entity.ThreadInforDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper; raising it makes an existing database run onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        GradeDao.createTable(db, ifNotExists);
        GradeHourDao.createTable(db, ifNotExists);
        ThreadInforDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        GradeDao.dropTable(db, ifExists);
        GradeHourDao.dropTable(db, ifExists);
        ThreadInforDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(GradeDao.class);
        registerDaoClass(GradeHourDao.class);
        registerDaoClass(ThreadInforDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session identity scope: within one session, loading the same row twice yields the same
        // object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false is enough here because onCreate runs on a newly created database that has no
            // tables yet.
            createAllTables(db, false);
        }
    }

    /** Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Every stored row is lost, saved download ranges included; the tables are then
            // recreated empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
