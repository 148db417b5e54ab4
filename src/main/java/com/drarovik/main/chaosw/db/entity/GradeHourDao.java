/*
 * Maps GradeHour objects to the GRADE_HOUR table for greenDAO's AbstractDao, with _id as the
 * auto-increment key and fourteen columns in all. The Properties ordinals, the CREATE TABLE column
 * order, the bind indexes and the cursor offsets follow one order: the column at ordinal n binds
 * at index n+1 and is read at offset+n. A null field binds nothing and reads back as null. The
 * entity's isCheck flag has no column, so it is neither written nor read.
 */
package com.drarovik.main.chaosw.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.drarovik.main.chaosw.db.gen.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GRADE_HOUR".
 */
public class GradeHourDao extends AbstractDao<GradeHour, Long> {

    public static final String TABLENAME = "GRADE_HOUR";

    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks the key; ordinals 1 to 13 follow the table's column
         * order.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GradeID = new Property(1, Long.class, "gradeID", false, "GRADE_ID");
        public final static Property GradeHourID = new Property(2, Long.class, "gradeHourID", false, "GRADE_HOUR_ID");
        /**
         * Finish and Lenght are INTEGER columns, written with bindLong and read with getLong.
         */
        public final static Property Finish = new Property(3, Long.class, "finish", false, "FINISH");
        public final static Property GradeHourName = new Property(4, String.class, "gradeHourName", false, "GRADE_HOUR_NAME");
        public final static Property GradeHourTeacher = new Property(5, String.class, "gradeHourTeacher", false, "GRADE_HOUR_TEACHER");
        /**
         * The column name is spelled GRADE_HOURLENGHT, so queries written by hand must use that
         * exact name.
         */
        public final static Property GradeHourlenght = new Property(6, String.class, "gradeHourlenght", false, "GRADE_HOURLENGHT");
        public final static Property SectionName = new Property(7, String.class, "sectionName", false, "SECTION_NAME");
        public final static Property Url = new Property(8, String.class, "url", false, "URL");
        public final static Property Remark = new Property(9, String.class, "remark", false, "REMARK");
        public final static Property Lenght = new Property(10, Long.class, "lenght", false, "LENGHT");
        public final static Property StudyTime = new Property(11, Long.class, "studyTime", false, "STUDY_TIME");
        /**
         * UserID and DownloadStatus come last although the entity's full constructor omits them;
         * their ordinals 12 and 13 match bind indexes 13 and 14.
         */
        public final static Property UserID = new Property(12, Long.class, "userID", false, "USER_ID");
        public final static Property DownloadStatus = new Property(13, String.class, "downloadStatus", false, "DOWNLOAD_STATUS");
    }

    public GradeHourDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement is CREATE TABLE IF NOT EXISTS, so repeated calls
        // keep an existing table and its rows. With false, an existing table makes execSQL fail.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"GRADE_HOUR\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"GRADE_ID\" INTEGER," +
                "\"GRADE_HOUR_ID\" INTEGER," +
                "\"FINISH\" INTEGER," +
                "\"GRADE_HOUR_NAME\" TEXT," +
                "\"GRADE_HOUR_TEACHER\" TEXT," +
                "\"GRADE_HOURLENGHT\" TEXT," +
                "\"SECTION_NAME\" TEXT," +
                "\"URL\" TEXT," +
                "\"REMARK\" TEXT," +
                "\"LENGHT\" INTEGER," +
                "\"STUDY_TIME\" INTEGER," +
                "\"USER_ID\" INTEGER," +
                "\"DOWNLOAD_STATUS\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true tolerates a missing table; dropping deletes every stored lesson row.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GRADE_HOUR\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GradeHour entity) {
        // Clearing first keeps a null field from inheriting the value bound for an earlier entity
        // when the statement is reused.
        stmt.clearBindings();
        // A null id leaves parameter 1 NULL, so the INTEGER PRIMARY KEY AUTOINCREMENT column
        // assigns the key on insert.
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
        if (entity.getGradeID() != null) stmt.bindLong(2, entity.getGradeID());
        if (entity.getGradeHourID() != null) stmt.bindLong(3, entity.getGradeHourID());
        // Finish has ordinal 3 and binds at index 4; the same +1 holds for every column down to
        // DownloadStatus at 14.
        if (entity.getFinish() != null) stmt.bindLong(4, entity.getFinish());
        if (entity.getGradeHourName() != null) stmt.bindString(5, entity.getGradeHourName());
        if (entity.getGradeHourTeacher() != null) stmt.bindString(6, entity.getGradeHourTeacher());
        if (entity.getGradeHourlenght() != null) stmt.bindString(7, entity.getGradeHourlenght());
        if (entity.getSectionName() != null) stmt.bindString(8, entity.getSectionName());
        if (entity.getUrl() != null) stmt.bindString(9, entity.getUrl());
        if (entity.getRemark() != null) stmt.bindString(10, entity.getRemark());
        if (entity.getLenght() != null) stmt.bindLong(11, entity.getLenght());
        if (entity.getStudyTime() != null) stmt.bindLong(12, entity.getStudyTime());
        if (entity.getUserID() != null) stmt.bindLong(13, entity.getUserID());
        if (entity.getDownloadStatus() != null) stmt.bindString(14, entity.getDownloadStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GradeHour entity) {
        // Adapts the platform statement so both overloads share the binding above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, at offset itself.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public GradeHour readEntity(Cursor cursor, int offset) {
        // The no-arg constructor's 0 defaults for finish and lenght are replaced by the cursor
        // values, and a NULL column becomes null.
        GradeHour entity = new GradeHour();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GradeHour entity, int offset) {
        // Offsets run from offset to offset+13 in ordinal order; with offset 0, DownloadStatus is
        // read from column 13.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setGradeID(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setGradeHourID(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        // The isNull guard keeps a NULL FINISH as null instead of 0, so an unknown count differs
        // from zero bytes.
        entity.setFinish(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setGradeHourName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGradeHourTeacher(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGradeHourlenght(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSectionName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRemark(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLenght(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setStudyTime(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setUserID(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setDownloadStatus(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
    }

    @Override
    protected final Long updateKeyAfterInsert(GradeHour entity, long rowId) {
        // Copies the inserted row id into the entity so later update or delete calls find the row
        // by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GradeHour entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(GradeHour entity) {
        // A null id marks an entity not yet inserted; unlike getKey, this method expects a
        // non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update calls on saved lesson rows.
        return true;
    }
}
