/*
 * Removes one scenario counter row: bind fills the scenario id and the model's value into the two
 * WHERE placeholders, so only the row matching both values is deleted.
 */
package com.brabelia.mobilesdk.database.providers.room.dao;

import androidx.room.RoomDatabase;

import com.brabelia.mobilesdk.database.providers.room.model.ScenarioCounterModel;

/**
 * Deletes the scenario counter row matched by scenarioId and surveyId (the model's value).
 */
public final class ScenarioCounterDeletionAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<Object> {

    public ScenarioCounterDeletionAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `scenarioCounter` WHERE `scenarioId` = ? AND `surveyId` = ?";
    }

    @Override
    public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object object) {
        final ScenarioCounterModel entity = (ScenarioCounterModel) object;
        // Values are bound as a long and then a string, in the order the placeholders appear in
        // createQuery.
        statement.bindLong(1, entity.getScenarioId());
        statement.bindString(2, entity.getValue());
    }
}
