/*
 * Writes a RoomSurveyModel as a new row of the surveys table. Room's insertion adapter compiles
 * the query below. For each entity it calls bind to fill the eight placeholders in column order,
 * then runs the insert.
 */
package com.brabelia.mobilesdk.database.providers.room.dao;

import com.brabelia.mobilesdk.database.providers.room.RoomCoreDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.RoomSurveyModel;

public final class SurveyInsertAdapter extends androidx.room.EntityInsertionAdapter<Object> {
  public SurveyInsertAdapter(final RoomCoreDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // With OR ABORT, a constraint violation fails the insert with an exception instead of
    // replacing or skipping the row.
    return "INSERT OR ABORT INTO `surveys` (`serverId`,`surveyId`,`name`,`description`,`companyId`,`languages`,`packageVersion`,`deleted`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
    final RoomSurveyModel value = (RoomSurveyModel) entity;
    int _argIndex = 1;
    if (value.getServerId() == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, value.getServerId());
    }
    _argIndex = 2;
    if (value.getSurveyId() == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, value.getSurveyId());
    }
    _argIndex = 3;
    if (value.getName() == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, value.getName());
    }
    _argIndex = 4;
    if (value.getDescription() == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, value.getDescription());
    }
    _argIndex = 5;
    // companyId and packageVersion are bound with bindLong and have no null check, unlike the
    // string columns.
    statement.bindLong(_argIndex, value.getCompanyId());
    _argIndex = 6;
    if (value.getLanguages() == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, value.getLanguages());
    }
    _argIndex = 7;
    statement.bindLong(_argIndex, value.getPackageVersion());
    _argIndex = 8;
    // SQLite has no boolean type, so deleted is stored as an integer: true becomes 1 and false
    // becomes 0.
    final int _tmp = value.getDeleted() ? 1 : 0;
    statement.bindLong(_argIndex, _tmp);
  }
}
