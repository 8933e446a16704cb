/*
 * Deletes rows from the programs table by program key. Room prepares the DELETE from createQuery
 * and calls bind once for each entity, which fills the single placeholder from the model's key.
 */
package com.brabelia.mobilesdk.database.providers.room.dao;

import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.ProgramModel;

public final class ProgramDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<Object> {

    public ProgramDeleteAdapter(final RoomTriggerDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `programs` WHERE `programKey` = ?";
    }

    @Override
    public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object object) {
        // The cast throws ClassCastException for any object that is not a ProgramModel. A null key
        // binds NULL, and because NULL = NULL is never true in SQL, such a call deletes no row.
        final ProgramModel entity = (ProgramModel) object;
        if (entity.getProgramKey() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getProgramKey());
        }
    }
}
