/*
 * Backs a single respondents table with Room, opened through a SurveyDatabaseOpenDelegate. One DAO
 * is created on first use and cached, the invalidation tracker watches only respondents, and
 * clearAllTables empties it and compacts the file. The open delegate calls the static helpers at
 * the end to read the callbacks, set the database and start tracking.
 */
package com.brabelia.mobilesdk.database.providers.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.brabelia.mobilesdk.database.providers.room.dao.RoomRespondentDao;
import com.brabelia.mobilesdk.database.providers.room.dao.RoomRespondentDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RoomSurveyDatabase_Impl extends RoomSurveyDatabase {
    /**
     * Volatile so threads skipping the lock still see a fully constructed DAO.
     */
    public volatile RoomRespondentDaoImpl _respondentDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        // The delegate carries the table schema; RoomOpenHelper checks the two hash strings
        // against those stored in an existing file on open.
        RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfiguration, new SurveyDatabaseOpenDelegate(this), "f9e5bcc034701f954ac9fdce29e75c66", "d4d6001e392f79a5917b4e952e00674a");
        builder.callback(openHelper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public void clearAllTables() {
        // Room throws if this runs on the main thread and main-thread queries are not allowed.
        super.assertNotMainThread();
        final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Even a single delete runs in a transaction, so a failure rolls it back instead of
            // leaving a partly emptied table.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `respondents`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Flushes the write-ahead log fully before compaction; the returned cursor is closed
            // immediately.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // Skipped when an outer transaction is still open, since SQLite rejects VACUUM inside
            // one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Empty maps for shadow tables and views; only respondents changes are tracked.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "respondents");
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Declares no auto-migrations and ignores the spec map.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are required.
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // The only DAO needs no type converters.
        hashMap.put(RoomRespondentDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final RoomRespondentDao getRespondentDao() {
        RoomRespondentDaoImpl roomRespondentDaoImpl;
        // Returns without locking once created; otherwise the synchronized re-check ensures one
        // RoomRespondentDaoImpl per database.
        if (this._respondentDao != null) {
            return this._respondentDao;
        }
        synchronized (this) {
            if (this._respondentDao == null) {
                this._respondentDao = new RoomRespondentDaoImpl(this);
            }
            roomRespondentDaoImpl = this._respondentDao;
        }
        return roomRespondentDaoImpl;
    }

    // Reached from the open delegate, which is outside androidx.room and so cannot read the

    // protected members of RoomDatabase itself.

    static List<? extends androidx.room.RoomDatabase.Callback> getCallbackEntries(RoomSurveyDatabase_Impl db) {
        // All nine helpers return the very same callback list held by the database.
        return db.mCallbacks;
    }

    static List<? extends androidx.room.RoomDatabase.Callback> getCallbackHandles(RoomSurveyDatabase_Impl db) {
        return db.mCallbacks;
    }

    static List<? extends androidx.room.RoomDatabase.Callback> getCallbackItems(RoomSurveyDatabase_Impl db) {
        return db.mCallbacks;
    }

    static List<? extends androidx.room.RoomDatabase.Callback> getCallbackList(RoomSurveyDatabase_Impl db) {
        return db.mCallbacks;
    }

    static List<? extends androidx.room.RoomDatabase.Callback> getCallbackNodes(RoomSurveyDatabase_Impl db) {
        return db.mCallbacks;
    }

    static List<? extends androidx.room.RoomDatabase.Callback> getCallbackRecords(RoomSurveyDatabase_Impl db) {
        return db.mCallbacks;
    }

    static List<? extends androidx.room.RoomDatabase.Callback> getCallbackSet(RoomSurveyDatabase_Impl db) {
        return db.mCallbacks;
    }

    static List<? extends androidx.room.RoomDatabase.Callback> getCallbackTokens(RoomSurveyDatabase_Impl db) {
        return db.mCallbacks;
    }

    static List<? extends androidx.room.RoomDatabase.Callback> getCallbackValues(RoomSurveyDatabase_Impl db) {
        return db.mCallbacks;
    }

    static void initializeOpenHelper(RoomSurveyDatabase_Impl db, androidx.sqlite.db.SupportSQLiteDatabase database) {
        // Passes the just-opened database to the invalidation tracker so respondents changes are
        // picked up.
        db.internalInitInvalidationTracker(database);
    }

    static void setOpenHelper(RoomSurveyDatabase_Impl db, androidx.sqlite.db.SupportSQLiteDatabase database) {
        // Stores the database the delegate opened as this instance's working database.
        db.mDatabase = database;
    }
}
