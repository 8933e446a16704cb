/*
 * Stores a scenario's counts for one survey: bind fills the six columns in the order createQuery
 * lists them, from the model's id, value and four counts.
 */
package com.brabelia.mobilesdk.database.providers.room.dao;

import androidx.room.RoomDatabase;

import com.brabelia.mobilesdk.database.providers.room.model.ScenarioCounterModel;

/**
 * Writes a scenario counter with INSERT OR REPLACE, keyed by scenarioId and surveyId (the model's
 * value).
 */
public final class ScenarioCounterInsertionAdapter extends androidx.room.EntityInsertionAdapter<Object> {

    public ScenarioCounterInsertionAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // On a key conflict the stored row is replaced, not kept: saving totalCount 3 and then 4
        // under the same key leaves one row with 4.
        return "INSERT OR REPLACE INTO `scenarioCounter` (`scenarioId`,`surveyId`,`currentHourCount`,`currentDayCount`,`currentWeekCount`,`totalCount`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object object) {
        final ScenarioCounterModel entity = (ScenarioCounterModel) object;
        statement.bindLong(1, entity.getScenarioId());
        statement.bindString(2, entity.getValue());
        statement.bindLong(3, entity.getCurrentHourCount());
        statement.bindLong(4, entity.getCurrentDayCount());
        statement.bindLong(5, entity.getCurrentWeekCount());
        statement.bindLong(6, entity.getTotalCount());
    }
}
