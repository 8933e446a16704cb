/*
 * Describes a server by id with a mutable name, host and client credentials. The companion names
 * the table and one column per field.
 */
package com.brabelia.mobilesdk.database.providers.room.model

data class ServerModel(
    val serverId: String,
    var name: String,
    var host: String,
    var clientId: String,
    var clientSecret: String
) {
    /**
     * Includes every field in constructor order.
     */
    override fun toString(): String {
        return "RoomServerModel(serverId=$serverId, name=$name, host=$host, clientId=$clientId, " +
                "clientSecret=$clientSecret)"
    }

    companion object {
        const val TABLE_NAME = "servers"
        const val COLUMN_SERVER_ID = "serverId"
        const val COLUMN_NAME = "name"
        const val COLUMN_HOST = "host"
        const val COLUMN_CLIENT_ID = "clientId"
        const val COLUMN_CLIENT_SECRET = "clientSecret"
    }
}
