package com.brabelia.mobilesdk.database.providers.room.dao;

import com.brabelia.mobilesdk.database.providers.room.RoomCoreDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.ServerModel;

/**
 * Inserts into the servers table of RoomCoreDatabase with INSERT OR ABORT. A row that conflicts on
 * a unique constraint makes the statement fail instead of overwriting.
 */
public final class ServerInsertAdapter extends androidx.room.k_2 {

    public ServerInsertAdapter(final RoomCoreDatabase database) {
        super(database);
    }

    @Override
    public String e() {
        return "INSERT OR ABORT INTO `servers` (`serverId`,`name`,`host`,`clientId`,`clientSecret`) VALUES (?,?,?,?,?)";
    }

    @Override
    public void i(final w0.k_2 statement, final Object object) {
        final ServerModel entity = (ServerModel) object;
        // Five positions in column order: serverId, name, host, clientId, clientSecret. A null
        // field is bound as NULL, and the table's own constraints decide whether that is accepted.
        if (entity.getServerId() == null) {
            statement.x0(1);
        } else {
            statement.b0(1, entity.getServerId());
        }
        if (entity.getName() == null) {
            statement.x0(2);
        } else {
            statement.b0(2, entity.getName());
        }
        if (entity.getHost() == null) {
            statement.x0(3);
        } else {
            statement.b0(3, entity.getHost());
        }
        if (entity.getClientId() == null) {
            statement.x0(4);
        } else {
            statement.b0(4, entity.getClientId());
        }
        if (entity.getClientSecret() == null) {
            statement.x0(5);
        } else {
            statement.b0(5, entity.getClientSecret());
        }
    }
}
