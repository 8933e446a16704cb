package com.brabelia.mobilesdk.database.providers.room.dao;

import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.ScenarioModel;

/**
 * Matches on programKey and scenarioId and writes the same two values back, so only script
 * actually changes.
 */
public final class ScenarioUpdateAdapter extends androidx.room.j_2 {

    public ScenarioUpdateAdapter(final RoomTriggerDatabase database) {
        super(database);
    }

    @Override
    public String e() {
        return "UPDATE OR ABORT `scenario` SET `programKey` = ?,`scenarioId` = ?,`script` = ? WHERE `programKey` = ? AND `scenarioId` = ?";
    }

    @Override
    public void i(final w0.k_2 statement, final Object object) {
        final ScenarioModel entity = (ScenarioModel) object;
        if (entity.getProgramKey() == null) {
            statement.x0(1);
        } else {
            statement.b0(1, entity.getProgramKey());
        }
        statement.j0(2, entity.getScenarioId());
        if (entity.getScript() == null) {
            statement.x0(3);
        } else {
            statement.b0(3, entity.getScript());
        }
        // Parameters 4 and 5 form the WHERE pair and repeat parameters 1 and 2. A null programKey
        // matches no row, so nothing is updated.
        if (entity.getProgramKey() == null) {
            statement.x0(4);
        } else {
            statement.b0(4, entity.getProgramKey());
        }
        statement.j0(5, entity.getScenarioId());
    }
}
