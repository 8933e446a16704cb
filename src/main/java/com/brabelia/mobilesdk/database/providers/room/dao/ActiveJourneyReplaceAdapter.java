/*
 * Writes an ActiveJourneyModel into activeJourney and replaces any row it clashes with. Binding
 * matches the insert adapter field for field; only the conflict clause differs. Under OR REPLACE,
 * SQLite deletes a row that conflicts on a unique or primary key and then inserts the new one, so
 * callers can use this as an upsert.
 */
package com.brabelia.mobilesdk.database.providers.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.ActiveJourneyModel;

public final class ActiveJourneyReplaceAdapter extends EntityInsertionAdapter<ActiveJourneyModel> {
    public ActiveJourneyReplaceAdapter(RoomTriggerDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `activeJourney` (`guid`,`serverId`,`customTable`,`journeyName`,`completedEvents`,`eventNames`,`active`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, ActiveJourneyModel value) {
        // Placeholders 1 to 6 take the nullable strings in column order. A missing value binds SQL
        // NULL instead of a string.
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

        // Stored as 1 or 0; getActive and getInactive later select rows by exactly these two
        // values.
        long active = value.getActive() ? 1L : 0L;
        statement.bindLong(7, active);
    }
}
