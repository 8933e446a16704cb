/*
 * Runs a block against one survey's database inside a transaction, opening it on first use and
 * then reusing it from the provider's shared registry. The registry key joins server id and survey
 * id with an underscore, so server "s1" and survey "42" are cached under "s1_42".
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.core.exceptions.SdkException
import com.brabelia.mobilesdk.database.providers.room.RoomCoreDatabase
import com.brabelia.mobilesdk.database.providers.room.RoomDbProvider
import com.brabelia.mobilesdk.database.providers.room.RoomResponseDatabase
import com.brabelia.mobilesdk.database.providers.room.RoomSurveyDatabase
import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase
import kotlin.reflect.KClass

abstract class SurveyDatabaseRunner(
    private val dbProvider: RoomDbProvider
) {
    @Throws(SdkException::class)
    fun <T> withSurveyDatabase(
        serverId: String,
        surveyId: String,
        block: (RoomSurveyDatabase) -> T
    ): T {
        val key = "${serverId}_$surveyId"

        val dbFilename = "survey.sqlite"
        // appendPath adds the file name as one encoded path segment, and path!! throws if the
        // resulting URI has no path.
        val path = dbProvider.pathService.getSurveyUri(serverId, surveyId).buildUpon().appendPath(dbFilename).build().path!!

        val databases = dbProvider.registry
        val db = if (databases.containsKey(key)) {
            // The registry is shared with other runners, so the entry under this key must be a
            // RoomSurveyDatabase or the cast throws.
            databases[key] as RoomSurveyDatabase
        } else {
            // Open the database matching the requested type and cache it under the key
            val type: KClass<*> = RoomSurveyDatabase::class
            val created = when (type) {
                RoomCoreDatabase::class -> RoomDbProvider.createCoreDatabase(path)
                RoomSurveyDatabase::class -> RoomDbProvider.createSurveyDatabase(path)
                RoomResponseDatabase::class -> RoomDbProvider.createResponseDatabase(path)
                RoomTriggerDatabase::class -> RoomDbProvider.createTriggerDatabase(path)
                else -> throw SdkException("Database type does not exist")
            }
            // Cached before use so later calls for the same server and survey reuse this instance
            // instead of reopening the file.
            databases[key] = created
            created as RoomSurveyDatabase
        }

        // Room's runInTransaction commits when the block returns and rolls back if it throws, and
        // the block's result is passed back to the caller.
        return db.runInTransaction<T> { block(db) }
    }
}
