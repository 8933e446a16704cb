/*
 * Writes one ProgramModel into the programs table: bind maps the model's fields onto the four
 * placeholders of the insert statement in column order.
 */
package com.brabelia.mobilesdk.database.providers.room.dao;

import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.ProgramModel;

/**
 * Inserts a program row with INSERT OR ABORT, so a second row with the same programKey fails.
 */
public final class ProgramInsertionAdapter extends androidx.room.EntityInsertionAdapter<Object> {

    public ProgramInsertionAdapter(final RoomTriggerDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR ABORT INTO `programs` (`programKey`,`started`,`publishedVersion`,`programUrls`) VALUES (?,?,?,?)";
    }

    @Override
    public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object object) {
        final ProgramModel entity = (ProgramModel) object;
        statement.bindString(1, entity.getProgramKey());
        // started is stored as the integer 1 or 0, and programUrls goes in as the string the model
        // holds.
        statement.bindLong(2, entity.getStarted() ? 1 : 0);
        statement.bindLong(3, entity.getPublishedVersion());
        statement.bindString(4, entity.getProgramUrls());
    }
}
