/*
 * Backs the prefs, servers and surveys tables with Room. createOpenHelper builds the SQLite helper
 * around a CoreDatabaseOpenDelegate, the invalidation tracker watches the same three tables, and
 * clearAllTables empties them. Three DAO objects are created on first request and then reused,
 * behind double-checked locking on the instance monitor. The open delegate calls back into the
 * static helpers at the end to read the callback list, store the opened database and start
 * invalidation tracking.
 */
package com.brabelia.mobilesdk.database.providers.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.brabelia.mobilesdk.database.providers.room.dao.PrefDaoImpl;
import com.brabelia.mobilesdk.database.providers.room.dao.RoomPrefDao;
import com.brabelia.mobilesdk.database.providers.room.dao.RoomServerDao;
import com.brabelia.mobilesdk.database.providers.room.dao.RoomSurveyDao;
import com.brabelia.mobilesdk.database.providers.room.dao.RoomServerDaoImpl;
import com.brabelia.mobilesdk.database.providers.room.dao.RoomSurveyDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RoomCoreDatabase_Impl extends RoomCoreDatabase {
    /**
     * Volatile, so the unlocked null check in each getter cannot see a DAO reference before its
     * constructor has finished on another thread.
     */
    public volatile PrefDaoImpl _prefDao;
    public volatile RoomServerDaoImpl _serverDao;
    public volatile RoomSurveyDaoImpl _surveyDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        // The delegate does the schema work on create and open; the two strings go to
        // RoomOpenHelper as the identity and legacy schema hashes it checks against those recorded
        // in an existing database file.
        RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfiguration, new CoreDatabaseOpenDelegate(this), "241e81ad5f5971f4d3616605aeef91a7", "08486fe7a8be09fac60103f71f365334");
        builder.callback(openHelper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public void clearAllTables() {
        // Room throws here on the main thread unless the configuration allows main-thread queries,
        // since the deletes and VACUUM below can block.
        super.assertNotMainThread();
        final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The three deletes share one transaction, so a failure part way leaves all three
            // tables as they were.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `prefs`");
            _db.execSQL("DELETE FROM `servers`");
            _db.execSQL("DELETE FROM `surveys`");
            super.setTransactionSuccessful();
        } finally {
            // Runs on success and failure alike; if setTransactionSuccessful was never reached,
            // the deletes are rolled back here.
            super.endTransaction();
            // Pushes the write-ahead log into the main file before VACUUM; the cursor is closed at
            // once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so when the caller already held an outer
            // transaction the space is left unreclaimed.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow tables and no views; changes are reported
        // only for these three table names.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "prefs", "servers", "surveys");
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO maps to an empty list, so none of them needs a type converter supplied when the
        // database is built.
        HashMap hashMap = new HashMap();
        hashMap.put(RoomPrefDao.class, Collections.emptyList());
        hashMap.put(RoomServerDao.class, Collections.emptyList());
        hashMap.put(RoomSurveyDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final RoomPrefDao getPrefDao() {
        PrefDaoImpl prefDaoImpl;
        // Fast path once the DAO exists. If two threads both see null, the first creates it under
        // the lock and the second, re-checking inside, reuses that same instance.
        if (this._prefDao != null) {
            return this._prefDao;
        }
        synchronized (this) {
            if (this._prefDao == null) {
                this._prefDao = new PrefDaoImpl(this);
            }
            prefDaoImpl = this._prefDao;
        }
        return prefDaoImpl;
    }

    @Override
    public final RoomServerDao getServerDao() {
        RoomServerDaoImpl roomServerDaoImpl;
        if (this._serverDao != null) {
            return this._serverDao;
        }
        synchronized (this) {
            if (this._serverDao == null) {
                this._serverDao = new RoomServerDaoImpl(this);
            }
            roomServerDaoImpl = this._serverDao;
        }
        return roomServerDaoImpl;
    }

    @Override
    public final RoomSurveyDao getSurveyDao() {
        RoomSurveyDaoImpl roomSurveyDaoImpl;
        if (this._surveyDao != null) {
            return this._surveyDao;
        }
        synchronized (this) {
            if (this._surveyDao == null) {
                this._surveyDao = new RoomSurveyDaoImpl(this);
            }
            roomSurveyDaoImpl = this._surveyDao;
        }
        return roomSurveyDaoImpl;
    }

    // Reached from the open delegate, which is outside androidx.room and so cannot read the

    // protected members of RoomDatabase itself.

    static List<? extends androidx.room.RoomDatabase.Callback> getCallbackEntries(RoomCoreDatabase_Impl db) {
        // Hands back the database's own callback list rather than a copy; all nine helpers here
        // return this same list.
        return db.mCallbacks;
    }

    static List<? extends androidx.room.RoomDatabase.Callback> getCallbackHandles(RoomCoreDatabase_Impl db) {
        return db.mCallbacks;
    }

    static List<? extends androidx.room.RoomDatabase.Callback> getCallbackItems(RoomCoreDatabase_Impl db) {
        return db.mCallbacks;
    }

    static List<? extends androidx.room.RoomDatabase.Callback> getCallbackList(RoomCoreDatabase_Impl db) {
        return db.mCallbacks;
    }

    static List<? extends androidx.room.RoomDatabase.Callback> getCallbackNodes(RoomCoreDatabase_Impl db) {
        return db.mCallbacks;
    }

    static List<? extends androidx.room.RoomDatabase.Callback> getCallbackRecords(RoomCoreDatabase_Impl db) {
        return db.mCallbacks;
    }

    static List<? extends androidx.room.RoomDatabase.Callback> getCallbackSet(RoomCoreDatabase_Impl db) {
        return db.mCallbacks;
    }

    static List<? extends androidx.room.RoomDatabase.Callback> getCallbackTokens(RoomCoreDatabase_Impl db) {
        return db.mCallbacks;
    }

    static List<? extends androidx.room.RoomDatabase.Callback> getCallbackValues(RoomCoreDatabase_Impl db) {
        return db.mCallbacks;
    }

    static void initializeOpenHelper(RoomCoreDatabase_Impl db, androidx.sqlite.db.SupportSQLiteDatabase database) {
        // Gives the freshly opened database to the invalidation tracker so it can start watching
        // the three tables.
        db.internalInitInvalidationTracker(database);
    }

    static void setOpenHelper(RoomCoreDatabase_Impl db, androidx.sqlite.db.SupportSQLiteDatabase database) {
        // Makes the passed database the one this Room instance works against.
        db.mDatabase = database;
    }
}
