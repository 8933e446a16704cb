/*
 * Deletes one respondents row matched by guid. Room's deletion adapter compiles the query below,
 * calls bind for each entity it is given, and then runs the statement.
 */
package com.brabelia.mobilesdk.database.providers.room.dao;

import com.brabelia.mobilesdk.database.providers.room.RoomSurveyDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.JourneyUploadModel;

public final class RespondentDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<Object> {
  public RespondentDeleteAdapter(final RoomSurveyDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `respondents` WHERE `guid` = ?";
  }

  @Override
  public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
    // The entity must be a JourneyUploadModel, or this cast throws ClassCastException.
    final JourneyUploadModel value = (JourneyUploadModel) entity;
    final int _argIndex = 1;
    // A null guid binds NULL, and guid = NULL is never true in SQL, so no row is deleted.
    if (value.getGuid() == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, value.getGuid());
    }
  }
}
