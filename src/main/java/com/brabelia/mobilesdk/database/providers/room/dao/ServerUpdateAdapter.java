/*
 * Updates one row of the servers table from a ServerModel. Room's update adapter compiles the
 * query below, calls bind for each entity to fill the six placeholders in order, and runs the
 * statement.
 */
package com.brabelia.mobilesdk.database.providers.room.dao;

import com.brabelia.mobilesdk.database.providers.room.RoomCoreDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.ServerModel;

public final class ServerUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<Object> {
  public ServerUpdateAdapter(final RoomCoreDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // The same serverId value is used in SET and in WHERE, so the row keeps its serverId. With OR
    // ABORT, a constraint violation becomes an exception.
    return "UPDATE OR ABORT `servers` SET `serverId` = ?,`name` = ?,`host` = ?,`clientId` = ?,`clientSecret` = ? WHERE `serverId` = ?";
  }

  @Override
  public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
    // Any entity that is not a ServerModel fails this cast with ClassCastException.
    final ServerModel value = (ServerModel) entity;
    int _argIndex = 1;
    if (value.getServerId() == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, value.getServerId());
    }
    _argIndex = 2;
    if (value.getName() == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, value.getName());
    }
    _argIndex = 3;
    if (value.getHost() == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, value.getHost());
    }
    _argIndex = 4;
    if (value.getClientId() == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, value.getClientId());
    }
    _argIndex = 5;
    if (value.getClientSecret() == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, value.getClientSecret());
    }
    // Placeholder 6 feeds the WHERE clause. A null serverId binds NULL, which matches no row, so
    // the update changes nothing.
    _argIndex = 6;
    if (value.getServerId() == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, value.getServerId());
    }
  }
}
