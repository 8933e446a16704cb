/*
 * Deletes a scenario row matched on both programKey and scenarioId. bind puts the key in
 * placeholder 1 and the id in placeholder 2.
 */
package com.brabelia.mobilesdk.database.providers.room.dao;

import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.ScenarioModel;

public final class ScenarioDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<Object> {

    public ScenarioDeleteAdapter(final RoomTriggerDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `scenario` WHERE `programKey` = ? AND `scenarioId` = ?";
    }

    @Override
    public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object object) {
        final ScenarioModel entity = (ScenarioModel) object;
        if (entity.getProgramKey() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getProgramKey());
        }
        // scenarioId is a primitive long and is always bound. A null programKey binds NULL and so
        // deletes nothing.
        statement.bindLong(2, entity.getScenarioId());
    }
}
