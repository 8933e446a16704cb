/*
 * Loads the journeys due for upload from the trigger database and turns each row into a Journey,
 * decoding its JSON value column into a string-to-string map.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.core.framework.GsonProvider
import com.brabelia.mobilesdk.database.externals.Journey
import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase
import com.google.gson.reflect.TypeToken
import java.util.Date

internal class GetPendingJourneysAction(val journeyQuery: JourneyDbImpl) : Function1<RoomTriggerDatabase, List<Journey>> {
    override fun invoke(database: RoomTriggerDatabase): List<Journey> {
        return database.journeyDao.let { dao ->
            // 0 is the pending upload status, 2 the error status
            dao.getPending(false, 0, 2, journeyQuery.maxAttempts, Date())
                .map {
                    Journey(
                        it.hubId,
                        it.guid,
                        it.customTable,
                        GsonProvider.gson.fromJson<Map<String, String>>(
                            it.value,
                            TypeToken.getParameterized(Map::class.java, String::class.java, String::class.java).type
                        )
                    )
                }
        }
    }
}
