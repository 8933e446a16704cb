package com.brabelia.mobilesdk.database.providers.room;

import androidx.room.w_2;
import androidx.room.y_2;

import java.util.HashMap;
import java.util.HashSet;

import u0.e_2;

/**
 * Creates, drops and validates the respondents table of the survey database.
 */
public final class SurveyDatabaseOpenDelegate extends y_2.b_2 {
    /**
     * The database whose callback lists and open-helper setters the steps below use.
     */
    public final RoomSurveyDatabase_Impl surveyDatabase;

    public SurveyDatabaseOpenDelegate(RoomSurveyDatabase_Impl surveyDatabase) {
        super(1);
        this.surveyDatabase = surveyDatabase;
    }

    /**
     * Builds respondents and room_master_table. Both statements tolerate a second run without
     * creating duplicates.
     */
    @Override
    public final void a(w0.g_2 _db) {
        // guid alone is the key. Every time and counter column is INTEGER NOT NULL, so each row
        // must carry a value for all of them.
        _db.n("CREATE TABLE IF NOT EXISTS `respondents` (`guid` TEXT NOT NULL, `sid` TEXT NOT NULL, `status` TEXT NOT NULL, `uploadStatus` INTEGER NOT NULL, `lastUploadTime` INTEGER NOT NULL, `nextUploadTime` INTEGER NOT NULL, `uploadRetry` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`guid`))");
        _db.n("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row always sits at id 42, so a rerun overwrites the stored string instead of adding
        // a second row.
        _db.n("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f9e5bcc034701f954ac9fdce29e75c66')");
    }

    /**
     * Drops respondents, then passes the database to each callback in list order. This is skipped
     * when the list is null.
     */
    @Override
    public final void b(w0.g_2 _db) {
        _db.n("DROP TABLE IF EXISTS `respondents`");
        if (RoomSurveyDatabase_Impl.getCallbackList(surveyDatabase) != null) {
            int _size = RoomSurveyDatabase_Impl.getCallbackItems(surveyDatabase).size();

            for(int _i = 0; _i < _size; ++_i) {
                ((w_2.b_2)RoomSurveyDatabase_Impl.getCallbackEntries(surveyDatabase).get(_i)).b(_db);
            }
        }

    }

    @Override
    public final void c(w0.g_2 _db) {
        if (RoomSurveyDatabase_Impl.getCallbackValues(surveyDatabase) != null) {
            int _size = RoomSurveyDatabase_Impl.getCallbackSet(surveyDatabase).size();

            for(int _i = 0; _i < _size; ++_i) {
                ((w_2.b_2)RoomSurveyDatabase_Impl.getCallbackRecords(surveyDatabase).get(_i)).a(_db);
            }
        }

    }

    /**
     * setOpenHelper and initializeOpenHelper come before the callback loop, so callbacks receive a
     * database already passed through both.
     */
    @Override
    public final void d(w0.g_2 _db) {
        RoomSurveyDatabase_Impl.setOpenHelper(surveyDatabase, _db);
        RoomSurveyDatabase_Impl.initializeOpenHelper(surveyDatabase, _db);
        if (RoomSurveyDatabase_Impl.getCallbackHandles(surveyDatabase) != null) {
            int _size = RoomSurveyDatabase_Impl.getCallbackTokens(surveyDatabase).size();

            for(int _i = 0; _i < _size; ++_i) {
                ((w_2.b_2)RoomSurveyDatabase_Impl.getCallbackNodes(surveyDatabase).get(_i)).c(_db);
            }
        }

    }

    @Override
    public final void e(w0.g_2 _db) {
    }

    @Override
    public final void f(w0.g_2 _db) {
        u0.b_2.a(_db);
    }

    /**
     * Compares the expected respondents columns with the table found in the database. A match
     * returns true with a null message. Otherwise the result is false with both descriptions and
     * the model class name.
     */
    @Override
    public final y_2.c_2 g(w0.g_2 _db) {
        HashMap<String, e_2.a_2> _columnsRespondents = new HashMap(8);
        // guid is primary-key position 1. Every other column is 0 and, like guid, required.
        _columnsRespondents.put("guid", new e_2.a_2("guid", "TEXT", true, 1, null, 1));
        _columnsRespondents.put("sid", new e_2.a_2("sid", "TEXT", true, 0, null, 1));
        _columnsRespondents.put("status", new e_2.a_2("status", "TEXT", true, 0, null, 1));
        _columnsRespondents.put("uploadStatus", new e_2.a_2("uploadStatus", "INTEGER", true, 0, null, 1));
        _columnsRespondents.put("lastUploadTime", new e_2.a_2("lastUploadTime", "INTEGER", true, 0, null, 1));
        _columnsRespondents.put("nextUploadTime", new e_2.a_2("nextUploadTime", "INTEGER", true, 0, null, 1));
        _columnsRespondents.put("uploadRetry", new e_2.a_2("uploadRetry", "INTEGER", true, 0, null, 1));
        _columnsRespondents.put("deleted", new e_2.a_2("deleted", "INTEGER", true, 0, null, 1));
        HashSet _foreignKeysRespondents = new HashSet(0);
        HashSet _indicesRespondents = new HashSet(0);
        e_2 _infoRespondents = new e_2("respondents", _columnsRespondents, _foreignKeysRespondents, _indicesRespondents);
        e_2 _existingRespondents = e_2.a(_db, "respondents");
        if (!_infoRespondents.equals(_existingRespondents)) {
            return new y_2.c_2(false, "respondents(com.brabelia.mobilesdk.database.providers.room.model.RoomRespondentModel).\n Expected:\n" + _infoRespondents + "\n Found:\n" + _existingRespondents);
        } else {
            return new y_2.c_2(true, null);
        }
    }
}
