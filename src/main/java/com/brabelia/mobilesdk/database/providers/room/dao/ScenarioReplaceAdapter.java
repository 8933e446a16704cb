package com.brabelia.mobilesdk.database.providers.room.dao;

import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.ScenarioModel;

/**
 * INSERT OR REPLACE: a row that conflicts on a unique constraint is removed and this row is
 * inserted in its place.
 */
public final class ScenarioReplaceAdapter extends androidx.room.k_2 {

    public ScenarioReplaceAdapter(final RoomTriggerDatabase database) {
        super(database);
    }

    @Override
    public String e() {
        return "INSERT OR REPLACE INTO `scenario` (`programKey`,`scenarioId`,`script`) VALUES (?,?,?)";
    }

    @Override
    public void i(final w0.k_2 statement, final Object object) {
        final ScenarioModel entity = (ScenarioModel) object;
        // Bind order must follow the column list in the SQL: programKey, then scenarioId, then
        // script.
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
    }
}
