/*
 * Manages the schema lifecycle of the response Room database for RoomOpenHelper. Four key-value
 * tables plus Room's bookkeeping table are created on first open, dropped on a destructive
 * migration, and compared against their expected descriptions on open. Each hook runs its SQL and
 * then forwards the event to the callbacks reached through the RoomResponseDatabase_Impl passed
 * in. Three of the tables accept a null value while customData requires one, and createAllTables
 * and onValidateSchema must both keep that distinction.
 */
package com.brabelia.mobilesdk.database.providers.room;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

import androidx.room.util.TableInfo;

/**
 * Creates, drops and validates the tables of the response database
 * (responses, responseControls, respondentValues, customData).
 */
public final class ResponseDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
    /**
     * Used by the hooks to reach the callback list and to pass the opened connection on.
     */
    public final RoomResponseDatabase_Impl responseDatabase;

    public ResponseDatabaseOpenDelegate(RoomResponseDatabase_Impl responseDatabase) {
        // Schema version 1, which RoomOpenHelper compares with the version stored in the file to
        // decide whether to create, migrate or just open.
        super(1);
        this.responseDatabase = responseDatabase;
    }

    @Override
    public final void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // value has no NOT NULL, so a key can be stored with a null value. The key stays unique,
        // so a plain insert of an existing key fails on the primary-key constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `responses` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `responseControls` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `respondentValues` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))");
        // Unlike the three tables above, customData rejects a null value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `customData` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id makes INSERT OR REPLACE overwrite the single bookkeeping row. Its
        // identity hash is checked on later opens against the expected schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '93c27eeb40e23d933683f50557ca413d')");
    }

    @Override
    public final void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // None of these tables declares foreign keys, so the drop order does not matter. Callbacks
        // are notified only after all four tables are gone.
        _db.execSQL("DROP TABLE IF EXISTS `responses`");
        _db.execSQL("DROP TABLE IF EXISTS `responseControls`");
        _db.execSQL("DROP TABLE IF EXISTS `respondentValues`");
        _db.execSQL("DROP TABLE IF EXISTS `customData`");
        if (RoomResponseDatabase_Impl.getCallbackList(responseDatabase) != null) {
            int _size = RoomResponseDatabase_Impl.getCallbackItems(responseDatabase).size();

            for(int _i = 0; _i < _size; ++_i) {
                ((RoomDatabase.Callback)RoomResponseDatabase_Impl.getCallbackNodes(responseDatabase).get(_i)).onDestructiveMigration(_db);
            }
        }

    }

    @Override
    public final void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // RoomOpenHelper runs createAllTables before this hook, so the onCreate callbacks find the
        // tables already present.
        if (RoomResponseDatabase_Impl.getCallbackValues(responseDatabase) != null) {
            int _size = RoomResponseDatabase_Impl.getCallbackSet(responseDatabase).size();

            for(int _i = 0; _i < _size; ++_i) {
                ((RoomDatabase.Callback)RoomResponseDatabase_Impl.getCallbackRecords(responseDatabase).get(_i)).onCreate(_db);
            }
        }

    }

    @Override
    public final void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The connection is handed to the database object first, and only then are the onOpen
        // callbacks run.
        RoomResponseDatabase_Impl.setOpenHelper(responseDatabase, _db);
        RoomResponseDatabase_Impl.initializeOpenHelper(responseDatabase, _db);
        if (RoomResponseDatabase_Impl.getCallbackHandles(responseDatabase) != null) {
            int _size = RoomResponseDatabase_Impl.getCallbackTokens(responseDatabase).size();

            for(int _i = 0; _i < _size; ++_i) {
                ((RoomDatabase.Callback)RoomResponseDatabase_Impl.getCallbackEntries(responseDatabase).get(_i)).onOpen(_db);
            }
        }

    }

    @Override
    public final void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
    }

    @Override
    public final void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // After migration this removes any FTS content-sync triggers found in the file.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The four tables are checked in declaration order and the check stops at the first
        // mismatch. Each Column gives the name, type, NOT NULL flag and primary-key position, with
        // 0 meaning the column is outside the key.
        HashMap<String, TableInfo.Column> _columnsResponses = new HashMap(2);
        _columnsResponses.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
        // false here matches the nullable value column. If createAllTables added NOT NULL, this
        // comparison would fail and Found would show the column as not null.
        _columnsResponses.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
        HashSet _foreignKeysResponses = new HashSet(0);
        HashSet _indicesResponses = new HashSet(0);
        TableInfo _infoResponses = new TableInfo("responses", _columnsResponses, _foreignKeysResponses, _indicesResponses);
        TableInfo _existingResponses = TableInfo.read(_db, "responses");
        // The message names the table and its model class, then lists the expected and found
        // descriptions so the differing column can be spotted.
        if (!_infoResponses.equals(_existingResponses)) {
            return new RoomOpenHelper.ValidationResult(false, "responses(com.brabelia.mobilesdk.database.providers.room.model.RoomResponseModel).\n Expected:\n" + _infoResponses + "\n Found:\n" + _existingResponses);
        } else {
            HashMap<String, TableInfo.Column> _columnsResponseControls = new HashMap(2);
            _columnsResponseControls.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
            _columnsResponseControls.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
            HashSet _foreignKeysResponseControls = new HashSet(0);
            HashSet _indicesResponseControls = new HashSet(0);
            TableInfo _infoResponseControls = new TableInfo("responseControls", _columnsResponseControls, _foreignKeysResponseControls, _indicesResponseControls);
            TableInfo _existingResponseControls = TableInfo.read(_db, "responseControls");
            if (!_infoResponseControls.equals(_existingResponseControls)) {
                return new RoomOpenHelper.ValidationResult(false, "responseControls(com.brabelia.mobilesdk.database.providers.room.model.RoomResponseControlModel).\n Expected:\n" + _infoResponseControls + "\n Found:\n" + _existingResponseControls);
            } else {
                HashMap<String, TableInfo.Column> _columnsRespondentValues = new HashMap(2);
                _columnsRespondentValues.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
                _columnsRespondentValues.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
                HashSet _foreignKeysRespondentValues = new HashSet(0);
                HashSet _indicesRespondentValues = new HashSet(0);
                TableInfo _infoRespondentValues = new TableInfo("respondentValues", _columnsRespondentValues, _foreignKeysRespondentValues, _indicesRespondentValues);
                TableInfo _existingRespondentValues = TableInfo.read(_db, "respondentValues");
                if (!_infoRespondentValues.equals(_existingRespondentValues)) {
                    return new RoomOpenHelper.ValidationResult(false, "respondentValues(com.brabelia.mobilesdk.database.providers.room.model.RoomRespondentValueModel).\n Expected:\n" + _infoRespondentValues + "\n Found:\n" + _existingRespondentValues);
                } else {
                    HashMap<String, TableInfo.Column> _columnsCustomData = new HashMap(2);
                    _columnsCustomData.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
                    // true matches customData's NOT NULL value, the only value column in this
                    // database that requires one.
                    _columnsCustomData.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
                    HashSet _foreignKeysCustomData = new HashSet(0);
                    HashSet _indicesCustomData = new HashSet(0);
                    TableInfo _infoCustomData = new TableInfo("customData", _columnsCustomData, _foreignKeysCustomData, _indicesCustomData);
                    TableInfo _existingCustomData = TableInfo.read(_db, "customData");
                    if (!_infoCustomData.equals(_existingCustomData)) {
                        return new RoomOpenHelper.ValidationResult(false, "customData(com.brabelia.mobilesdk.database.providers.room.model.RoomCustomDataModel).\n Expected:\n" + _infoCustomData + "\n Found:\n" + _existingCustomData);
                    } else {
                        // All four tables matched, and a null message marks success.
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }
            }
        }
    }
}
