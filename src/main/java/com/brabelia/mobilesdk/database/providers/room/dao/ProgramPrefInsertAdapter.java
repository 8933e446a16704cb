/*
 * Inserts a programPref row holding programKey, key and value. Room runs the statement from
 * createQuery, and bind maps the three getters onto placeholders 1 to 3 in the INSERT's column
 * order.
 */
package com.brabelia.mobilesdk.database.providers.room.dao;

import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.ProgramPrefModel;

public final class ProgramPrefInsertAdapter extends androidx.room.EntityInsertionAdapter<Object> {

    public ProgramPrefInsertAdapter(final RoomTriggerDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // With OR ABORT, a row that breaks a table constraint stops the statement with an
        // exception instead of overwriting anything. ProgramPrefReplaceAdapter writes the same
        // columns but overwrites.
        return "INSERT OR ABORT INTO `programPref` (`programKey`,`key`,`value`) VALUES (?,?,?)";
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
        // A null value is stored as SQL NULL, not as an empty string.
        if (entity.getValue() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getValue());
        }
    }
}
