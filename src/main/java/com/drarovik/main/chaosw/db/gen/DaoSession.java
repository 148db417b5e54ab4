/*
 * Holds one DAO per entity for a single database session. Each DAO gets its own copy of the config
 * DaoMaster registered, set up with an identity scope of the chosen type. Each DAO is also
 * registered under its entity class, so the session's generic methods can find it by entity type.
 * Callers reach the DAOs through the getters.
 */
package com.drarovik.main.chaosw.db.gen;

import com.drarovik.main.chaosw.db.entity.Grade;
import com.drarovik.main.chaosw.db.entity.GradeDao;
import com.drarovik.main.chaosw.db.entity.GradeHour;
import com.drarovik.main.chaosw.db.entity.GradeHourDao;
import com.drarovik.main.chaosw.db.entity.ThreadInfor;
import com.drarovik.main.chaosw.db.entity.ThreadInforDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final GradeDao gradeDao;
    private final GradeHourDao gradeHourDao;
    private final ThreadInforDao threadInforDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        gradeDao = new GradeDao(config(daoConfigMap, GradeDao.class, type), this);
        gradeHourDao = new GradeHourDao(config(daoConfigMap, GradeHourDao.class, type), this);
        threadInforDao = new ThreadInforDao(config(daoConfigMap, ThreadInforDao.class, type), this);
        // Registration comes after construction because registerDao needs the DAO instances built
        // above.
        registerDao(Grade.class, gradeDao);
        registerDao(GradeHour.class, gradeHourDao);
        registerDao(ThreadInfor.class, threadInforDao);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap, Class<?> daoClass, IdentityScopeType type) {
        // The config is cloned so each session gets its own identity-scope cache instead of
        // sharing the map's config. The class must already be registered by DaoMaster, or get
        // returns null.
        DaoConfig config = daoConfigMap.get(daoClass).clone();
        config.initIdentityScope(type);
        return config;
    }

    public GradeDao getGradeDao() {
        return gradeDao;
    }

    public GradeHourDao getGradeHourDao() {
        return gradeHourDao;
    }

    public ThreadInforDao getThreadInforDao() {
        return threadInforDao;
    }
}
