/*
 * Stores per-scenario counters in the scenarioCounter table. replace and delete each run
 * ScenarioCounterInsertionAdapter or ScenarioCounterDeletionAdapter inside a transaction on the
 * shared database. The two get overloads query by scenarioId alone or together with surveyId, and
 * rebuild ScenarioCounterModel objects from the hour, day, week and total count columns. Reads use
 * a pooled RoomSQLiteQuery that is released after its cursor is closed.
 */
package com.brabelia.mobilesdk.database.providers.room.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.brabelia.mobilesdk.database.providers.room.model.ScenarioCounterModel;

import java.util.ArrayList;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

final public class RoomScenarioCounterDaoImpl implements RoomScenarioCounterDao {

    /**
     * This database is handed to both adapters in the constructor, so their statements join the
     * transactions opened here.
     */
    public final RoomDatabase db;

    public final ScenarioCounterInsertionAdapter insertionAdapter;

    public final ScenarioCounterDeletionAdapter deletionAdapter;

    public RoomScenarioCounterDaoImpl(RoomDatabase database) {
        this.db = database;

        this.insertionAdapter = new ScenarioCounterInsertionAdapter(database);
        this.deletionAdapter = new ScenarioCounterDeletionAdapter(database);
    }

    /**
     * Deletes the given entity.
     *
     * @param scenarioCounters the entity to delete
     */
    @Override
    public void delete(ScenarioCounterModel scenarioCounters) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The number of deleted rows is not checked, so deleting a counter that is not stored
            // passes silently.
            this.deletionAdapter.handle(scenarioCounters);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Inserts or replaces the given entity.
     *
     * @param scenarioCounter the entity to insert or replace
     */
    @Override
    public void replace(ScenarioCounterModel scenarioCounter) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Whether an existing row is overwritten depends on the conflict clause in
            // ScenarioCounterInsertionAdapter's query. This method only adds the transaction
            // around it.
            this.insertionAdapter.insert(scenarioCounter);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public ScenarioCounterModel get(long scenarioId, String surveyIdUrl) {
        // There are two placeholders: 1 is the scenario id, and 2 is the surveyId column, which
        // receives the surveyIdUrl argument.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM scenarioCounter WHERE scenarioId = ? AND surveyId = ?", 2);
        _statement.bindLong(1, scenarioId);
        // A null surveyIdUrl binds NULL, which never equals a stored value. The call then returns
        // null even when a counter with a null surveyId exists.
        if (surveyIdUrl == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, surveyIdUrl);
        }

        this.db.assertNotSuspendingTransaction();
        // Remains null when nothing matches, so callers must handle a null result.
        ScenarioCounterModel scenarioCountersModel = null;
        Cursor _cursor = androidx.room.util.DBUtil.query(this.db, _statement, false, null);
        try {
            // Indices are resolved by name. If any counter column is missing,
            // getColumnIndexOrThrow throws IllegalArgumentException before a row is read.
            final int _cursorIndexOfScenarioId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "scenarioId");
            final int _cursorIndexOfSurveyIdUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "surveyId");
            final int _cursorIndexOfCurrentCounterHour = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "currentHourCount");
            final int _cursorIndexOfCurrentCounterDay = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "currentDayCount");
            final int _cursorIndexOfCurrentCounterWeek = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "currentWeekCount");
            final int _cursorIndexOfTotalCounter = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "totalCount");

            // Only the first matching row is used.
            if (_cursor.moveToFirst()) {
                long _scenarioId = _cursor.getLong(_cursorIndexOfScenarioId);
                String _surveyId = _cursor.isNull(_cursorIndexOfSurveyIdUrl) ? null : _cursor.getString(_cursorIndexOfSurveyIdUrl);
                long _currentCounterHour = _cursor.getLong(_cursorIndexOfCurrentCounterHour);
                long _currentCounterDay = _cursor.getLong(_cursorIndexOfCurrentCounterDay);
                long _currentCounterWeek = _cursor.getLong(_cursorIndexOfCurrentCounterWeek);
                long _totalCounter = _cursor.getLong(_cursorIndexOfTotalCounter);

                // The constructor takes its arguments in the order id, survey, hour, day, week,
                // total. Swapping two of the long values here would still compile but would mix up
                // the counters.
                scenarioCountersModel = new ScenarioCounterModel(_scenarioId,_surveyId, _currentCounterHour,_currentCounterDay, _currentCounterWeek, _totalCounter);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return scenarioCountersModel;
    }

    @Override
    public List<ScenarioCounterModel> get(long scenarioId) {

        // Returns the counter rows for this scenario across all surveys.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM scenarioCounter WHERE scenarioId = ?", 1);
        _statement.bindLong(1, scenarioId);

        this.db.assertNotSuspendingTransaction();
        ArrayList<ScenarioCounterModel> lst;

        Cursor _cursor = androidx.room.util.DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfScenarioId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "scenarioId");
            final int _cursorIndexOfSurveyIdUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "surveyId");
            final int _cursorIndexOfCurrentCounterHour = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "currentHourCount");
            final int _cursorIndexOfCurrentCounterDay = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "currentDayCount");
            final int _cursorIndexOfCurrentCounterWeek = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "currentWeekCount");
            final int _cursorIndexOfTotalCounter = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "totalCount");

            // The list is presized from the row count. A scenario with no counters gives an empty
            // list, not null.
            lst = new ArrayList<>(_cursor.getCount());
            // Each row is mapped with the same column rules as get(long, String).
            while (_cursor.moveToNext()) {
                long _scenarioId = _cursor.getLong(_cursorIndexOfScenarioId);
                String _surveyId = _cursor.isNull(_cursorIndexOfSurveyIdUrl) ? null : _cursor.getString(_cursorIndexOfSurveyIdUrl);
                long _currentCounterHour = _cursor.getLong(_cursorIndexOfCurrentCounterHour);

                long _currentCounterDay = _cursor.getLong(_cursorIndexOfCurrentCounterDay);
                long _currentCounterWeek = _cursor.getLong(_cursorIndexOfCurrentCounterWeek);
                long _totalCounter = _cursor.getLong(_cursorIndexOfTotalCounter);

                ScenarioCounterModel scenarioCountersModel = new ScenarioCounterModel(_scenarioId, _surveyId, _currentCounterHour,_currentCounterDay, _currentCounterWeek, _totalCounter);
                lst.add(scenarioCountersModel);
            }
        } finally {
            // Cleanup runs in finally, so a mapping error still closes the cursor and releases the
            // pooled query before the exception propagates.
            _cursor.close();
            _statement.release();
        }
        return lst;

    }


}
