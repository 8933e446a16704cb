package com.brabelia.mobilesdk.database.providers.room.dao;

import android.database.Cursor;

import androidx.room.w_2;
import androidx.room.z_2;

import com.brabelia.mobilesdk.database.providers.room.model.ScenarioCounterModel;

import java.util.ArrayList;
import java.util.List;

import u0.a_2;
import u0.b_2;

/**
 * Data access for the scenarioCounter table. Each write runs in try/finally, so the call on db in
 * the finally block runs even when the adapter throws.
 */
final public class RoomScenarioCounterDaoImpl implements RoomScenarioCounterDao {

    public final w_2 db;

    public final ScenarioCounterInsertionAdapter insertionAdapter;

    public final ScenarioCounterDeletionAdapter deletionAdapter;

    /**
     * Both adapters are built on the same database the reads use, so reads and writes reach one
     * store.
     */
    public RoomScenarioCounterDaoImpl(w_2 database) {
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
        this.db.d();
        this.db.e();
        try {
            this.deletionAdapter.j(scenarioCounters);
            this.db.C();
        } finally {
            this.db.i();
        }
    }

    /**
     * Inserts or replaces the given entity.
     *
     * @param scenarioCounter the entity to insert or replace
     */
    @Override
    public void replace(ScenarioCounterModel scenarioCounter) {
        this.db.d();
        this.db.e();
        try {
            this.insertionAdapter.k(scenarioCounter);
            this.db.C();
        } finally {
            this.db.i();
        }
    }

    @Override
    public ScenarioCounterModel get(long scenarioId, String surveyIdUrl) {
        // Parameters bind by position: 1 is scenarioId and 2 is surveyId. The count of 2 must
        // match the placeholders.
        final z_2 _statement = z_2.c("SELECT * FROM scenarioCounter WHERE scenarioId = ? AND surveyId = ?", 2);
        _statement.j0(1, scenarioId);
        // A null surveyIdUrl takes its own branch instead of binding a string. In SQL `surveyId =
        // NULL` is never true, so a null argument matches no row and the method returns null.
        if (surveyIdUrl == null) {
            _statement.x0(2);
        } else {
            _statement.b0(2, surveyIdUrl);
        }

        this.db.d();
        ScenarioCounterModel scenarioCountersModel = null;
        Cursor _cursor = b_2.b(this.db, _statement, false, null);
        try {
            // Columns are found by name, so the order of SELECT * does not matter. Renaming a
            // table column means changing these strings too.
            final int _cursorIndexOfScenarioId = a_2.e(_cursor, "scenarioId");
            final int _cursorIndexOfSurveyIdUrl = a_2.e(_cursor, "surveyId");
            final int _cursorIndexOfCurrentCounterHour = a_2.e(_cursor, "currentHourCount");
            final int _cursorIndexOfCurrentCounterDay = a_2.e(_cursor, "currentDayCount");
            final int _cursorIndexOfCurrentCounterWeek = a_2.e(_cursor, "currentWeekCount");
            final int _cursorIndexOfTotalCounter = a_2.e(_cursor, "totalCount");

            // Only the first matching row is read. Any later rows with the same scenarioId and
            // surveyId are ignored. No match returns null.
            if (_cursor.moveToFirst()) {
                long _scenarioId = _cursor.getLong(_cursorIndexOfScenarioId);
                String _surveyId = _cursor.isNull(_cursorIndexOfSurveyIdUrl) ? null : _cursor.getString(_cursorIndexOfSurveyIdUrl);
                long _currentCounterHour = _cursor.getLong(_cursorIndexOfCurrentCounterHour);
                long _currentCounterDay = _cursor.getLong(_cursorIndexOfCurrentCounterDay);
                long _currentCounterWeek = _cursor.getLong(_cursorIndexOfCurrentCounterWeek);
                long _totalCounter = _cursor.getLong(_cursorIndexOfTotalCounter);

                scenarioCountersModel = new ScenarioCounterModel(_scenarioId,_surveyId, _currentCounterHour,_currentCounterDay, _currentCounterWeek, _totalCounter);
            }
        } finally {
            // Runs on every path, including a failed column lookup. The cursor is closed before
            // the statement is released.
            _cursor.close();
            _statement.release();
        }
        return scenarioCountersModel;
    }

    /**
     * Returns every counter row for the scenario across all surveyIds. The list is empty, never
     * null, when nothing matches.
     */
    @Override
    public List<ScenarioCounterModel> get(long scenarioId) {

        final z_2 _statement = z_2.c("SELECT * FROM scenarioCounter WHERE scenarioId = ?", 1);
        _statement.j0(1, scenarioId);

        this.db.d();
        ArrayList<ScenarioCounterModel> lst;

        Cursor _cursor = b_2.b(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfScenarioId = a_2.e(_cursor, "scenarioId");
            final int _cursorIndexOfSurveyIdUrl = a_2.e(_cursor, "surveyId");
            final int _cursorIndexOfCurrentCounterHour = a_2.e(_cursor, "currentHourCount");
            final int _cursorIndexOfCurrentCounterDay = a_2.e(_cursor, "currentDayCount");
            final int _cursorIndexOfCurrentCounterWeek = a_2.e(_cursor, "currentWeekCount");
            final int _cursorIndexOfTotalCounter = a_2.e(_cursor, "totalCount");

            lst = new ArrayList<>(_cursor.getCount());
            // A new cursor sits before the first row, so moveToNext() visits every row, the first
            // one included.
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
            _cursor.close();
            _statement.release();
        }
        return lst;

    }


}
