/*
 * Inserts one key/value pair into the responseControls table. Room prepares the statement from
 * createQuery and then calls bind to fill the two placeholders from each entity before running it;
 * a null key or value is bound as SQL NULL rather than rejected.
 */
package com.brabelia.mobilesdk.database.providers.room.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.brabelia.mobilesdk.database.providers.room.RoomResponseDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.KeyValuePairModel;

public final class ResponseControlInsertionAdapter extends androidx.room.EntityInsertionAdapter {
    public ResponseControlInsertionAdapter(RoomResponseDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // With OR REPLACE, an existing row that conflicts on a unique or primary-key constraint is
        // deleted before the insert, so writing a key again overwrites its stored value.
        return "INSERT OR REPLACE INTO `responseControls` (`key`,`value`) VALUES (?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        KeyValuePairModel entry =
                (KeyValuePairModel) entity;
        if (entry.getKey() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entry.getKey());
        }
        if (entry.getValue() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entry.getValue());
        }
    }

}
