/*
 * Manages the schema lifecycle of the survey Room database, which holds a single respondents table
 * keyed by guid. RoomOpenHelper calls createAllTables on first open, dropAllTables on a
 * destructive migration, and onValidateSchema on open to compare that table with its expected
 * shape. The other hooks forward events to callbacks reached through the RoomSurveyDatabase_Impl
 * given to the constructor.
 */
package com.brabelia.mobilesdk.database.providers.room;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

import androidx.room.util.TableInfo;

/**
 * Creates, drops and validates the respondents table of the survey database.
 */
public final class SurveyDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
    /**
     * Kept so the hooks can reach the callback list and hand over the opened connection.
     */
    public final RoomSurveyDatabase_Impl surveyDatabase;

    public SurveyDatabaseOpenDelegate(RoomSurveyDatabase_Impl surveyDatabase) {
        // Schema version 1 as reported to RoomOpenHelper for its create, migrate or open decision.
        super(1);
        this.surveyDatabase = surveyDatabase;
    }

    @Override
    public final void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Every column is NOT NULL with no default, so each insert must supply all eight values.
        // guid alone is the primary key, so sid may repeat across rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `respondents` (`guid` TEXT NOT NULL, `sid` TEXT NOT NULL, `status` TEXT NOT NULL, `uploadStatus` INTEGER NOT NULL, `lastUploadTime` INTEGER NOT NULL, `nextUploadTime` INTEGER NOT NULL, `uploadRetry` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`guid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps one bookkeeping row, and its hash is checked
        // against the expected schema on later opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f9e5bcc034701f954ac9fdce29e75c66')");
    }

    @Override
    public final void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `respondents`");
        // respondents is dropped first and the destructive-migration callbacks are notified
        // afterwards. The loop is skipped when the accessor returns null.
        if (RoomSurveyDatabase_Impl.getCallbackList(surveyDatabase) != null) {
            int _size = RoomSurveyDatabase_Impl.getCallbackItems(surveyDatabase).size();

            for(int _i = 0; _i < _size; ++_i) {
                ((RoomDatabase.Callback)RoomSurveyDatabase_Impl.getCallbackEntries(surveyDatabase).get(_i)).onDestructiveMigration(_db);
            }
        }

    }

    @Override
    public final void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        if (RoomSurveyDatabase_Impl.getCallbackValues(surveyDatabase) != null) {
            int _size = RoomSurveyDatabase_Impl.getCallbackSet(surveyDatabase).size();

            for(int _i = 0; _i < _size; ++_i) {
                ((RoomDatabase.Callback)RoomSurveyDatabase_Impl.getCallbackRecords(surveyDatabase).get(_i)).onCreate(_db);
            }
        }

    }

    @Override
    public final void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The database object gets the connection before the onOpen callbacks run.
        RoomSurveyDatabase_Impl.setOpenHelper(surveyDatabase, _db);
        RoomSurveyDatabase_Impl.initializeOpenHelper(surveyDatabase, _db);
        if (RoomSurveyDatabase_Impl.getCallbackHandles(surveyDatabase) != null) {
            int _size = RoomSurveyDatabase_Impl.getCallbackTokens(surveyDatabase).size();

            for(int _i = 0; _i < _size; ++_i) {
                ((RoomDatabase.Callback)RoomSurveyDatabase_Impl.getCallbackNodes(surveyDatabase).get(_i)).onOpen(_db);
            }
        }

    }

    @Override
    public final void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
    }

    @Override
    public final void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The eight columns put guid at primary-key position 1 and every other column at 0. A
        // mismatch in any column, or a missing table (read as having no columns), yields a failure
        // that names the respondents model with Expected and Found.
        HashMap<String, TableInfo.Column> _columnsRespondents = new HashMap(8);
        _columnsRespondents.put("guid", new TableInfo.Column("guid", "TEXT", true, 1, null, 1));
        _columnsRespondents.put("sid", new TableInfo.Column("sid", "TEXT", true, 0, null, 1));
        _columnsRespondents.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsRespondents.put("uploadStatus", new TableInfo.Column("uploadStatus", "INTEGER", true, 0, null, 1));
        _columnsRespondents.put("lastUploadTime", new TableInfo.Column("lastUploadTime", "INTEGER", true, 0, null, 1));
        _columnsRespondents.put("nextUploadTime", new TableInfo.Column("nextUploadTime", "INTEGER", true, 0, null, 1));
        _columnsRespondents.put("uploadRetry", new TableInfo.Column("uploadRetry", "INTEGER", true, 0, null, 1));
        _columnsRespondents.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
        HashSet _foreignKeysRespondents = new HashSet(0);
        HashSet _indicesRespondents = new HashSet(0);
        TableInfo _infoRespondents = new TableInfo("respondents", _columnsRespondents, _foreignKeysRespondents, _indicesRespondents);
        TableInfo _existingRespondents = TableInfo.read(_db, "respondents");
        if (!_infoRespondents.equals(_existingRespondents)) {
            return new RoomOpenHelper.ValidationResult(false, "respondents(com.brabelia.mobilesdk.database.providers.room.model.RoomRespondentModel).\n Expected:\n" + _infoRespondents + "\n Found:\n" + _existingRespondents);
        } else {
            // The table matched, so validation succeeds with no message.
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    }
}
