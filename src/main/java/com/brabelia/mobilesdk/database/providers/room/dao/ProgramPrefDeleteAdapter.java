/*
 * Deletes one programPref row matched on both programKey and key. bind puts the program key in
 * placeholder 1 and the preference key in placeholder 2, the order the WHERE clause lists them.
 */
package com.brabelia.mobilesdk.database.providers.room.dao;

import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.ProgramPrefModel;

public final class ProgramPrefDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<Object> {

    public ProgramPrefDeleteAdapter(final RoomTriggerDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `programPref` WHERE `programKey` = ? AND `key` = ?";
    }

    @Override
    public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object object) {
        final ProgramPrefModel entity = (ProgramPrefModel) object;
        // If either key is null, NULL is bound, which matches nothing under SQL equality, so the
        // delete then affects zero rows.
        if (entity.getProgramKey() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getProgramKey());
        }
        if (entity.getKey() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getKey());
        }
    }
}
