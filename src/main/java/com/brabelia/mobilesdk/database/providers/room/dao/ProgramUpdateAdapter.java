package com.brabelia.mobilesdk.database.providers.room.dao;

import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.ProgramModel;

/**
 * Updates a program matched by its programKey. The SET clause writes the same key back, so
 * programKey itself never changes.
 */
public final class ProgramUpdateAdapter extends androidx.room.j_2 {

    public ProgramUpdateAdapter(final RoomTriggerDatabase database) {
        super(database);
    }

    @Override
    public String e() {
        return "UPDATE OR ABORT `programs` SET `programKey` = ?,`started` = ?,`publishedVersion` = ?,`programUrls` = ? WHERE `programKey` = ?";
    }

    @Override
    public void i(final w0.k_2 statement, final Object object) {
        final ProgramModel entity = (ProgramModel) object;
        if (entity.getProgramKey() == null) {
            statement.x0(1);
        } else {
            statement.b0(1, entity.getProgramKey());
        }
        final int _tmp;
        // started is stored as an integer, 1 for true and 0 for false. Readers treat any non-zero
        // value as true.
        _tmp = entity.isStarted() ? 1 : 0;
        statement.j0(2, _tmp);
        statement.j0(3, entity.getPublishedVersion());
        if (entity.getProgramUrls() == null) {
            statement.x0(4);
        } else {
            statement.b0(4, entity.getProgramUrls());
        }
        // Parameter 5 is the WHERE key and repeats parameter 1. A null key matches no row, so
        // nothing is updated.
        if (entity.getProgramKey() == null) {
            statement.x0(5);
        } else {
            statement.b0(5, entity.getProgramKey());
        }
    }
}
