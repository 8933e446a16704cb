/*
 * Gives domain classes a shared way to run work against a per-server trigger database.
 * withTriggerDatabase builds the file path from the provider's root path and the server id. It
 * then reuses the instance cached in the provider's registry under that server id, or creates one
 * and caches it. Finally it runs the caller's block in a transaction and returns the block's
 * result. In this code the registry is keyed by server id alone, so its entries are shared by
 * every caller using the same provider.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.core.exceptions.SdkException
import com.brabelia.mobilesdk.database.providers.room.RoomCoreDatabase
import com.brabelia.mobilesdk.database.providers.room.RoomDbProvider
import com.brabelia.mobilesdk.database.providers.room.RoomResponseDatabase
import com.brabelia.mobilesdk.database.providers.room.RoomSurveyDatabase
import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase
import kotlin.reflect.KClass

abstract class RoomDomainBase (provider: RoomDbProvider) {
    val provider: RoomDbProvider

    init {
        this.provider = provider
    }

    @Throws(SdkException::class)
    fun <T> withTriggerDatabase(serverId: String, block: (RoomTriggerDatabase) -> T): T {
        // Example: a root path ending in /sdk and server id abc give /sdk/abc/trigger.sqlite.
        // appendPath encodes the server id, while appendEncodedPath adds the file name as written.
        val dbName = provider.pathService
            .rootPath
            .buildUpon().appendPath(serverId)
            .build().buildUpon().appendEncodedPath("trigger.sqlite").build()

        // The !! throws NullPointerException if the built Uri has no path.
        val dbPath = dbName.path!!

        val db: RoomTriggerDatabase

        if (provider.registry.containsKey(serverId)) {
            db = provider.registry[serverId] as RoomTriggerDatabase
        } else {
            val clazz: KClass<*> = RoomTriggerDatabase::class
            val dbInstance =
                when (clazz) {
                    RoomCoreDatabase::class -> RoomDbProvider.createCoreDatabase(dbPath)
                    RoomSurveyDatabase::class -> RoomDbProvider.createSurveyDatabase(dbPath)
                    RoomResponseDatabase::class -> RoomDbProvider.createResponseDatabase(dbPath)
                    RoomTriggerDatabase::class -> RoomDbProvider.createTriggerDatabase(dbPath)
                    else -> throw SdkException("Database type does not exist")
                }

            // The instance is cached before use, so later calls for this server id take the branch
            // above and skip creation.
            provider.registry[serverId] = dbInstance

            db = dbInstance as RoomTriggerDatabase
        }

        // Room's runInTransaction makes the block's reads and writes commit together. If the block
        // throws, the transaction is rolled back and the exception reaches the caller.
        return db.runInTransaction<T> {
            block(db)
        }
    }
}
