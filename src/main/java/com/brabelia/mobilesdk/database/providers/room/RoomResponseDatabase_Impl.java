/*
 * Backs the responses, responseControls, respondentValues and customData tables with Room, opening
 * them through a ResponseDatabaseOpenDelegate. Two DAOs are built lazily and cached, the
 * invalidation tracker covers all four tables, and clearAllTables wipes them together. The static
 * helpers at the end let the open delegate read the registered callbacks, store the opened
 * database and start change tracking.
 */
package com.brabelia.mobilesdk.database.providers.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.brabelia.mobilesdk.database.providers.room.dao.ResponseDaoImpl;
import com.brabelia.mobilesdk.database.providers.room.dao.RoomCustomDataDao;
import com.brabelia.mobilesdk.database.providers.room.dao.RoomResponseDao;
import com.brabelia.mobilesdk.database.providers.room.dao.RoomCustomDataDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RoomResponseDatabase_Impl extends RoomResponseDatabase {
    /**
     * Shared across threads and published through volatile writes inside the synchronized getters.
     */
    public volatile RoomCustomDataDaoImpl _customDataDao;
    public volatile ResponseDaoImpl _responseDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        // RoomOpenHelper compares these two schema hashes with those stored in an existing file
        // when the database is opened; the delegate handles table creation and validation.
        RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfiguration, new ResponseDatabaseOpenDelegate(this), "93c27eeb40e23d933683f50557ca413d", "95a2037044f7439af7a4c820f3cf60f3");
        builder.callback(openHelper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public void clearAllTables() {
        // Blocks misuse from the main thread, where four deletes and a VACUUM could stall the UI.
        super.assertNotMainThread();
        final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four tables are emptied in one transaction; any exception before
            // setTransactionSuccessful leaves every row in place.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `responses`");
            _db.execSQL("DELETE FROM `responseControls`");
            _db.execSQL("DELETE FROM `respondentValues`");
            _db.execSQL("DELETE FROM `customData`");
            super.setTransactionSuccessful();
        } finally {
            // Commits when marked successful, otherwise rolls back; the checkpoint and VACUUM that
            // follow run either way.
            super.endTransaction();
            // FULL checkpoint copies all logged pages into the database file so the following
            // VACUUM can shrink it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run while a transaction is open, which happens when this was called
            // inside the caller's own transaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views; observers are told about changes to these four table names.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "responses", "responseControls", "respondentValues", "customData");
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, and the spec map argument is not used.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Both DAOs map to empty lists, meaning neither needs a type converter at build time.
        hashMap.put(RoomResponseDao.class, Collections.emptyList());
        hashMap.put(RoomCustomDataDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final RoomCustomDataDao getCustomDataDao() {
        RoomCustomDataDaoImpl roomCustomDataDaoImpl;
        // Lock-free read once set; the second null check inside the lock keeps two racing threads
        // from building two instances.
        if (this._customDataDao != null) {
            return this._customDataDao;
        }
        synchronized (this) {
            if (this._customDataDao == null) {
                this._customDataDao = new RoomCustomDataDaoImpl(this);
            }
            roomCustomDataDaoImpl = this._customDataDao;
        }
        return roomCustomDataDaoImpl;
    }

    @Override
    public final RoomResponseDao getResponseDao() {
        ResponseDaoImpl responseDaoImpl;
        // Same double-checked pattern as the custom data DAO, guarded by the same instance
        // monitor.
        if (this._responseDao != null) {
            return this._responseDao;
        }
        synchronized (this) {
            if (this._responseDao == null) {
                this._responseDao = new ResponseDaoImpl(this);
            }
            responseDaoImpl = this._responseDao;
        }
        return responseDaoImpl;
    }

    // Reached from the open delegate, which is outside androidx.room and so cannot read the

    // protected members of RoomDatabase itself.

    static List<? extends androidx.room.RoomDatabase.Callback> getCallbackEntries(RoomResponseDatabase_Impl db) {
        // Each of the nine helpers returns the database's live callback list itself.
        return db.mCallbacks;
    }

    static List<? extends androidx.room.RoomDatabase.Callback> getCallbackHandles(RoomResponseDatabase_Impl db) {
        return db.mCallbacks;
    }

    static List<? extends androidx.room.RoomDatabase.Callback> getCallbackItems(RoomResponseDatabase_Impl db) {
        return db.mCallbacks;
    }

    static List<? extends androidx.room.RoomDatabase.Callback> getCallbackList(RoomResponseDatabase_Impl db) {
        return db.mCallbacks;
    }

    static List<? extends androidx.room.RoomDatabase.Callback> getCallbackNodes(RoomResponseDatabase_Impl db) {
        return db.mCallbacks;
    }

    static List<? extends androidx.room.RoomDatabase.Callback> getCallbackRecords(RoomResponseDatabase_Impl db) {
        return db.mCallbacks;
    }

    static List<? extends androidx.room.RoomDatabase.Callback> getCallbackSet(RoomResponseDatabase_Impl db) {
        return db.mCallbacks;
    }

    static List<? extends androidx.room.RoomDatabase.Callback> getCallbackTokens(RoomResponseDatabase_Impl db) {
        return db.mCallbacks;
    }

    static List<? extends androidx.room.RoomDatabase.Callback> getCallbackValues(RoomResponseDatabase_Impl db) {
        return db.mCallbacks;
    }

    static void initializeOpenHelper(RoomResponseDatabase_Impl db, androidx.sqlite.db.SupportSQLiteDatabase database) {
        // Starts invalidation tracking on the database handed in by the delegate.
        db.internalInitInvalidationTracker(database);
    }

    static void setOpenHelper(RoomResponseDatabase_Impl db, androidx.sqlite.db.SupportSQLiteDatabase database) {
        // Records the opened database as the one this instance queries.
        db.mDatabase = database;
    }
}
