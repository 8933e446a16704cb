/*
 * Defines and checks the on-disk schema of the six trigger tables for Room's open helper, which
 * calls these hooks itself. createAllTables builds the tables and stores an identity hash in
 * room_master_table, and dropAllTables removes the data tables. onValidateSchema compares each
 * live table against an expected TableInfo built column by column. The onCreate, onOpen and
 * dropAllTables hooks then pass the database to callback lists reached through static accessors on
 * RoomTriggerDatabase_Impl, so the triggerDatabase reference given to the constructor is the state
 * those hooks share.
 */
package com.brabelia.mobilesdk.database.providers.room;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Creates, drops and validates the tables of the trigger database (schema version 4).
 */
public final class TriggerDatabaseOpenCallback extends RoomOpenHelper.Delegate {

    /**
     * Owning database whose callback lists and database slot the hooks read and set. It is
     * assigned once in the constructor and never reassigned.
     */
    public final RoomTriggerDatabase_Impl triggerDatabase;

    public TriggerDatabaseOpenCallback(RoomTriggerDatabase_Impl triggerDatabase) {
        // Schema version handed to RoomOpenHelper, which compares it with the version stored in
        // the file to choose between create, migrate and plain open.
        super(4);
        this.triggerDatabase = triggerDatabase;
    }

