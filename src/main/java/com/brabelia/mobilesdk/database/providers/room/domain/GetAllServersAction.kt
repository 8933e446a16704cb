/*
 * Reads every server row and copies its id, name, host, client id and client secret into a Server
 * value, one Server per row, in query order.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.externals.Server
import com.brabelia.mobilesdk.database.providers.room.RoomCoreDatabase

internal object GetAllServersAction : Function1<RoomCoreDatabase, List<Server>> {
    override fun invoke(database: RoomCoreDatabase): List<Server> = database.serverDao.get()
        .map { Server(it.serverId, it.name, it.host, it.clientId, it.clientSecret) }
}
