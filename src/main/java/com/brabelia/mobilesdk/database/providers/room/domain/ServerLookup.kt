/*
 * Finds a server row by id alone and turns it into a Server with its name, host and client
 * credentials, or returns null for an unknown id.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.externals.Server
import com.brabelia.mobilesdk.database.providers.room.RoomCoreDatabase

internal class ServerLookup(
    private val serverId: String,
) : (RoomCoreDatabase) -> Server? {

    override fun invoke(database: RoomCoreDatabase): Server? {
        // Unlike ServerBySecretLookup, this lookup checks no secret or client id.
        return database.serverDao.get(serverId)?.run {
            Server(
                serverId = serverId,
                name = name,
                host = host,
                clientId = clientId,
                clientSecret = clientSecret,
            )
        }
    }

}
