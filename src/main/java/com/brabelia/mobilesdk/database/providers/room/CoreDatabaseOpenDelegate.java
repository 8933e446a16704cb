/*
 * Manages the SQLite schema lifecycle of the core Room database for RoomOpenHelper. On first open
 * it creates three tables plus Room's bookkeeping table, on a destructive migration it drops them,
 * and on open it checks that the live schema matches what the entities expect. Each lifecycle hook
 * does its own SQL work first and then forwards the event to the callbacks reached through the
 * RoomCoreDatabase_Impl instance given to the constructor. The DDL in createAllTables and the
 * column descriptions in onValidateSchema describe the same tables, so they must change together
 * or validation fails on every later open.
 */
package com.brabelia.mobilesdk.database.providers.room;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

import androidx.room.util.TableInfo;

/**
 * Creates, drops and validates the tables of the core database (prefs, servers, surveys).
 */
public final class CoreDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
    /**
     * Held so the hooks can reach the database's callback list and pass the opened connection on
     * in onOpen.
     */
    public final RoomCoreDatabase_Impl coreDatabase;

    public CoreDatabaseOpenDelegate(RoomCoreDatabase_Impl coreDatabase) {
        // Schema version 1, which RoomOpenHelper compares with the version stored in the database
        // file to choose between create, migrate and plain open.
        super(1);
        this.coreDatabase = coreDatabase;
    }

    @Override
    public final void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // IF NOT EXISTS turns each statement into a no-op for a table that is already present, so
        // running this method again neither fails nor erases rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `prefs` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `servers` (`serverId` TEXT NOT NULL, `name` TEXT NOT NULL, `host` TEXT NOT NULL, `clientId` TEXT NOT NULL, `clientSecret` TEXT NOT NULL, PRIMARY KEY(`serverId`))");
        // The composite key lets one server hold many surveys and lets the same surveyId appear
        // under different servers; only the pair (serverId, surveyId) must be unique.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `surveys` (`serverId` TEXT NOT NULL, `surveyId` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `companyId` INTEGER NOT NULL, `languages` TEXT NOT NULL, `packageVersion` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`serverId`, `surveyId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id keeps the bookkeeping table at one row, because INSERT OR REPLACE
        // overwrites that row instead of adding a duplicate. The stored identity hash is read back
        // on later opens to detect a schema that differs from the expected one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '241e81ad5f5971f4d3616605aeef91a7')");
    }

    @Override
    public final void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `prefs`");
        _db.execSQL("DROP TABLE IF EXISTS `servers`");
        _db.execSQL("DROP TABLE IF EXISTS `surveys`");
        // The tables are dropped before any callback runs, so every onDestructiveMigration sees an
        // emptied database. The loop is skipped when the accessor returns null.
        if (RoomCoreDatabase_Impl.getCallbackList(coreDatabase) != null) {
            int _size = RoomCoreDatabase_Impl.getCallbackItems(coreDatabase).size();

            for(int _i = 0; _i < _size; ++_i) {
                ((RoomDatabase.Callback)RoomCoreDatabase_Impl.getCallbackNodes(coreDatabase).get(_i)).onDestructiveMigration(_db);
            }
        }

    }

    @Override
    public final void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        if (RoomCoreDatabase_Impl.getCallbackValues(coreDatabase) != null) {
            int _size = RoomCoreDatabase_Impl.getCallbackSet(coreDatabase).size();

            for(int _i = 0; _i < _size; ++_i) {
                ((RoomDatabase.Callback)RoomCoreDatabase_Impl.getCallbackRecords(coreDatabase).get(_i)).onCreate(_db);
            }
        }

    }

    @Override
    public final void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The database object receives the connection before any callback's onOpen runs, so
        // callbacks are notified only after that step.
        RoomCoreDatabase_Impl.setOpenHelper(coreDatabase, _db);
        RoomCoreDatabase_Impl.initializeOpenHelper(coreDatabase, _db);
        if (RoomCoreDatabase_Impl.getCallbackHandles(coreDatabase) != null) {
            int _size = RoomCoreDatabase_Impl.getCallbackTokens(coreDatabase).size();

            for(int _i = 0; _i < _size; ++_i) {
                ((RoomDatabase.Callback)RoomCoreDatabase_Impl.getCallbackEntries(coreDatabase).get(_i)).onOpen(_db);
            }
        }

    }

    @Override
    public final void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
    }

    @Override
    public final void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Once a migration ends, this clears any FTS content-sync triggers left in the file.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Tables are checked in the order prefs, servers, surveys, and the first mismatch returns
        // at once, so a broken prefs table hides problems in the other two. Each Column gives the
        // name, SQL type, NOT NULL flag and position in the primary key, where 0 means the column
        // is not part of the key.
        HashMap<String, TableInfo.Column> _columnsPrefs = new HashMap(2);
        _columnsPrefs.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
        _columnsPrefs.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
        HashSet _foreignKeysPrefs = new HashSet(0);
        HashSet _indicesPrefs = new HashSet(0);
        TableInfo _infoPrefs = new TableInfo("prefs", _columnsPrefs, _foreignKeysPrefs, _indicesPrefs);
        TableInfo _existingPrefs = TableInfo.read(_db, "prefs");
        // TableInfo.read describes the table as it exists in the file. Equality compares columns,
        // foreign keys and indices, and the failure message prints both descriptions side by side.
        if (!_infoPrefs.equals(_existingPrefs)) {
            return new RoomOpenHelper.ValidationResult(false, "prefs(com.brabelia.mobilesdk.database.providers.room.model.RoomPrefModel).\n Expected:\n" + _infoPrefs + "\n Found:\n" + _existingPrefs);
        } else {
            HashMap<String, TableInfo.Column> _columnsServers = new HashMap(5);
            _columnsServers.put("serverId", new TableInfo.Column("serverId", "TEXT", true, 1, null, 1));
            _columnsServers.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
            _columnsServers.put("host", new TableInfo.Column("host", "TEXT", true, 0, null, 1));
            _columnsServers.put("clientId", new TableInfo.Column("clientId", "TEXT", true, 0, null, 1));
            _columnsServers.put("clientSecret", new TableInfo.Column("clientSecret", "TEXT", true, 0, null, 1));
            HashSet _foreignKeysServers = new HashSet(0);
            HashSet _indicesServers = new HashSet(0);
            TableInfo _infoServers = new TableInfo("servers", _columnsServers, _foreignKeysServers, _indicesServers);
            TableInfo _existingServers = TableInfo.read(_db, "servers");
            if (!_infoServers.equals(_existingServers)) {
                return new RoomOpenHelper.ValidationResult(false, "servers(com.brabelia.mobilesdk.database.providers.room.model.RoomServerModel).\n Expected:\n" + _infoServers + "\n Found:\n" + _existingServers);
            } else {
                HashMap<String, TableInfo.Column> _columnsSurveys = new HashMap(8);
                // serverId at key position 1 and surveyId at position 2 mirror the column order in
                // PRIMARY KEY(serverId, surveyId).
                _columnsSurveys.put("serverId", new TableInfo.Column("serverId", "TEXT", true, 1, null, 1));
                _columnsSurveys.put("surveyId", new TableInfo.Column("surveyId", "TEXT", true, 2, null, 1));
                _columnsSurveys.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsSurveys.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsSurveys.put("companyId", new TableInfo.Column("companyId", "INTEGER", true, 0, null, 1));
                _columnsSurveys.put("languages", new TableInfo.Column("languages", "TEXT", true, 0, null, 1));
                _columnsSurveys.put("packageVersion", new TableInfo.Column("packageVersion", "INTEGER", true, 0, null, 1));
                _columnsSurveys.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
                HashSet _foreignKeysSurveys = new HashSet(0);
                HashSet _indicesSurveys = new HashSet(0);
                TableInfo _infoSurveys = new TableInfo("surveys", _columnsSurveys, _foreignKeysSurveys, _indicesSurveys);
                TableInfo _existingSurveys = TableInfo.read(_db, "surveys");
                if (!_infoSurveys.equals(_existingSurveys)) {
                    return new RoomOpenHelper.ValidationResult(false, "surveys(com.brabelia.mobilesdk.database.providers.room.model.RoomSurveyModel).\n Expected:\n" + _infoSurveys + "\n Found:\n" + _existingSurveys);
                } else {
                    // This is reached only when all three tables match, and the null message
                    // signals success.
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
            }
        }
    }
}