    /**
     * Builds the tables on a new database. IF NOT EXISTS means a second run leaves existing tables
     * and their rows as they are. Column types, NOT NULL flags and key order here must match
     * onValidateSchema exactly. For example, scenario's key is (programKey, scenarioId), and that
     * matches key positions 1 and 2 there.
     */
    @Override
    public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `programs` (`programKey` TEXT NOT NULL, `started` INTEGER NOT NULL, `publishedVersion` INTEGER NOT NULL, `programUrls` TEXT NOT NULL, PRIMARY KEY(`programKey`))");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `scenario` (`programKey` TEXT NOT NULL, `scenarioId` INTEGER NOT NULL, `script` TEXT NOT NULL, PRIMARY KEY(`programKey`, `scenarioId`))");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `programPref` (`programKey` TEXT NOT NULL, `key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`programKey`, `key`))");
        // Composite key, so there is one counter row per scenarioId and surveyId pair, and a
        // second row for the same pair conflicts with the first.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `scenarioCounter` (`scenarioId` INTEGER NOT NULL, `surveyId` TEXT NOT NULL, `currentHourCount` INTEGER NOT NULL, `currentDayCount` INTEGER NOT NULL, `currentWeekCount` INTEGER NOT NULL, `totalCount` INTEGER NOT NULL, PRIMARY KEY(`scenarioId`, `surveyId`))");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `journey` (`guid` TEXT NOT NULL, `serverId` TEXT NOT NULL, `hubId` INTEGER NOT NULL, `customTable` TEXT NOT NULL, `value` TEXT NOT NULL, `uploadStatus` INTEGER NOT NULL, `lastUploadTime` INTEGER NOT NULL, `nextUploadTime` INTEGER NOT NULL, `uploadRetry` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`guid`))");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `activeJourney` (`guid` TEXT NOT NULL, `serverId` TEXT NOT NULL, `customTable` TEXT NOT NULL, `journeyName` TEXT NOT NULL, `completedEvents` TEXT NOT NULL, `eventNames` TEXT NOT NULL, `active` INTEGER NOT NULL, PRIMARY KEY(`guid`))");
        // Room's own bookkeeping table. RoomOpenHelper reads the stored identity hash on later
        // opens to tell whether the schema still matches.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE overwrites the single row keyed by id 42 instead of adding another, so
        // rerunning still leaves one hash.
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bd0888d6badd456fdf1400ea2264013f')");
    }

    /**
     * Drops only the six data tables and leaves room_master_table in place. IF EXISTS lets this
     * run even when some tables are already gone.
     */
    @Override
    public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `programs`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `scenario`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `programPref`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `scenarioCounter`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `journey`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `activeJourney`");
        // Callbacks run only after all six drops, and only when callbacksToCheckOnDrop returns
        // non-null. The loop runs for callbacksToCountOnDrop's size and calls
        // onDestructiveMigration on each element of callbacksToRunOnDrop.
        if (RoomTriggerDatabase_Impl.callbacksToCheckOnDrop(this.triggerDatabase) != null) {
            int size = RoomTriggerDatabase_Impl.callbacksToCountOnDrop(this.triggerDatabase).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) RoomTriggerDatabase_Impl.callbacksToRunOnDrop(this.triggerDatabase).get(i)).onDestructiveMigration(supportSQLiteDatabase);
            }
        }
    }

    /**
     * Room calls this after createAllTables on a new database. Each registered callback gets the
     * database once, and nothing here changes the schema.
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        if (RoomTriggerDatabase_Impl.callbacksToCheckOnCreate(this.triggerDatabase) != null) {
            int size = RoomTriggerDatabase_Impl.callbacksToCountOnCreate(this.triggerDatabase).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) RoomTriggerDatabase_Impl.callbacksToRunOnCreate(this.triggerDatabase).get(i)).onCreate(supportSQLiteDatabase);
            }
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Hand the opened database to the owning RoomDatabase before notifying callbacks.
        RoomTriggerDatabase_Impl.setDatabase(this.triggerDatabase, supportSQLiteDatabase);
        // Runs before the onOpen callbacks, so each callback sees the database after both
        // setDatabase and this setup have been applied.
        RoomTriggerDatabase_Impl.initInvalidationTracker(this.triggerDatabase, supportSQLiteDatabase);
        if (RoomTriggerDatabase_Impl.callbacksToCheckOnOpen(this.triggerDatabase) != null) {
            int size = RoomTriggerDatabase_Impl.callbacksToCountOnOpen(this.triggerDatabase).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) RoomTriggerDatabase_Impl.callbacksToRunOnOpen(this.triggerDatabase).get(i)).onOpen(supportSQLiteDatabase);
            }
        }
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    /**
     * Removes Room's FTS content sync triggers after a migration. No table created here is an FTS
     * table, so this only affects such triggers if they exist in the file.
     */
    @Override
    public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    /**
     * Checks the six tables in a fixed order and returns at the first mismatch, so a report names
     * one table even when several differ. For each table, the expected TableInfo is built from
     * Column entries (name, type, notNull, primary-key position, default) with empty foreign-key
     * and index sets. It is then compared with TableInfo.read of the live table.
     */
    @Override
    public final ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Capacity equals the column count. Position 1 marks the sole key column, and position 0
        // marks columns outside the key.
        HashMap hashMap = new HashMap(4);
        hashMap.put("programKey", new Column("programKey", "TEXT", true, 1, (String) null, 1));
        hashMap.put("started", new Column("started", "INTEGER", true, 0, (String) null, 1));
        hashMap.put("publishedVersion", new Column("publishedVersion", "INTEGER", true, 0, (String) null, 1));
        hashMap.put("programUrls", new Column("programUrls", "TEXT", true, 0, (String) null, 1));
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(0);
        TableInfo tableInfo = new TableInfo("programs", hashMap, hashSet, hashSet2);
        TableInfo read = TableInfo.read(supportSQLiteDatabase, "programs");
        if (!tableInfo.equals(read)) {
            // The message carries both TableInfo strings so the differing column shows. For
            // example, a programs table without programUrls lists four expected columns against
            // three found.
            return new ValidationResult(false, "programs(com.brabelia.mobilesdk.database.providers.room.model.RoomProgramModel).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
        }
        HashMap hashMap2 = new HashMap(3);
        hashMap2.put("programKey", new Column("programKey", "TEXT", true, 1, (String) null, 1));
        // Position 2 makes scenarioId the second key part, matching PRIMARY KEY(programKey,
        // scenarioId). A table keyed in the other order fails this check.
        hashMap2.put("scenarioId", new Column("scenarioId", "INTEGER", true, 2, (String) null, 1));
        hashMap2.put("script", new Column("script", "TEXT", true, 0, (String) null, 1));
        HashSet hashSet3 = new HashSet(0);
        HashSet hashSet4 = new HashSet(0);
        TableInfo tableInfo2 = new TableInfo("scenario", hashMap2, hashSet3, hashSet4);
        TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "scenario");
        if (!tableInfo2.equals(read2)) {
            return new ValidationResult(false, "scenario(com.brabelia.mobilesdk.database.providers.room.model.RoomScenarioModel).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
        }
        HashMap hashMap3 = new HashMap(3);
        hashMap3.put("programKey", new Column("programKey", "TEXT", true, 1, (String) null, 1));
        hashMap3.put("key", new Column("key", "TEXT", true, 2, (String) null, 1));
        // value is the only column checked here with notNull false, matching the missing NOT NULL
        // in programPref's CREATE statement.
        hashMap3.put("value", new Column("value", "TEXT", false, 0, (String) null, 1));
        HashSet hashSet5 = new HashSet(0);
        HashSet hashSet6 = new HashSet(0);
        TableInfo tableInfo3 = new TableInfo("programPref", hashMap3, hashSet5, hashSet6);
        TableInfo read3 = TableInfo.read(supportSQLiteDatabase, "programPref");
        if (!tableInfo3.equals(read3)) {
            return new ValidationResult(false, "programPref(com.brabelia.mobilesdk.database.providers.room.model.RoomProgramPrefModel).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
        }
        HashMap hashMap4 = new HashMap(6);
        hashMap4.put("scenarioId", new Column("scenarioId", "INTEGER", true, 1, (String) null, 1));
        hashMap4.put("surveyId", new Column("surveyId", "TEXT", true, 2, (String) null, 1));
        hashMap4.put("currentHourCount", new Column("currentHourCount", "INTEGER", true, 0, (String) null, 1));
        hashMap4.put("currentDayCount", new Column("currentDayCount", "INTEGER", true, 0, (String) null, 1));
        hashMap4.put("currentWeekCount", new Column("currentWeekCount", "INTEGER", true, 0, (String) null, 1));
        hashMap4.put("totalCount", new Column("totalCount", "INTEGER", true, 0, (String) null, 1));
        HashSet hashSet7 = new HashSet(0);
        HashSet hashSet8 = new HashSet(0);
        TableInfo tableInfo4 = new TableInfo("scenarioCounter", hashMap4, hashSet7, hashSet8);
        TableInfo read4 = TableInfo.read(supportSQLiteDatabase, "scenarioCounter");
        if (!tableInfo4.equals(read4)) {
            return new ValidationResult(false, "scenarioCounter(com.brabelia.mobilesdk.database.providers.room.model.RoomScenarioCounterModel).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4);
        }
        // Ten entries, one per journey column. Leaving one out makes equals fail against the live
        // table.
        HashMap hashMap5 = new HashMap(10);
        hashMap5.put("guid", new Column("guid", "TEXT", true, 1, (String) null, 1));
        hashMap5.put("serverId", new Column("serverId", "TEXT", true, 0, (String) null, 1));
        hashMap5.put("hubId", new Column("hubId", "INTEGER", true, 0, (String) null, 1));
        hashMap5.put("customTable", new Column("customTable", "TEXT", true, 0, (String) null, 1));
        hashMap5.put("value", new Column("value", "TEXT", true, 0, (String) null, 1));
        hashMap5.put("uploadStatus", new Column("uploadStatus", "INTEGER", true, 0, (String) null, 1));
        hashMap5.put("lastUploadTime", new Column("lastUploadTime", "INTEGER", true, 0, (String) null, 1));
        hashMap5.put("nextUploadTime", new Column("nextUploadTime", "INTEGER", true, 0, (String) null, 1));
        hashMap5.put("uploadRetry", new Column("uploadRetry", "INTEGER", true, 0, (String) null, 1));
        hashMap5.put("deleted", new Column("deleted", "INTEGER", true, 0, (String) null, 1));
        HashSet hashSet9 = new HashSet(0);
        HashSet hashSet10 = new HashSet(0);
        TableInfo tableInfo5 = new TableInfo("journey", hashMap5, hashSet9, hashSet10);
        TableInfo read5 = TableInfo.read(supportSQLiteDatabase, "journey");
        if (!tableInfo5.equals(read5)) {
            return new ValidationResult(false, "journey(com.brabelia.mobilesdk.database.providers.room.model.RoomJourneyModel).\n Expected:\n" + tableInfo5 + "\n Found:\n" + read5);
        }
        HashMap hashMap6 = new HashMap(7);
        hashMap6.put("guid", new Column("guid", "TEXT", true, 1, (String) null, 1));
        hashMap6.put("serverId", new Column("serverId", "TEXT", true, 0, (String) null, 1));
        hashMap6.put("customTable", new Column("customTable", "TEXT", true, 0, (String) null, 1));
        hashMap6.put("journeyName", new Column("journeyName", "TEXT", true, 0, (String) null, 1));
        hashMap6.put("completedEvents", new Column("completedEvents", "TEXT", true, 0, (String) null, 1));
        hashMap6.put("eventNames", new Column("eventNames", "TEXT", true, 0, (String) null, 1));
        hashMap6.put("active", new Column("active", "INTEGER", true, 0, (String) null, 1));
        HashSet hashSet11 = new HashSet(0);
        HashSet hashSet12 = new HashSet(0);
        TableInfo tableInfo6 = new TableInfo("activeJourney", hashMap6, hashSet11, hashSet12);
        TableInfo read6 = TableInfo.read(supportSQLiteDatabase, "activeJourney");
        if (!tableInfo6.equals(read6)) {
            return new ValidationResult(false, "activeJourney(com.brabelia.mobilesdk.database.providers.room.model.RoomActiveJourneyModel).\n Expected:\n" + tableInfo6 + "\n Found:\n" + read6);
        }
        // Reached only when all six tables match. A null message goes with success.
        return new ValidationResult(true, (String) null);
    }
}
