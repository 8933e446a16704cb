/*
 * Saves key/value pairs into the respondentValues table on Room's insertion path. createQuery
 * gives the statement, and bind fills its two placeholders from a KeyValueModel.
 */
package com.brabelia.mobilesdk.database.providers.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brabelia.mobilesdk.database.providers.room.RoomResponseDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.KeyValueModel;

public final class RespondentValueInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // OR REPLACE means a row that conflicts on a unique or primary key is replaced by this one
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `respondentValues` (`key`,`value`) VALUES (?,?)";
    }

    public RespondentValueInsertAdapter(RoomResponseDatabase roomResponseDatabase) {
        super(roomResponseDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // A null key or value is bound as NULL, and the table's constraints decide whether that
        // insert succeeds.
        KeyValueModel keyValueModel = (KeyValueModel) obj;
        if (keyValueModel.getKey() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, keyValueModel.getKey());
        }
        if (keyValueModel.getValue() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, keyValueModel.getValue());
        }
    }
}
