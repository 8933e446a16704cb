/*
 * Rewrites every column of the survey row whose serverId and surveyId match the entity. Slots 1 to
 * 8 carry the new values and slots 9 and 10 select the row. Both pairs come from the same getters,
 * so the key columns are rewritten with the values they already hold and the row never moves to
 * another key.
 */
package com.brabelia.mobilesdk.database.providers.room.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.brabelia.mobilesdk.database.providers.room.RoomCoreDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.RoomSurveyModel;

public final class SurveyUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public SurveyUpdateAdapter(RoomCoreDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // With OR ABORT, a constraint violation undoes this statement's changes and raises an
        // error. The error surfaces as an exception, so the caller's transaction skips
        // setTransactionSuccessful.
        return "UPDATE OR ABORT `surveys` SET `serverId` = ?,`surveyId` = ?,`name` = ?,`description` = ?,`companyId` = ?,`languages` = ?,`packageVersion` = ?,`deleted` = ? WHERE `serverId` = ? AND `surveyId` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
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
        if (survey.getName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, survey.getName());
        }
        if (survey.getDescription() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, survey.getDescription());
        }
        // companyId and packageVersion are primitive ints, so they are bound directly with no null
        // branch.
        statement.bindLong(5, survey.getCompanyId());
        if (survey.getLanguages() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, survey.getLanguages());
        }
        statement.bindLong(7, survey.getPackageVersion());
        // SQLite has no boolean type, so the flag is stored as 1 or 0, and the DAO reads any
        // nonzero value back as true.
        statement.bindLong(8, survey.getDeleted() ? 1 : 0);
        // Key columns for the WHERE clause
        if (survey.getServerId() == null) {
            // A null key binds NULL here, which matches no row, so the update then changes
            // nothing.
            statement.bindNull(9);
        } else {
            statement.bindString(9, survey.getServerId());
        }
        if (survey.getSurveyId() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, survey.getSurveyId());
        }
    }

}
