/*
 * Answers server queries by building one lookup or write object per request and running it through
 * the inherited execute. The lookup by id and the lookup by host and credentials may return null.
 * By its return type, createOrUpdate always yields a Server.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.domain.ServerDb
import com.brabelia.mobilesdk.database.externals.Server
import com.brabelia.mobilesdk.database.providers.room.RoomDbProvider

internal class RoomServerDb(provider: RoomDbProvider): RoomDatabaseRepository(provider), ServerDb {
    override fun getServer(serverId: String): Server? {
        return execute(ServerLookup(serverId))
    }

    override fun getServer(host: String, clientId: String, clientSecret: String): Server? {
        return execute(ServerBySecretLookup(host, clientId, clientSecret))
    }

    override fun createOrUpdate(name: String, host: String, clientId: String, clientSecret: String): Server {
        return execute(UpsertServerLambda(name, host, clientId, clientSecret))
    }

    override fun getServerList(): List<Server> {
        return execute(GetAllServersAction)
    }
}
