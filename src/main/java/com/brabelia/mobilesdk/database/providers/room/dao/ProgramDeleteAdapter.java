package com.brabelia.mobilesdk.database.providers.room.dao;

import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.ProgramModel;

/**
 * Deletes a program row matched by programKey alone. The entity's other fields play no part.
 */
public final class ProgramDeleteAdapter extends androidx.room.j_2 {

    public ProgramDeleteAdapter(final RoomTriggerDatabase database) {
        super(database);
    }

    @Override
    public String e() {
        return "DELETE FROM `programs` WHERE `programKey` = ?";
    }

    @Override
    public void i(final w0.k_2 statement, final Object object) {
        final ProgramModel entity = (ProgramModel) object;
        // A null key binds NULL, and `programKey = NULL` matches nothing, so no row is deleted.
        if (entity.getProgramKey() == null) {
            statement.x0(1);
        } else {
            statement.b0(1, entity.getProgramKey());
        }
    }
}
