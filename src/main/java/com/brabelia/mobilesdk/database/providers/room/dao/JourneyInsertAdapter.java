/*
 * Inserts a JourneyModel as a new row with ten columns. Room compiles createQuery once and calls
 * bind for each model, filling placeholders in column order. Nullable strings and timestamps go in
 * as SQL NULL when absent. hubId, uploadStatus and uploadRetry are bound as longs with no null
 * check. The two Date fields become longs through dateToTimestamp, reached through the converters
 * field's own converters member.
 */
package com.brabelia.mobilesdk.database.providers.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.JourneyModel;

public final class JourneyInsertAdapter extends EntityInsertionAdapter<JourneyModel> {
    /**
     * Held only so bind can reach its converters member for date conversion. It is dereferenced on
     * every insert.
     */
    public final JourneyDaoImpl converters;

    public JourneyInsertAdapter(JourneyDaoImpl converters, RoomTriggerDatabase database) {
        super(database);
        this.converters = converters;
    }

    @Override
    public String createQuery() {
        // Under OR ABORT, a row that clashes on a unique or primary key makes the insert throw
        // rather than replace the existing journey.
        return "INSERT OR ABORT INTO `journey` (`guid`,`serverId`,`hubId`,`customTable`,`value`," +
                "`uploadStatus`,`lastUploadTime`,`nextUploadTime`,`uploadRetry`,`deleted`) " +
                "VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, JourneyModel value) {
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

        statement.bindLong(3, value.getHubId());
        if (value.getCustomTable() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getCustomTable());
        }

        if (value.getValue() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.getValue());
        }

        statement.bindLong(6, value.getUploadStatus());
        // A null result from the conversion binds SQL NULL. The same local is reused for
        // nextUploadTime at placeholder 8.
        Long timestamp = this.converters.converters.dateToTimestamp(value.getLastUploadTime());
        if (timestamp == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, timestamp);
        }

        timestamp = this.converters.converters.dateToTimestamp(value.getNextUploadTime());
        if (timestamp == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, timestamp);
        }

        statement.bindLong(9, value.getUploadRetry());
        // deleted is stored as 1 or 0.
        long deleted = value.getDeleted() ? 1L : 0L;
        statement.bindLong(10, deleted);
    }
}
