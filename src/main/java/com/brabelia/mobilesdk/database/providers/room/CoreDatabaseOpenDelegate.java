package com.brabelia.mobilesdk.database.providers.room;

import androidx.room.w_2;
import androidx.room.y_2;

import java.util.HashMap;
import java.util.HashSet;

import u0.e_2;

/**
 * Creates, drops and validates the tables of the core database (prefs, servers, surveys).
 */
public final class CoreDatabaseOpenDelegate extends y_2.b_2 {
    /**
     * The database whose callback lists and open-helper setters the steps below use.
     */
    public final RoomCoreDatabase_Impl coreDatabase;

    public CoreDatabaseOpenDelegate(RoomCoreDatabase_Impl coreDatabase) {
        super(1);
        this.coreDatabase = coreDatabase;
    }

    /**
     * Builds the three data tables plus room_master_table. Every statement uses IF NOT EXISTS or
     * INSERT OR REPLACE, so running it against a database that already has them leaves one copy of
     * each.
     */
    @Override
    public final void a(w0.g_2 _db) {
        _db.n("CREATE TABLE IF NOT EXISTS `prefs` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))");
        _db.n("CREATE TABLE IF NOT EXISTS `servers` (`serverId` TEXT NOT NULL, `name` TEXT NOT NULL, `host` TEXT NOT NULL, `clientId` TEXT NOT NULL, `clientSecret` TEXT NOT NULL, PRIMARY KEY(`serverId`))");
        // The composite key lets a surveyId repeat across servers but not within one server.
        _db.n("CREATE TABLE IF NOT EXISTS `surveys` (`serverId` TEXT NOT NULL, `surveyId` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `companyId` INTEGER NOT NULL, `languages` TEXT NOT NULL, `packageVersion` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`serverId`, `surveyId`))");
        _db.n("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row always sits at id 42, so a rerun overwrites the stored string instead of adding
        // a second row.
        _db.n("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '241e81ad5f5971f4d3616605aeef91a7')");
    }

    /**
     * Drops the three data tables, then hands the database to each registered callback in list
     * order. A null list means no callback runs. room_master_table is left in place.
     */
    @Override
    public final void b(w0.g_2 _db) {
        _db.n("DROP TABLE IF EXISTS `prefs`");
        _db.n("DROP TABLE IF EXISTS `servers`");
        _db.n("DROP TABLE IF EXISTS `surveys`");
        if (RoomCoreDatabase_Impl.getCallbackList(coreDatabase) != null) {
            int _size = RoomCoreDatabase_Impl.getCallbackItems(coreDatabase).size();

            for(int _i = 0; _i < _size; ++_i) {
                ((w_2.b_2)RoomCoreDatabase_Impl.getCallbackNodes(coreDatabase).get(_i)).b(_db);
            }
        }

    }

    /**
     * Passes the database to each registered callback in list order, and does nothing when the
     * list is null.
     */
    @Override
    public final void c(w0.g_2 _db) {
        if (RoomCoreDatabase_Impl.getCallbackValues(coreDatabase) != null) {
            int _size = RoomCoreDatabase_Impl.getCallbackSet(coreDatabase).size();

            for(int _i = 0; _i < _size; ++_i) {
                ((w_2.b_2)RoomCoreDatabase_Impl.getCallbackRecords(coreDatabase).get(_i)).a(_db);
            }
        }

    }

    /**
     * setOpenHelper and initializeOpenHelper run before the callback loop, so every callback
     * receives a database already passed through both.
     */
    @Override
    public final void d(w0.g_2 _db) {
        RoomCoreDatabase_Impl.setOpenHelper(coreDatabase, _db);
        RoomCoreDatabase_Impl.initializeOpenHelper(coreDatabase, _db);
        if (RoomCoreDatabase_Impl.getCallbackHandles(coreDatabase) != null) {
            int _size = RoomCoreDatabase_Impl.getCallbackTokens(coreDatabase).size();

            for(int _i = 0; _i < _size; ++_i) {
                ((w_2.b_2)RoomCoreDatabase_Impl.getCallbackEntries(coreDatabase).get(_i)).c(_db);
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
     * Compares each table's expected shape with what the open database holds, in the order prefs,
     * servers, surveys. The first mismatch returns false with an Expected/Found message naming the
     * table and its model class, and later tables are not read. The result is true with a null
     * message only when all three match.
     */
    @Override
    public final y_2.c_2 g(w0.g_2 _db) {
        HashMap<String, e_2.a_2> _columnsPrefs = new HashMap(2);
        // The boolean mirrors NOT NULL in the CREATE statement. The integer is the column's place
        // in the primary key, 0 for columns outside it.
        _columnsPrefs.put("key", new e_2.a_2("key", "TEXT", true, 1, null, 1));
        _columnsPrefs.put("value", new e_2.a_2("value", "TEXT", true, 0, null, 1));
        HashSet _foreignKeysPrefs = new HashSet(0);
        HashSet _indicesPrefs = new HashSet(0);
        e_2 _infoPrefs = new e_2("prefs", _columnsPrefs, _foreignKeysPrefs, _indicesPrefs);
        e_2 _existingPrefs = e_2.a(_db, "prefs");
        if (!_infoPrefs.equals(_existingPrefs)) {
            return new y_2.c_2(false, "prefs(com.brabelia.mobilesdk.database.providers.room.model.RoomPrefModel).\n Expected:\n" + _infoPrefs + "\n Found:\n" + _existingPrefs);
        } else {
            HashMap<String, e_2.a_2> _columnsServers = new HashMap(5);
            _columnsServers.put("serverId", new e_2.a_2("serverId", "TEXT", true, 1, null, 1));
            _columnsServers.put("name", new e_2.a_2("name", "TEXT", true, 0, null, 1));
            _columnsServers.put("host", new e_2.a_2("host", "TEXT", true, 0, null, 1));
            _columnsServers.put("clientId", new e_2.a_2("clientId", "TEXT", true, 0, null, 1));
            _columnsServers.put("clientSecret", new e_2.a_2("clientSecret", "TEXT", true, 0, null, 1));
            HashSet _foreignKeysServers = new HashSet(0);
            HashSet _indicesServers = new HashSet(0);
            e_2 _infoServers = new e_2("servers", _columnsServers, _foreignKeysServers, _indicesServers);
            e_2 _existingServers = e_2.a(_db, "servers");
            if (!_infoServers.equals(_existingServers)) {
                return new y_2.c_2(false, "servers(com.brabelia.mobilesdk.database.providers.room.model.RoomServerModel).\n Expected:\n" + _infoServers + "\n Found:\n" + _existingServers);
            } else {
                HashMap<String, e_2.a_2> _columnsSurveys = new HashMap(8);
                // For surveys serverId is 1 and surveyId is 2, following PRIMARY KEY(`serverId`,
                // `surveyId`). Swapping them would no longer describe the created table.
                _columnsSurveys.put("serverId", new e_2.a_2("serverId", "TEXT", true, 1, null, 1));
                _columnsSurveys.put("surveyId", new e_2.a_2("surveyId", "TEXT", true, 2, null, 1));
                _columnsSurveys.put("name", new e_2.a_2("name", "TEXT", true, 0, null, 1));
                _columnsSurveys.put("description", new e_2.a_2("description", "TEXT", true, 0, null, 1));
                _columnsSurveys.put("companyId", new e_2.a_2("companyId", "INTEGER", true, 0, null, 1));
                _columnsSurveys.put("languages", new e_2.a_2("languages", "TEXT", true, 0, null, 1));
                _columnsSurveys.put("packageVersion", new e_2.a_2("packageVersion", "INTEGER", true, 0, null, 1));
                _columnsSurveys.put("deleted", new e_2.a_2("deleted", "INTEGER", true, 0, null, 1));
                HashSet _foreignKeysSurveys = new HashSet(0);
                HashSet _indicesSurveys = new HashSet(0);
                e_2 _infoSurveys = new e_2("surveys", _columnsSurveys, _foreignKeysSurveys, _indicesSurveys);
                e_2 _existingSurveys = e_2.a(_db, "surveys");
                if (!_infoSurveys.equals(_existingSurveys)) {
                    return new y_2.c_2(false, "surveys(com.brabelia.mobilesdk.database.providers.room.model.RoomSurveyModel).\n Expected:\n" + _infoSurveys + "\n Found:\n" + _existingSurveys);
                } else {
                    return new y_2.c_2(true, null);
                }
            }
        }
    }
}
