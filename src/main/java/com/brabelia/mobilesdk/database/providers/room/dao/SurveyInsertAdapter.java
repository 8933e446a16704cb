package com.brabelia.mobilesdk.database.providers.room.dao;

import com.brabelia.mobilesdk.database.providers.room.RoomCoreDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.RoomSurveyModel;

public final class SurveyInsertAdapter extends androidx.room.k_2 {
  public SurveyInsertAdapter(final RoomCoreDatabase database) {
    super(database);
  }

  @Override
  public String e() {
    // Eight columns, bound in order 1 to 8 below. OR ABORT stops the statement if any constraint
    // conflicts.
    return "INSERT OR ABORT INTO `surveys` (`serverId`,`surveyId`,`name`,`description`,`companyId`,`languages`,`packageVersion`,`deleted`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public void i(w0.k_2 statement, Object entity) {
    final RoomSurveyModel value = (RoomSurveyModel) entity;
    int _argIndex = 1;
    if (value.getServerId() == null) {
      statement.x0(_argIndex);
    } else {
      statement.b0(_argIndex, value.getServerId());
    }
    _argIndex = 2;
    if (value.getSurveyId() == null) {
      statement.x0(_argIndex);
    } else {
      statement.b0(_argIndex, value.getSurveyId());
    }
    _argIndex = 3;
    if (value.getName() == null) {
      statement.x0(_argIndex);
    } else {
      statement.b0(_argIndex, value.getName());
    }
    _argIndex = 4;
    if (value.getDescription() == null) {
      statement.x0(_argIndex);
    } else {
      statement.b0(_argIndex, value.getDescription());
    }
    _argIndex = 5;
    // companyId and packageVersion go straight to j0 with no null branch, unlike the string
    // columns.
    statement.j0(_argIndex, value.getCompanyId());
    _argIndex = 6;
    // languages is bound as one value through b0, like the other strings, with no conversion step.
    if (value.getLanguages() == null) {
      statement.x0(_argIndex);
    } else {
      statement.b0(_argIndex, value.getLanguages());
    }
    _argIndex = 7;
    statement.j0(_argIndex, value.getPackageVersion());
    _argIndex = 8;
    // The boolean is stored as 1 or 0.
    final int _tmp = value.isDeleted() ? 1 : 0;
    statement.j0(_argIndex, _tmp);
  }
}
