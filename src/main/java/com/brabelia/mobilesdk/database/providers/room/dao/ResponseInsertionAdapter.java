/*
 * Inserts one key/value record into the responses table. Room builds the statement from
 * createQuery and calls bind for each entity before executing it; null fields become SQL NULL.
 */
package com.brabelia.mobilesdk.database.providers.room.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.brabelia.mobilesdk.database.providers.room.RoomResponseDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.KeyValueRecordModel;

public final class ResponseInsertionAdapter extends androidx.room.EntityInsertionAdapter {
    public ResponseInsertionAdapter(RoomResponseDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // With OR REPLACE, a conflicting row on a unique or primary-key constraint is removed
        // first, so the newest write for a key wins.
        return "INSERT OR REPLACE INTO `responses` (`key`,`value`) VALUES (?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        // bind receives Object from the raw base class, so passing anything other than a
        // KeyValueRecordModel fails here with ClassCastException.
        KeyValueRecordModel responseEntry =
                (KeyValueRecordModel) entity;
        if (responseEntry.getKey() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, responseEntry.getKey());
        }
        if (responseEntry.getValue() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, responseEntry.getValue());
        }
    }

}
