/*
 * Deletes the journey row whose guid matches the given model. Room's deletion adapter prepares the
 * query from createQuery and calls bind to set its one placeholder.
 */
package com.brabelia.mobilesdk.database.providers.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.JourneyModel;

public final class JourneyDeleteAdapter extends EntityDeletionOrUpdateAdapter<JourneyModel> {
    public JourneyDeleteAdapter(RoomTriggerDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `journey` WHERE `guid` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, JourneyModel value) {
        // With a null guid the WHERE clause compares against NULL and removes no row.
        if (value.getGuid() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getGuid());
        }

    }
}
