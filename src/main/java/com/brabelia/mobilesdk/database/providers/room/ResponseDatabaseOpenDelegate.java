package com.brabelia.mobilesdk.database.providers.room;

import androidx.room.w_2;
import androidx.room.y_2;

import java.util.HashMap;
import java.util.HashSet;

import u0.e_2;

/**
 * Creates, drops and validates the tables of the response database
 * (responses, responseControls, respondentValues, customData).
 */
public final class ResponseDatabaseOpenDelegate extends y_2.b_2 {
    /**
     * The database whose callback lists and open-helper setters the steps below use.
     */
    public final RoomResponseDatabase_Impl responseDatabase;

    public ResponseDatabaseOpenDelegate(RoomResponseDatabase_Impl responseDatabase) {
        super(1);
        this.responseDatabase = responseDatabase;
    }

    /**
     * Builds the four key/value tables plus room_master_table. IF NOT EXISTS and INSERT OR REPLACE
     * let this run against a database that already has them without duplicating anything.
     */
    @Override
    public final void a(w0.g_2 _db) {
        // In responses, responseControls and respondentValues the value column may be NULL, and
        // only customData requires it. The expected columns in g follow the same split.
        _db.n("CREATE TABLE IF NOT EXISTS `responses` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))");
        _db.n("CREATE TABLE IF NOT EXISTS `responseControls` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))");
        _db.n("CREATE TABLE IF NOT EXISTS `respondentValues` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))");
        _db.n("CREATE TABLE IF NOT EXISTS `customData` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))");
        _db.n("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row always sits at id 42, so a rerun overwrites the stored string instead of adding
        // a second row.
        _db.n("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '93c27eeb40e23d933683f50557ca413d')");
    }

    /**
     * Drops all four data tables before any callback sees the database, and leaves
     * room_master_table in place. A null callback list skips the loop.
     */
    @Override
    public final void b(w0.g_2 _db) {
        _db.n("DROP TABLE IF EXISTS `responses`");
        _db.n("DROP TABLE IF EXISTS `responseControls`");
        _db.n("DROP TABLE IF EXISTS `respondentValues`");
        _db.n("DROP TABLE IF EXISTS `customData`");
        if (RoomResponseDatabase_Impl.getCallbackList(responseDatabase) != null) {
            int _size = RoomResponseDatabase_Impl.getCallbackItems(responseDatabase).size();

            for(int _i = 0; _i < _size; ++_i) {
                ((w_2.b_2)RoomResponseDatabase_Impl.getCallbackNodes(responseDatabase).get(_i)).b(_db);
            }
        }

    }

    /**
     * Passes the database to each registered callback in list order, and does nothing when the
     * list is null.
     */
    @Override
    public final void c(w0.g_2 _db) {
        if (RoomResponseDatabase_Impl.getCallbackValues(responseDatabase) != null) {
            int _size = RoomResponseDatabase_Impl.getCallbackSet(responseDatabase).size();

            for(int _i = 0; _i < _size; ++_i) {
                ((w_2.b_2)RoomResponseDatabase_Impl.getCallbackRecords(responseDatabase).get(_i)).a(_db);
            }
        }

    }

    /**
     * setOpenHelper and initializeOpenHelper run before the callback loop, so every callback
     * receives a database already passed through both.
     */
    @Override
    public final void d(w0.g_2 _db) {
        RoomResponseDatabase_Impl.setOpenHelper(responseDatabase, _db);
        RoomResponseDatabase_Impl.initializeOpenHelper(responseDatabase, _db);
        if (RoomResponseDatabase_Impl.getCallbackHandles(responseDatabase) != null) {
            int _size = RoomResponseDatabase_Impl.getCallbackTokens(responseDatabase).size();

            for(int _i = 0; _i < _size; ++_i) {
                ((w_2.b_2)RoomResponseDatabase_Impl.getCallbackEntries(responseDatabase).get(_i)).c(_db);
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
     * Checks responses, responseControls, respondentValues and customData in that order, and stops
     * at the first table whose shape differs. That case returns false with the expected and found
     * descriptions. The result is true with a null message only when all four match.
     */
    @Override
    public final y_2.c_2 g(w0.g_2 _db) {
        HashMap<String, e_2.a_2> _columnsResponses = new HashMap(2);
        // key is primary-key position 1 and value is 0. The map capacity of 2 equals the column
        // count.
        _columnsResponses.put("key", new e_2.a_2("key", "TEXT", true, 1, null, 1));
        // false matches the nullable value column. Changing it alone would no longer describe the
        // created table.
        _columnsResponses.put("value", new e_2.a_2("value", "TEXT", false, 0, null, 1));
        HashSet _foreignKeysResponses = new HashSet(0);
        HashSet _indicesResponses = new HashSet(0);
        e_2 _infoResponses = new e_2("responses", _columnsResponses, _foreignKeysResponses, _indicesResponses);
        e_2 _existingResponses = e_2.a(_db, "responses");
        if (!_infoResponses.equals(_existingResponses)) {
            return new y_2.c_2(false, "responses(com.brabelia.mobilesdk.database.providers.room.model.RoomResponseModel).\n Expected:\n" + _infoResponses + "\n Found:\n" + _existingResponses);
        } else {
            HashMap<String, e_2.a_2> _columnsResponseControls = new HashMap(2);
            _columnsResponseControls.put("key", new e_2.a_2("key", "TEXT", true, 1, null, 1));
            _columnsResponseControls.put("value", new e_2.a_2("value", "TEXT", false, 0, null, 1));
            HashSet _foreignKeysResponseControls = new HashSet(0);
            HashSet _indicesResponseControls = new HashSet(0);
            e_2 _infoResponseControls = new e_2("responseControls", _columnsResponseControls, _foreignKeysResponseControls, _indicesResponseControls);
            e_2 _existingResponseControls = e_2.a(_db, "responseControls");
            if (!_infoResponseControls.equals(_existingResponseControls)) {
                return new y_2.c_2(false, "responseControls(com.brabelia.mobilesdk.database.providers.room.model.RoomResponseControlModel).\n Expected:\n" + _infoResponseControls + "\n Found:\n" + _existingResponseControls);
            } else {
                HashMap<String, e_2.a_2> _columnsRespondentValues = new HashMap(2);
                _columnsRespondentValues.put("key", new e_2.a_2("key", "TEXT", true, 1, null, 1));
                _columnsRespondentValues.put("value", new e_2.a_2("value", "TEXT", false, 0, null, 1));
                HashSet _foreignKeysRespondentValues = new HashSet(0);
                HashSet _indicesRespondentValues = new HashSet(0);
                e_2 _infoRespondentValues = new e_2("respondentValues", _columnsRespondentValues, _foreignKeysRespondentValues, _indicesRespondentValues);
                e_2 _existingRespondentValues = e_2.a(_db, "respondentValues");
                if (!_infoRespondentValues.equals(_existingRespondentValues)) {
                    return new y_2.c_2(false, "respondentValues(com.brabelia.mobilesdk.database.providers.room.model.RoomRespondentValueModel).\n Expected:\n" + _infoRespondentValues + "\n Found:\n" + _existingRespondentValues);
                } else {
                    HashMap<String, e_2.a_2> _columnsCustomData = new HashMap(2);
                    _columnsCustomData.put("key", new e_2.a_2("key", "TEXT", true, 1, null, 1));
                    // customData is the one table whose value is declared NOT NULL, hence true
                    // here.
                    _columnsCustomData.put("value", new e_2.a_2("value", "TEXT", true, 0, null, 1));
                    HashSet _foreignKeysCustomData = new HashSet(0);
                    HashSet _indicesCustomData = new HashSet(0);
                    e_2 _infoCustomData = new e_2("customData", _columnsCustomData, _foreignKeysCustomData, _indicesCustomData);
                    e_2 _existingCustomData = e_2.a(_db, "customData");
                    if (!_infoCustomData.equals(_existingCustomData)) {
                        return new y_2.c_2(false, "customData(com.brabelia.mobilesdk.database.providers.room.model.RoomCustomDataModel).\n Expected:\n" + _infoCustomData + "\n Found:\n" + _existingCustomData);
                    } else {
                        return new y_2.c_2(true, null);
                    }
                }
            }
        }
    }
}
