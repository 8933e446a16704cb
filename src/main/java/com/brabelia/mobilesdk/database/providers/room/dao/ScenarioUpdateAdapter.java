/*
 * Rewrites a scenario row located by programKey and scenarioId. bind fills the three SET values in
 * placeholders 1 to 3 and repeats the key pair in placeholders 4 and 5 for the WHERE clause.
 */
package com.brabelia.mobilesdk.database.providers.room.dao;

import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.ScenarioModel;

public final class ScenarioUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<Object> {

    public ScenarioUpdateAdapter(final RoomTriggerDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // The WHERE values come from the same getters as the SET values, so only script can
        // actually change. A model whose key pair is not stored updates no row.
        return "UPDATE OR ABORT `scenario` SET `programKey` = ?,`scenarioId` = ?,`script` = ? WHERE `programKey` = ? AND `scenarioId` = ?";
    }

    @Override
    public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object object) {
        final ScenarioModel entity = (ScenarioModel) object;
        if (entity.getProgramKey() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getProgramKey());
        }
        statement.bindLong(2, entity.getScenarioId());
        if (entity.getScript() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getScript());
        }
        // Placeholders 4 and 5 must follow the order of the WHERE clause. Swapping them would
        // compare programKey with the numeric id.
        if (entity.getProgramKey() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getProgramKey());
        }
        statement.bindLong(5, entity.getScenarioId());
    }
}
