package com.brabelia.mobilesdk.database.externals

/**
 * A registered survey server: its id (also the name of its data folder), display name, host and
 * the client credentials used to authenticate to it.
 */
data class Server(
    val serverId: String,
    val name: String,
    val host: String,
    val clientId: String,
    val clientSecret: String
)
