/*
 * Rewrites a programs row located by its programKey, setting every column from a ProgramModel.
 * Room prepares the UPDATE from createQuery, and bind fills the four SET values and then the WHERE
 * key.
 */
package com.brabelia.mobilesdk.database.providers.room.dao;

import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.ProgramModel;

public final class ProgramUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<Object> {

    public ProgramUpdateAdapter(final RoomTriggerDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // Placeholder 5 gets the same key as placeholder 1. This update can change started,
        // publishedVersion and programUrls but never moves a row to another programKey. A null key
        // updates no row.
        return "UPDATE OR ABORT `programs` SET `programKey` = ?,`started` = ?,`publishedVersion` = ?,`programUrls` = ? WHERE `programKey` = ?";
    }

    @Override
    public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object object) {
        final ProgramModel entity = (ProgramModel) object;
        if (entity.getProgramKey() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getProgramKey());
        }
        final int _tmp;
        // started is stored as an integer: true binds 1 and false binds 0. This matches the != 0
        // test RoomProgramDaoImpl uses when it reads the value back.
        _tmp = entity.getStarted() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindLong(3, entity.getPublishedVersion());
        if (entity.getProgramUrls() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getProgramUrls());
        }
        if (entity.getProgramKey() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getProgramKey());
        }
    }
}
