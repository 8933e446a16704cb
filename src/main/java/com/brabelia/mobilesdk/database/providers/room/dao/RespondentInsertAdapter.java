/*
 * Writes a JourneyUploadModel as a new row of the respondents table. Room's insertion adapter
 * compiles the query below once. For each entity it calls bind to fill the eight placeholders in
 * column order, then runs the insert. The two date fields go through the converter held by the
 * RoomRespondentDaoImpl passed in.
 */
package com.brabelia.mobilesdk.database.providers.room.dao;

import com.brabelia.mobilesdk.database.providers.room.RoomSurveyDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.JourneyUploadModel;

public final class RespondentInsertAdapter extends androidx.room.EntityInsertionAdapter<Object> {
  public RespondentInsertAdapter(final RoomRespondentDaoImpl converters,
      final RoomSurveyDatabase database) {
    super(database);
    this.converters = converters;
  }

  @Override
  public String createQuery() {
    // With OR ABORT, a constraint violation fails the statement with an exception instead of
    // replacing or skipping the row.
    return "INSERT OR ABORT INTO `respondents` (`guid`,`sid`,`status`,`uploadStatus`,`lastUploadTime`,`nextUploadTime`,`uploadRetry`,`deleted`) VALUES (?,?,?,?,?,?,?,?)";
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
    // dateToTimestamp returns a Long that may be null. A null value is stored as SQL NULL rather
    // than being unboxed.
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
    // SQLite has no boolean type, so deleted is stored as an integer: true binds 1 and false binds
    // 0.
    final int _tmp_2 = value.getDeleted() ? 1 : 0;
    statement.bindLong(_argIndex, _tmp_2);
  }

  public final RoomRespondentDaoImpl converters;
}
