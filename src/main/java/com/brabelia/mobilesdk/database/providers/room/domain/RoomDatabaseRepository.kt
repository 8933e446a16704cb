/*
 * Runs a block against the core database inside a single transaction, opening that database on
 * first use and caching it in the provider's registry. execute fetches the database and then hands
 * the block to runInTransaction, so the block's writes commit together or roll back if it throws.
 * getCoreDatabase builds the file path under the provider's root path and reuses any instance
 * already registered under "core".
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.core.exceptions.SdkException
import com.brabelia.mobilesdk.database.providers.room.RoomCoreDatabase
import com.brabelia.mobilesdk.database.providers.room.RoomDbProvider
import com.brabelia.mobilesdk.database.providers.room.RoomResponseDatabase
import com.brabelia.mobilesdk.database.providers.room.RoomSurveyDatabase
import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase
import java.util.concurrent.Callable
import kotlin.reflect.KClass

abstract class RoomDatabaseRepository(dbProvider: RoomDbProvider) {

    val provider: RoomDbProvider = dbProvider

    @Throws(SdkException::class)
    fun <T> execute(block: (RoomCoreDatabase) -> T) : T {

        val db = getCoreDatabase()
        val capturedDb = db

        return db.runInTransaction(
            Callable { block(capturedDb) }
        )
    }

    @Throws(SdkException::class)
    private fun getCoreDatabase(): RoomCoreDatabase {

        val name = "core.sqlite"
        // The path is the root path with core.sqlite appended; the !! throws if the built Uri has
        // no path.
        val path = provider.pathService.rootPath.buildUpon().appendPath(name).build().path!!

        val type: KClass<*> = RoomCoreDatabase::class
        val provider = provider

        val key = "core"

        // The database is cached in provider.registry under "core". The first call opens it and
        // later calls reuse that instance.
        return if (provider.registry.containsKey(key)) {
            // The cast assumes that whatever is stored under "core" is a RoomCoreDatabase.
            provider.registry[key] as RoomCoreDatabase
        } else {
            // Because type is fixed to RoomCoreDatabase, only the first branch is taken here.
            val instance =
                if(type == RoomCoreDatabase::class) RoomDbProvider.createCoreDatabase(path)
                else if(type == RoomSurveyDatabase::class) RoomDbProvider.createSurveyDatabase(path)
                else if(type == RoomResponseDatabase::class) RoomDbProvider.createResponseDatabase(path)
                else if(type == RoomTriggerDatabase::class) RoomDbProvider.createTriggerDatabase(path)
                else  throw SdkException("Database type does not exist")

            provider.registry.put(key, instance)
            instance as RoomCoreDatabase
        }

    }
}
