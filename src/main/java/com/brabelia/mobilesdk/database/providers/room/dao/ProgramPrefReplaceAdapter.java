/*
 * Writes a programPref row with the same three columns and the same binding order as
 * ProgramPrefInsertAdapter. The only difference is the conflict clause.
 */
package com.brabelia.mobilesdk.database.providers.room.dao;

import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.ProgramPrefModel;

public final class ProgramPrefReplaceAdapter extends androidx.room.EntityInsertionAdapter<Object> {

    public ProgramPrefReplaceAdapter(final RoomTriggerDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // With OR REPLACE, an existing row that conflicts on a unique or primary key constraint is
        // removed before the new row is inserted. A repeated write therefore ends with the newest
        // row instead of raising an exception.
        return "INSERT OR REPLACE INTO `programPref` (`programKey`,`key`,`value`) VALUES (?,?,?)";
    }

    @Override
    public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object object) {
        final ProgramPrefModel entity = (ProgramPrefModel) object;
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
        if (entity.getValue() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getValue());
        }
    }
}
