/*
 * Runs a block against the response database of one respondent inside a transaction, opening that
 * database on first use and reusing it afterwards. The file sits under the path service's response
 * URI for the server, survey and guid, and the open database is cached in the provider's shared
 * registry under the guid alone.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.core.exceptions.SdkException
import com.brabelia.mobilesdk.database.providers.room.RoomCoreDatabase
import com.brabelia.mobilesdk.database.providers.room.RoomDbProvider
import com.brabelia.mobilesdk.database.providers.room.RoomResponseDatabase
import com.brabelia.mobilesdk.database.providers.room.RoomSurveyDatabase
import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase
import kotlin.reflect.KClass

abstract class ResponseDatabaseRunner(
    private val dbProvider: RoomDbProvider
) {
    @Throws(SdkException::class)
    fun <T> withResponseDatabase(
        serverId: String,
        surveyId: String,
        guid: String,
        block: (RoomResponseDatabase) -> T
    ): T {
        val key = guid

        val dbFilename = "response.sqlite"
        // appendEncodedPath adds the file name without percent-encoding it, and path!! throws if
        // the built URI has no path.
        val path = dbProvider.pathService.getResponseUri(serverId, surveyId, guid).buildUpon().appendEncodedPath(dbFilename).build().path!!

        val databases = dbProvider.registry
        val db = if (databases.containsKey(key)) {
            // The registry is shared with other runners, so whatever is stored under this guid
            // must be a RoomResponseDatabase or this cast throws.
            databases[key] as RoomResponseDatabase
        } else {
            // Open the database matching the requested type and cache it under the key
            val type: KClass<*> = RoomResponseDatabase::class
            val created = when (type) {
                RoomCoreDatabase::class -> RoomDbProvider.createCoreDatabase(path)
                RoomSurveyDatabase::class -> RoomDbProvider.createSurveyDatabase(path)
                RoomResponseDatabase::class -> RoomDbProvider.createResponseDatabase(path)
                RoomTriggerDatabase::class -> RoomDbProvider.createTriggerDatabase(path)
                else -> throw SdkException("Database type does not exist")
            }
            // Cached before use so the next call with the same guid gets this instance instead of
            // opening the file again.
            databases[key] = created
            created as RoomResponseDatabase
        }

        // Room's runInTransaction commits when the block returns and rolls back if it throws, so a
        // failing block leaves no partial writes.
        return db.runInTransaction<T> { block(db) }
    }
}
