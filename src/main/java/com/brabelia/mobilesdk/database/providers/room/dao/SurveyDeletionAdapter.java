/*
 * Deletes the survey row matched on serverId and surveyId together. bind reads only those two
 * fields, so the other fields of the passed model don't affect which row is removed. A null id
 * binds NULL, and because `= NULL` never matches, no row is deleted then.
 */
package com.brabelia.mobilesdk.database.providers.room.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.brabelia.mobilesdk.database.providers.room.RoomCoreDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.RoomSurveyModel;

public final class SurveyDeletionAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public SurveyDeletionAdapter(RoomCoreDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `surveys` WHERE `serverId` = ? AND `surveyId` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        // bind takes Object from the raw base class; any other type fails here with
        // ClassCastException.
        RoomSurveyModel survey = (RoomSurveyModel) entity;
        if (survey.getServerId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, survey.getServerId());
        }
        if (survey.getSurveyId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, survey.getSurveyId());
        }
    }

}
