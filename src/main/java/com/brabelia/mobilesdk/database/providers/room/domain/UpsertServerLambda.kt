/*
 * Inserts or updates a server row, matched by name, in the core database and returns a Server
 * built from the stored values.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.externals.Server
import com.brabelia.mobilesdk.database.providers.room.RoomCoreDatabase
import com.brabelia.mobilesdk.database.providers.room.model.ServerModel
import java.util.UUID

class UpsertServerLambda(val name: String, val url: String, val username: String, val password: String) : (RoomCoreDatabase) -> Server {
    override fun invoke(db: RoomCoreDatabase): Server {
        val serverDao = db.serverDao

        val serverModel = serverDao.getByName(name)

        // A match keeps its existing serverId while host, clientId and clientSecret are replaced.
        // Repeating a call with the same name therefore updates one row rather than adding
        // another.
        if (serverModel != null) {
            serverModel.name = name
            serverModel.host = url
            serverModel.clientId = username
            serverModel.clientSecret = password
            serverDao.update(serverModel)
            return Server(serverModel.serverId, serverModel.name, serverModel.host, serverModel.clientId, serverModel.clientSecret)
        } else {
            // A new server gets a random UUID string as its id, so its serverId is fixed from the
            // first insert.
            val id: String = UUID.randomUUID().toString()
            val newServerModel = ServerModel(id, name, url, username, password)
            serverDao.insert(newServerModel)
            return Server(newServerModel.serverId, newServerModel.name, newServerModel.host, newServerModel.clientId, newServerModel.clientSecret)
        }
    }
}
