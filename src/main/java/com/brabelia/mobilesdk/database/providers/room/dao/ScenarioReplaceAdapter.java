/*
 * Writes a scenario row with the same columns and binding as ScenarioInsertAdapter, but as INSERT
 * OR REPLACE. RoomScenarioDaoImpl.replace uses it.
 */
package com.brabelia.mobilesdk.database.providers.room.dao;

import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.ScenarioModel;

public final class ScenarioReplaceAdapter extends androidx.room.EntityInsertionAdapter<Object> {

    public ScenarioReplaceAdapter(final RoomTriggerDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // When the new row conflicts on a unique or primary key, SQLite removes the existing row
        // first and then inserts. No exception is raised for that clash.
        return "INSERT OR REPLACE INTO `scenario` (`programKey`,`scenarioId`,`script`) VALUES (?,?,?)";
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
    }
}
