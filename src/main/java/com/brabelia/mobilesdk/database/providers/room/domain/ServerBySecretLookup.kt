/*
 * Finds the server row that matches the server id, secret and client id together, and turns it
 * into a Server, or returns null when no row matches.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.externals.Server
import com.brabelia.mobilesdk.database.providers.room.RoomCoreDatabase

internal class ServerBySecretLookup(
    private val serverId: String,
    private val secret: String,
    private val clientId: String,
) : (RoomCoreDatabase) -> Server? {

    override fun invoke(database: RoomCoreDatabase): Server? {
        return database.serverDao.getBySecret(serverId, secret, clientId)?.run {
            // Inside run, an unqualified name refers to the matched row's property when the row
            // declares one. That property takes precedence over this class's constructor field of
            // the same name.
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
