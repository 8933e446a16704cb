/*
 * Inserts a row into the servers table of the core database from a ServerModel. Room runs the
 * INSERT from createQuery, and bind maps serverId, name, host, clientId and clientSecret to
 * placeholders 1 to 5 in that column order.
 */
package com.brabelia.mobilesdk.database.providers.room.dao;

import com.brabelia.mobilesdk.database.providers.room.RoomCoreDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.ServerModel;

public final class ServerInsertAdapter extends androidx.room.EntityInsertionAdapter<Object> {

    public ServerInsertAdapter(final RoomCoreDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // With OR ABORT, a row that violates a table constraint throws an exception and leaves any
        // stored row unchanged.
        return "INSERT OR ABORT INTO `servers` (`serverId`,`name`,`host`,`clientId`,`clientSecret`) VALUES (?,?,?,?,?)";
    }

    @Override
    public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object object) {
        final ServerModel entity = (ServerModel) object;
        // Each getter that returns null binds SQL NULL, so whether a null is accepted for a column
        // is decided by the table's constraints, not here.
        if (entity.getServerId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getServerId());
        }
        if (entity.getName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getName());
        }
        if (entity.getHost() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getHost());
        }
        if (entity.getClientId() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getClientId());
        }
        if (entity.getClientSecret() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getClientSecret());
        }
    }
}
