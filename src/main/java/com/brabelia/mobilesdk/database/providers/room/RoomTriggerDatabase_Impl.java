/*
 * Backs six tables with Room: programs, scenario, programPref, scenarioCounter, journey and
 * activeJourney, opened through a TriggerDatabaseOpenCallback. Each table group has its own DAO,
 * built on first request by a double-checked getter and reused afterwards, all guarded by the same
 * instance monitor. The invalidation tracker covers all six tables, and clearAllTables empties
 * them in one transaction before checkpointing and vacuuming. The static helpers at the end give
 * the open callback access to the database's callback list, the slot for the opened database and
 * the tracker start-up.
 */
package com.brabelia.mobilesdk.database.providers.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.brabelia.mobilesdk.database.providers.room.dao.RoomActiveJourneyDao;
import com.brabelia.mobilesdk.database.providers.room.dao.RoomJourneyDao;
import com.brabelia.mobilesdk.database.providers.room.dao.RoomProgramDao;
import com.brabelia.mobilesdk.database.providers.room.dao.RoomProgramPrefDao;
import com.brabelia.mobilesdk.database.providers.room.dao.RoomScenarioCounterDao;
import com.brabelia.mobilesdk.database.providers.room.dao.RoomScenarioDao;
import com.brabelia.mobilesdk.database.providers.room.dao.JourneyDaoImpl;
import com.brabelia.mobilesdk.database.providers.room.dao.RoomProgramDaoImpl;
import com.brabelia.mobilesdk.database.providers.room.dao.RoomProgramPrefDaoImpl;
import com.brabelia.mobilesdk.database.providers.room.dao.RoomActiveJourneyDaoImpl;
import com.brabelia.mobilesdk.database.providers.room.dao.RoomScenarioCounterDaoImpl;
import com.brabelia.mobilesdk.database.providers.room.dao.RoomScenarioDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RoomTriggerDatabase_Impl extends RoomTriggerDatabase {
    /**
     * Six cached DAOs, each volatile so the unlocked fast path in its getter never observes a
     * half-built object; they stay null until first requested.
     */
    public volatile RoomActiveJourneyDaoImpl _activeJourneyDao;
    public volatile JourneyDaoImpl _journeyDao;
    public volatile RoomProgramDaoImpl _programDao;
    public volatile RoomProgramPrefDaoImpl _programPrefDao;
    public volatile RoomScenarioCounterDaoImpl _scenarioCounterDao;
    public volatile RoomScenarioDaoImpl _scenarioDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        // The open callback supplies schema creation and validation; RoomOpenHelper receives the
        // two strings as the identity and legacy schema hashes to check against those stored in an
        // existing database file.
        RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfiguration, new TriggerDatabaseOpenCallback(this), "bd0888d6badd456fdf1400ea2264013f", "2edca8161e9d0635dfa236df56e25ef9");
        builder.callback(openHelper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public void clearAllTables() {
        // Room rejects the call on the main thread unless main-thread queries are allowed, because
        // six deletes plus VACUUM can take a while.
        super.assertNotMainThread();
        final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // One transaction spans all six deletes, so either every table ends up empty or an
            // exception leaves all of them untouched.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `programs`");
            _db.execSQL("DELETE FROM `scenario`");
            _db.execSQL("DELETE FROM `programPref`");
            _db.execSQL("DELETE FROM `scenarioCounter`");
            _db.execSQL("DELETE FROM `journey`");
            _db.execSQL("DELETE FROM `activeJourney`");
            super.setTransactionSuccessful();
        } finally {
            // Commits only if setTransactionSuccessful was reached; otherwise the deletes are
            // rolled back, and the steps below still run.
            super.endTransaction();
            // FULL checkpoint moves every logged page into the main file first, so VACUUM works on
            // complete data and can release the freed space.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // When the caller wrapped this in its own transaction, the nested end leaves that
            // transaction open, and VACUUM, which SQLite forbids inside one, is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views; observers receive changes for these six table names.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "programs", "scenario", "programPref", "scenarioCounter", "journey", "activeJourney");
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared; the spec map is not read.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Nothing needs an auto-migration spec.
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Every DAO maps to an empty list, so none of the six needs a type converter supplied at
        // build time.
        hashMap.put(RoomProgramDao.class, Collections.emptyList());
        hashMap.put(RoomProgramPrefDao.class, Collections.emptyList());
        hashMap.put(RoomScenarioDao.class, Collections.emptyList());
        hashMap.put(RoomScenarioCounterDao.class, Collections.emptyList());
        hashMap.put(RoomJourneyDao.class, Collections.emptyList());
        hashMap.put(RoomActiveJourneyDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final RoomActiveJourneyDao getActiveJourneyDao() {
        RoomActiveJourneyDaoImpl roomActiveJourneyDaoImpl;
        // Fast path when already built; if two threads both find null, the lock lets only the
        // first construct it and the second returns that same object.
        if (this._activeJourneyDao != null) {
            return this._activeJourneyDao;
        }
        synchronized (this) {
            if (this._activeJourneyDao == null) {
                this._activeJourneyDao = new RoomActiveJourneyDaoImpl(this);
            }
            roomActiveJourneyDaoImpl = this._activeJourneyDao;
        }
        return roomActiveJourneyDaoImpl;
    }

    @Override
    public final RoomJourneyDao getJourneyDao() {
        JourneyDaoImpl journeyDaoImpl;
        // Same double-checked creation, under the shared instance lock.
        if (this._journeyDao != null) {
            return this._journeyDao;
        }
        synchronized (this) {
            if (this._journeyDao == null) {
                this._journeyDao = new JourneyDaoImpl(this);
            }
            journeyDaoImpl = this._journeyDao;
        }
        return journeyDaoImpl;
    }

    @Override
    public final RoomProgramDao getProgramDao() {
        RoomProgramDaoImpl roomProgramDaoImpl;
        // Created once per database and reused on later calls.
        if (this._programDao != null) {
            return this._programDao;
        }
        synchronized (this) {
            if (this._programDao == null) {
                this._programDao = new RoomProgramDaoImpl(this);
            }
            roomProgramDaoImpl = this._programDao;
        }
        return roomProgramDaoImpl;
    }

    @Override
    public final RoomProgramPrefDao getProgramPrefDao() {
        RoomProgramPrefDaoImpl roomProgramPrefDaoImpl;
        // Built lazily under the instance monitor.
        if (this._programPrefDao != null) {
            return this._programPrefDao;
        }
        synchronized (this) {
            if (this._programPrefDao == null) {
                this._programPrefDao = new RoomProgramPrefDaoImpl(this);
            }
            roomProgramPrefDaoImpl = this._programPrefDao;
        }
        return roomProgramPrefDaoImpl;
    }

    @Override
    public final RoomScenarioCounterDao getScenarioCounterDao() {
        RoomScenarioCounterDaoImpl roomScenarioCounterDaoImpl;
        // Built lazily; the re-check inside the lock prevents a second instance.
        if (this._scenarioCounterDao != null) {
            return this._scenarioCounterDao;
        }
        synchronized (this) {
            if (this._scenarioCounterDao == null) {
                this._scenarioCounterDao = new RoomScenarioCounterDaoImpl(this);
            }
            roomScenarioCounterDaoImpl = this._scenarioCounterDao;
        }
        return roomScenarioCounterDaoImpl;
    }

    @Override
    public final RoomScenarioDao getScenarioDao() {
        RoomScenarioDaoImpl roomScenarioDaoImpl;
        // Created on first call, then returned without locking.
        if (this._scenarioDao != null) {
            return this._scenarioDao;
        }
        synchronized (this) {
            if (this._scenarioDao == null) {
                this._scenarioDao = new RoomScenarioDaoImpl(this);
            }
            roomScenarioDaoImpl = this._scenarioDao;
        }
        return roomScenarioDaoImpl;
    }

    // Reached from the open delegate, which is outside androidx.room and so cannot read the

    // protected members of RoomDatabase itself.

    static List<? extends androidx.room.RoomDatabase.Callback> callbacksToCheckOnCreate(RoomTriggerDatabase_Impl db) {
        // Each of the nine helpers, whatever its name, returns the same live callback list of the
        // database, not a copy.
        return db.mCallbacks;
    }

    static List<? extends androidx.room.RoomDatabase.Callback> callbacksToCheckOnDrop(RoomTriggerDatabase_Impl db) {
        return db.mCallbacks;
    }

    static List<? extends androidx.room.RoomDatabase.Callback> callbacksToCheckOnOpen(RoomTriggerDatabase_Impl db) {
        return db.mCallbacks;
    }

    static List<? extends androidx.room.RoomDatabase.Callback> callbacksToCountOnCreate(RoomTriggerDatabase_Impl db) {
        return db.mCallbacks;
    }

    static List<? extends androidx.room.RoomDatabase.Callback> callbacksToCountOnDrop(RoomTriggerDatabase_Impl db) {
        return db.mCallbacks;
    }

    static List<? extends androidx.room.RoomDatabase.Callback> callbacksToCountOnOpen(RoomTriggerDatabase_Impl db) {
        return db.mCallbacks;
    }

    static List<? extends androidx.room.RoomDatabase.Callback> callbacksToRunOnCreate(RoomTriggerDatabase_Impl db) {
        return db.mCallbacks;
    }

    static List<? extends androidx.room.RoomDatabase.Callback> callbacksToRunOnDrop(RoomTriggerDatabase_Impl db) {
        return db.mCallbacks;
    }

    static List<? extends androidx.room.RoomDatabase.Callback> callbacksToRunOnOpen(RoomTriggerDatabase_Impl db) {
        return db.mCallbacks;
    }

    static void initInvalidationTracker(RoomTriggerDatabase_Impl db, androidx.sqlite.db.SupportSQLiteDatabase database) {
        // Starts invalidation tracking on the database the open callback just received, so changes
        // to the six tables reach observers.
        db.internalInitInvalidationTracker(database);
    }

    static void setDatabase(RoomTriggerDatabase_Impl db, androidx.sqlite.db.SupportSQLiteDatabase database) {
        // Makes the passed database the one this instance runs its queries and transactions on.
        db.mDatabase = database;
    }
}
