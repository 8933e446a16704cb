/*
 * Inserts an ActiveJourneyModel as a new activeJourney row. Room's insertion adapter compiles
 * createQuery once and calls bind to fill the seven placeholders, so the column list and the bind
 * order must stay in step. Under OR ABORT, a clash on a unique or primary key makes the statement
 * throw rather than overwrite the existing row.
 */
package com.brabelia.mobilesdk.database.providers.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.ActiveJourneyModel;

public final class ActiveJourneyInsertAdapter extends EntityInsertionAdapter<ActiveJourneyModel> {
    public ActiveJourneyInsertAdapter(RoomTriggerDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR ABORT INTO `activeJourney` (`guid`,`serverId`,`customTable`,`journeyName`,`completedEvents`,`eventNames`,`active`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, ActiveJourneyModel value) {
        // Placeholder numbers are 1-based and follow the column list, from guid at 1 to eventNames
        // at 6. A missing string binds SQL NULL.
        if (value.getGuid() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getGuid());
        }

        if (value.getServerId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getServerId());
        }

        if (value.getCustomTable() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getCustomTable());
        }

        if (value.getJourneyName() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getJourneyName());
        }

        if (value.getCompletedEvents() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.getCompletedEvents());
        }

        if (value.getEventNames() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, value.getEventNames());
        }

        // The boolean is stored as an integer: true becomes 1 and false becomes 0. These are the
        // exact values the DAO's `active` = 1 and `active` = 0 queries compare against.
        long active = value.getActive() ? 1L : 0L;
        statement.bindLong(7, active);
    }
}
