package com.brabelia.mobilesdk.database.providers.room.dao;

import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.ProgramPrefModel;

/**
 * Deletes the preference identified by programKey and key. value is not used.
 */
public final class ProgramPrefDeleteAdapter extends androidx.room.j_2 {

    public ProgramPrefDeleteAdapter(final RoomTriggerDatabase database) {
        super(database);
    }

    @Override
    public String e() {
        return "DELETE FROM `programPref` WHERE `programKey` = ? AND `key` = ?";
    }

    @Override
    public void i(final w0.k_2 statement, final Object object) {
        final ProgramPrefModel entity = (ProgramPrefModel) object;
        // A null programKey or key binds NULL, which matches no row, so nothing is deleted.
        if (entity.getProgramKey() == null) {
            statement.x0(1);
        } else {
            statement.b0(1, entity.getProgramKey());
        }
        if (entity.getKey() == null) {
            statement.x0(2);
        } else {
            statement.b0(2, entity.getKey());
        }
    }
}
