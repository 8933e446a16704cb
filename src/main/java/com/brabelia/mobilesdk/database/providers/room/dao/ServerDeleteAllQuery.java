/*
 * Supplies the single DELETE with no parameters that empties the servers table. Room's shared
 * statement compiles it once and hands it out through acquire and release.
 */
package com.brabelia.mobilesdk.database.providers.room.dao;

import com.brabelia.mobilesdk.database.providers.room.RoomCoreDatabase;

public final class ServerDeleteAllQuery extends androidx.room.SharedSQLiteStatement {
  public ServerDeleteAllQuery(final RoomCoreDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM servers";
    return _query;
  }
}
