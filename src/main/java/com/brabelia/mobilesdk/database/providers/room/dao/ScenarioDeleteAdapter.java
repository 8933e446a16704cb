package com.brabelia.mobilesdk.database.providers.room.dao;

import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.ScenarioModel;

/**
 * Deletes the single scenario identified by the pair programKey and scenarioId. script is ignored.
 */
public final class ScenarioDeleteAdapter extends androidx.room.j_2 {

    public ScenarioDeleteAdapter(final RoomTriggerDatabase database) {
        super(database);
    }

    @Override
    public String e() {
        return "DELETE FROM `scenario` WHERE `programKey` = ? AND `scenarioId` = ?";
    }

    @Override
    public void i(final w0.k_2 statement, final Object object) {
        final ScenarioModel entity = (ScenarioModel) object;
        // With a null programKey the WHERE clause matches nothing, so no row is deleted.
        if (entity.getProgramKey() == null) {
            statement.x0(1);
        } else {
            statement.b0(1, entity.getProgramKey());
        }
        statement.j0(2, entity.getScenarioId());
    }
}
