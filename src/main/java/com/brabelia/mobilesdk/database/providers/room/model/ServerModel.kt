package com.brabelia.mobilesdk.database.providers.room.model

/**
 * Only serverId is read-only; the four mutable fields still feed equals.
 */
data class ServerModel(
    val serverId: String,
    var name: String,
    var host: String,
    var clientId: String,
    var clientSecret: String
) {
    override fun toString(): String {
        return "RoomServerModel(serverId=$serverId, name=$name, host=$host, clientId=$clientId, " +
                "clientSecret=$clientSecret)"
    }
}
