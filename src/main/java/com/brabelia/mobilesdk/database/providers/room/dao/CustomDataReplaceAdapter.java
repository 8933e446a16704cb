/*
 * Upserts a key/value pair into customData. Room compiles the OR REPLACE statement once, and bind
 * fills the key and value placeholders. A write that clashes with an existing row on a unique or
 * primary key replaces that row.
 */
package com.brabelia.mobilesdk.database.providers.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brabelia.mobilesdk.database.providers.room.RoomResponseDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.CustomDataEntity;

public final class CustomDataReplaceAdapter extends EntityInsertionAdapter<CustomDataEntity> {
    public CustomDataReplaceAdapter(RoomResponseDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `customData` (`key`,`value`) VALUES (?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, CustomDataEntity value) {
        // A null key or value binds SQL NULL rather than failing.
        if (value.getKey() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getKey());
        }

        if (value.getValue() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getValue());
        }
    }
}
