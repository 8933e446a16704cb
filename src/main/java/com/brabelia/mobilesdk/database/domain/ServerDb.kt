/*
 * Declares storage of Server records, looked up either by server id or by host with client id and
 * secret.
 */
package com.brabelia.mobilesdk.database.domain

import com.brabelia.mobilesdk.core.exceptions.DatabaseException
import com.brabelia.mobilesdk.database.externals.Server

interface ServerDb {
    @Throws(DatabaseException::class)
    fun getServerList(): List<Server>

    /**
     * Both lookups may return null. createOrUpdate takes no server id and returns the resulting
     * Server.
     */
    @Throws(DatabaseException::class)
    fun getServer(
        host: String,
        clientId: String,
        clientSecret: String,
    ): Server?

    @Throws(DatabaseException::class)
    fun getServer(serverId: String): Server?

    @Throws(DatabaseException::class)
    fun createOrUpdate(
        name: String,
        host: String,
        clientId: String,
        clientSecret: String,
    ): Server
}
