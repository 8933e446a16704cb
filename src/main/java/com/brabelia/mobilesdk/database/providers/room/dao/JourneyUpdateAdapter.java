/*
 * Writes a changed JourneyModel back to its journey row on Room's update path. createQuery
 * supplies an UPDATE that rewrites all ten columns of the row matched by guid, and bind fills its
 * eleven placeholders from the model in column order. Date fields go through the converters held
 * by the owning JourneyDaoImpl.
 */
package com.brabelia.mobilesdk.database.providers.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.JourneyModel;

public final class JourneyUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    /**
     * Only bind reads this, to reach the date converters.
     */
    public final JourneyDaoImpl dao;

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation fail this statement. A guid that matches no row
        // updates nothing.
        return "UPDATE OR ABORT `journey` SET `guid` = ?,`serverId` = ?,`hubId` = ?,`customTable` = ?,`value` = ?,`uploadStatus` = ?,`lastUploadTime` = ?,`nextUploadTime` = ?,`uploadRetry` = ?,`deleted` = ? WHERE `guid` = ?";
    }

    public JourneyUpdateAdapter(JourneyDaoImpl journeyDaoImpl, RoomTriggerDatabase roomTriggerDatabase) {
        super(roomTriggerDatabase);
        this.dao = journeyDaoImpl;
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        JourneyModel journeyModel = (JourneyModel) obj;
        // Each nullable string goes through bindNull when absent instead of bindString.
        if (journeyModel.getGuid() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, journeyModel.getGuid());
        }
        if (journeyModel.getServerId() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, journeyModel.getServerId());
        }
        supportSQLiteStatement.bindLong(3, journeyModel.getHubId());
        if (journeyModel.getCustomTable() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, journeyModel.getCustomTable());
        }
        if (journeyModel.getValue() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, journeyModel.getValue());
        }
        supportSQLiteStatement.bindLong(6, (long) journeyModel.getUploadStatus());
        // Dates become a Long through the converter, and a null result binds NULL.
        Long dateToTimestamp = this.dao.converters.dateToTimestamp(journeyModel.getLastUploadTime());
        if (dateToTimestamp == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindLong(7, dateToTimestamp.longValue());
        }
        Long dateToTimestamp2 = this.dao.converters.dateToTimestamp(journeyModel.getNextUploadTime());
        if (dateToTimestamp2 == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindLong(8, dateToTimestamp2.longValue());
        }
        supportSQLiteStatement.bindLong(9, (long) journeyModel.getUploadRetry());
        // The boolean is stored as 1 or 0.
        supportSQLiteStatement.bindLong(10, journeyModel.getDeleted() ? 1 : 0);
        // Placeholder 11 is the WHERE guid, so the row whose key equals the model's guid is
        // rewritten, with guid set to the same value.
        if (journeyModel.getGuid() == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, journeyModel.getGuid());
        }
    }
}
