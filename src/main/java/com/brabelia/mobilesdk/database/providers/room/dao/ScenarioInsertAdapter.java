/*
 * Inserts a scenario row from a ScenarioModel. bind maps programKey, scenarioId and script onto
 * placeholders 1 to 3 in the INSERT's column order.
 */
package com.brabelia.mobilesdk.database.providers.room.dao;

import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.ScenarioModel;

public final class ScenarioInsertAdapter extends androidx.room.EntityInsertionAdapter<Object> {

    public ScenarioInsertAdapter(final RoomTriggerDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // With OR ABORT, a constraint conflict fails with an exception and the existing row is
        // kept. ScenarioReplaceAdapter writes the same columns but overwrites instead.
        return "INSERT OR ABORT INTO `scenario` (`programKey`,`scenarioId`,`script`) VALUES (?,?,?)";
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
        // A null script is stored as SQL NULL.
        if (entity.getScript() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getScript());
        }
    }
}
