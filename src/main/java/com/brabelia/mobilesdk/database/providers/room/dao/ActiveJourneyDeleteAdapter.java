/*
 * Deletes one activeJourney row matched by guid. Room's deletion adapter compiles the query from
 * createQuery and calls bind to fill its single placeholder, so a caller such as
 * RoomActiveJourneyDaoImpl.delete only passes a model.
 */
package com.brabelia.mobilesdk.database.providers.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.ActiveJourneyModel;

public final class ActiveJourneyDeleteAdapter extends EntityDeletionOrUpdateAdapter<ActiveJourneyModel> {
    public ActiveJourneyDeleteAdapter(RoomTriggerDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `activeJourney` WHERE `guid` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, ActiveJourneyModel value) {
        // A null guid binds SQL NULL, and `guid = NULL` is never true, so no row is deleted.
        if (value.getGuid() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getGuid());
        }

    }
}
