package com.brabelia.mobilesdk.database.providers.room.dao;

import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.ScenarioModel;

/**
 * INSERT OR ABORT: a row that conflicts on a unique constraint fails the statement instead of
 * overwriting it, unlike ScenarioReplaceAdapter.
 */
public final class ScenarioInsertAdapter extends androidx.room.k_2 {

    public ScenarioInsertAdapter(final RoomTriggerDatabase database) {
        super(database);
    }

    @Override
    public String e() {
        return "INSERT OR ABORT INTO `scenario` (`programKey`,`scenarioId`,`script`) VALUES (?,?,?)";
    }

    @Override
    public void i(final w0.k_2 statement, final Object object) {
        final ScenarioModel entity = (ScenarioModel) object;
        // Positions follow the column list: programKey, scenarioId, script. scenarioId has no null
        // branch and is always bound.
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
