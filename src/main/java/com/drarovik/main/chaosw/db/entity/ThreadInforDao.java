/*
 * Maps ThreadInfor objects to rows of the THREAD_INFOR table for greenDAO. The Properties ordinals
 * fix each field's column position. bindValues writes an entity into an insert or update
 * statement, and readEntity rebuilds one from a cursor row. The Long key is the _id column: SQLite
 * fills it on insert, and updateKeyAfterInsert copies it back to the entity.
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
 * DAO for table "THREAD_INFOR".
 */
public class ThreadInforDao extends AbstractDao<ThreadInfor, Long> {

    public static final String TABLENAME = "THREAD_INFOR";

    public static class Properties {
        /**
         * The ordinal is the column's position in the table and in every cursor read below; Id is
         * the primary key, stored in the column named _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ThreadId = new Property(1, Long.class, "threadId", false, "THREAD_ID");
        public final static Property UserID = new Property(2, Long.class, "userID", false, "USER_ID");
        public final static Property HourID = new Property(3, Long.class, "hourID", false, "HOUR_ID");
        public final static Property Url = new Property(4, String.class, "url", false, "URL");
        public final static Property End = new Property(5, Long.class, "end", false, "END");
        public final static Property Start = new Property(6, Long.class, "start", false, "START");
        public final static Property Finish = new Property(7, Long.class, "finish", false, "FINISH");
    }

    public ThreadInforDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // The column order here must match the Properties ordinals, because binding and reading go
        // by position, not by name. AUTOINCREMENT makes SQLite hand out ids that are never reused
        // after a delete.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"THREAD_INFOR\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"THREAD_ID\" INTEGER," +
                "\"USER_ID\" INTEGER," +
                "\"HOUR_ID\" INTEGER," +
                "\"URL\" TEXT," +
                "\"END\" INTEGER," +
                "\"START\" INTEGER," +
                "\"FINISH\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"THREAD_INFOR\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ThreadInfor entity) {
        // The statement is reused, so clearing comes first. Without it, a field that is null now
        // would keep the value bound for the previous entity; an unbound parameter is written as
        // NULL.
        stmt.clearBindings();
        // Bind positions are one-based, so each is the Property ordinal plus one: Id (ordinal 0)
        // goes to parameter 1. With a null Id the insert leaves the key for SQLite to choose.
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
        if (entity.getThreadId() != null) stmt.bindLong(2, entity.getThreadId());
        if (entity.getUserID() != null) stmt.bindLong(3, entity.getUserID());
        if (entity.getHourID() != null) stmt.bindLong(4, entity.getHourID());
        if (entity.getUrl() != null) stmt.bindString(5, entity.getUrl());
        if (entity.getEnd() != null) stmt.bindLong(6, entity.getEnd());
        if (entity.getStart() != null) stmt.bindLong(7, entity.getStart());
        if (entity.getFinish() != null) stmt.bindLong(8, entity.getFinish());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ThreadInfor entity) {
        // Wraps the Android statement so both overloads share the one binding routine above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public ThreadInfor readEntity(Cursor cursor, int offset) {
        ThreadInfor entity = new ThreadInfor();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ThreadInfor entity, int offset) {
        // offset is where this entity's columns begin in the cursor, so its columns can follow
        // other columns in a joined query. Every read checks isNull first, so a NULL column
        // becomes null rather than 0.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setThreadId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUserID(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setHourID(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEnd(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setStart(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setFinish(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(ThreadInfor entity, long rowId) {
        // Copies the id SQLite assigned into the entity, so later update or delete calls find its
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ThreadInfor entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ThreadInfor entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO update rows and refresh entities in place.
        return true;
    }
}
