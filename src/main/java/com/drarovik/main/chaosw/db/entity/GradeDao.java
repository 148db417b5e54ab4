/*
 * Maps Grade objects to the GRADE table for greenDAO's AbstractDao, with _id as the auto-increment
 * key. The Properties ordinals, the createTable column order, the bind indexes and the cursor
 * offsets share one order: id, user, grade, title, picture. A new column must take the same
 * position in all four places. A null field is left unbound and reads back as null, so an absent
 * value survives a round trip.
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
 * DAO for table "GRADE".
 */
public class GradeDao extends AbstractDao<Grade, Long> {

    public static final String TABLENAME = "GRADE";

    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark _id as the primary key; each ordinal equals the
         * column's cursor offset in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserID = new Property(1, Long.class, "userID", false, "USER_ID");
        public final static Property GradeID = new Property(2, Long.class, "gradeID", false, "GRADE_ID");
        public final static Property GradeTitle = new Property(3, String.class, "gradeTitle", false, "GRADE_TITLE");
        public final static Property Picture = new Property(4, byte[].class, "picture", false, "PICTURE");
    }

    public GradeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists picks CREATE TABLE IF NOT EXISTS, so with true the call leaves an existing
        // table and its rows in place.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"GRADE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"USER_ID\" INTEGER," +
                "\"GRADE_ID\" INTEGER," +
                "\"GRADE_TITLE\" TEXT," +
                "\"PICTURE\" BLOB);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GRADE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Grade entity) {
        // Clearing first keeps a field that is null now from carrying over a value bound for an
        // earlier entity on a reused statement.
        stmt.clearBindings();
        // Bind indexes are one-based, one more than the Properties ordinal: Id, ordinal 0, binds
        // to 1, and Picture, ordinal 4, to 5.
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
        if (entity.getUserID() != null) stmt.bindLong(2, entity.getUserID());
        if (entity.getGradeID() != null) stmt.bindLong(3, entity.getGradeID());
        if (entity.getGradeTitle() != null) stmt.bindString(4, entity.getGradeTitle());
        if (entity.getPicture() != null) stmt.bindBlob(5, entity.getPicture());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Grade entity) {
        // Wraps the platform statement so both overloads share one binding path.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; a NULL key reads as null
        // rather than 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Grade readEntity(Cursor cursor, int offset) {
        Grade entity = new Grade();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Grade entity, int offset) {
        // Each isNull check turns SQL NULL into a null field instead of the cursor's default
        // number or value.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setUserID(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setGradeID(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setGradeTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPicture(cursor.isNull(offset + 4) ? null : cursor.getBlob(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(Grade entity, long rowId) {
        // Writes the new row id into the entity so later updates or deletes find the row by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Grade entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Grade entity) {
        // An entity with a null id counts as not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows updating saved rows through this DAO.
        return true;
    }
}
