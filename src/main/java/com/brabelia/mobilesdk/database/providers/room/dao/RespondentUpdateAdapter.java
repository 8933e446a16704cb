/*
 * Rewrites an existing respondents row from a JourneyUploadModel, finding the row by its guid.
 * Room's update adapter compiles the query below, calls bind for each entity to fill the nine
 * placeholders, and runs the statement. The eight SET values are bound in the same way as for an
 * insert, with the dates converted through the converter of the RoomRespondentDaoImpl passed in.
 */
package com.brabelia.mobilesdk.database.providers.room.dao;

import com.brabelia.mobilesdk.database.providers.room.RoomSurveyDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.JourneyUploadModel;

public final class RespondentUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<Object> {
  public RespondentUpdateAdapter(final RoomRespondentDaoImpl converters,
      final RoomSurveyDatabase database) {
    super(database);
    this.converters = converters;
  }

  @Override
  public String createQuery() {
    // The same guid value is used both in SET and in WHERE, so this update cannot move a row to a
    // new guid.
    return "UPDATE OR ABORT `respondents` SET `guid` = ?,`sid` = ?,`status` = ?,`uploadStatus` = ?,`lastUploadTime` = ?,`nextUploadTime` = ?,`uploadRetry` = ?,`deleted` = ? WHERE `guid` = ?";
  }

  @Override
  public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
    final JourneyUploadModel value = (JourneyUploadModel) entity;
    int _argIndex = 1;
    if (value.getGuid() == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, value.getGuid());
    }
    _argIndex = 2;
    if (value.getSid() == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, value.getSid());
    }
    _argIndex = 3;
    if (value.getStatus() == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, value.getStatus());
    }
    _argIndex = 4;
    statement.bindLong(_argIndex, value.getUploadStatus());
    _argIndex = 5;
    final Long _tmp = converters.converter.dateToTimestamp(value.getLastUploadTime());
    if (_tmp == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 6;
    final Long _tmp_1 = converters.converter.dateToTimestamp(value.getNextUploadTime());
    if (_tmp_1 == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 7;
    statement.bindLong(_argIndex, value.getUploadRetry());
    _argIndex = 8;
    final int _tmp_2 = value.getDeleted() ? 1 : 0;
    statement.bindLong(_argIndex, _tmp_2);
    // Placeholder 9 feeds the WHERE clause. A null guid binds NULL, which matches no row, so
    // nothing is updated.
    _argIndex = 9;
    if (value.getGuid() == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, value.getGuid());
    }
  }

  /**
   * Held only to reach its converter for the two date columns.
   */
  public final RoomRespondentDaoImpl converters;
}
