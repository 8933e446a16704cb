/*
 * Gives access to the scenario table, whose rows pair a programKey and scenarioId with a script.
 * The two getAll methods read either every row or the rows of one program and map them into
 * ScenarioModel objects. insert, replace, update and delete each run one of four adapters inside a
 * transaction on the shared database. insert and replace differ in conflict handling: insert
 * aborts with an exception on a constraint clash, while replace removes the clashing row first.
 */
package com.brabelia.mobilesdk.database.providers.room.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.ScenarioModel;

import java.util.ArrayList;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

final public class RoomScenarioDaoImpl implements RoomScenarioDao {

    public final RoomDatabase db;

    /**
     * Both this adapter and insertAdapter write the same three columns. This one overwrites a
     * conflicting row, while insertAdapter aborts instead.
     */
    public final ScenarioReplaceAdapter replaceAdapter;

    public final ScenarioInsertAdapter insertAdapter;

    public final ScenarioDeleteAdapter deleteAdapter;

    public final ScenarioUpdateAdapter updateAdapter;

    public RoomScenarioDaoImpl(RoomTriggerDatabase database) {
        this.db = database;

        this.replaceAdapter = new ScenarioReplaceAdapter(database);
        this.insertAdapter = new ScenarioInsertAdapter(database);
        this.deleteAdapter = new ScenarioDeleteAdapter(database);
        this.updateAdapter = new ScenarioUpdateAdapter(database);
    }

    /**
     * Returns all stored scenarios.
     * @return A list of ScenarioModels from the database.
     */
    @Override
    public List<ScenarioModel> getAll() {
        // The argument count is 0 because there are no placeholders. The statement is released in
        // finally, after the cursor closes.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM scenario", 0);
        db.assertNotSuspendingTransaction();

        Cursor cursor = androidx.room.util.DBUtil.query(this.db, statement, false, null);
        try {
            // The index is resolved by name. A missing column throws IllegalArgumentException
            // before any row is read.
            final int indexPackageName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "programKey");
            final int indexId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "scenarioId");
            final int indexScript = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "script");

            final List<ScenarioModel> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // scenarioId is read as a long with no null check, while programKey and script
                // turn SQL NULL into Java null.
                final ScenarioModel item = new ScenarioModel(
                        cursor.isNull(indexPackageName) ?  null : cursor.getString(indexPackageName),
                        cursor.getLong(indexId),
                        cursor.isNull(indexScript) ? null : cursor.getString(indexScript)
                );
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Returns all scenarios with the same programKey.
     * @return A list of ScenarioModels from the database.
     */
    @Override
    public List<ScenarioModel> getAll(String programKey) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM scenario WHERE programKey = ?", 1);
        // Passing null binds NULL, which matches no row under SQL equality, so the result is an
        // empty list.
        if (programKey == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, programKey);
        }
        db.assertNotSuspendingTransaction();

        Cursor cursor = androidx.room.util.DBUtil.query(this.db, statement, false, null);
        try {
            final int indexPackageName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "programKey");
            final int indexId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "scenarioId");
            final int indexScript = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "script");

            final List<ScenarioModel> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final ScenarioModel item = new ScenarioModel(
                        cursor.isNull(indexPackageName) ?  null : cursor.getString(indexPackageName),
                        cursor.getLong(indexId),
                        cursor.isNull(indexScript) ? null : cursor.getString(indexScript)
                );
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Deletes the given entity.
     *
     * @param scenario The entity to delete
     */
    @Override
    public void delete(ScenarioModel scenario) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();

        try {
            // The delete matches both programKey and scenarioId. The row count is ignored, so a
            // scenario that is not stored is skipped silently.
            deleteAdapter.handle(scenario);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Inserts the given entity.
     *
     * @param scenario The entity to insert
     */
    @Override
    public void insert(ScenarioModel scenario) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();

        try {
            // A row that breaks a constraint makes insert throw, which skips
            // setTransactionSuccessful so endTransaction rolls back.
            insertAdapter.insert(scenario);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Inserts or replaces the given entity
     * @param scenario The entity to insert or replace
     */
    @Override
    public void replace(ScenarioModel scenario) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Use this instead of insert when a conflicting scenario row may already be stored.
            replaceAdapter.insert(scenario);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Updates the given entity.
     *
     * @param scenario The entity to update
     */
    @Override
    public void update(ScenarioModel scenario) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();

        try {
            // The row is located by programKey and scenarioId, so an update cannot move a scenario
            // to another program or id.
            updateAdapter.handle(scenario);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
