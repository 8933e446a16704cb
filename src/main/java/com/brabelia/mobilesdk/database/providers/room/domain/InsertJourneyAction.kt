/*
 * Builds a new journey row from a Journey and a server id and inserts it, storing the journey's
 * records as JSON.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.core.framework.GsonProvider
import com.brabelia.mobilesdk.database.externals.Journey
import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase
import com.brabelia.mobilesdk.database.providers.room.model.JourneyModel
import java.util.Calendar
import java.util.Date

/**
 * Because the insert uses OnConflictStrategy.FAIL, running this for a journey that conflicts with
 * a stored row throws instead of overwriting it; each timestamp comes from its own Calendar, so
 * the two can differ by the milliseconds between the calls.
 */
internal class InsertJourneyAction(
    val serverId: String,
    val journey: Journey
) : Function1<RoomTriggerDatabase, Unit> {
    // New journeys start pending, with both upload timestamps ten years in the past
    override fun invoke(database: RoomTriggerDatabase) = database.journeyDao.insert(
        JourneyModel(
            journey.guid,
            serverId,
            journey.hubId,
            journey.customTableName,
            GsonProvider.gson.toJson(journey.records),
            0,
            Calendar.getInstance().apply { time = Date(); add(Calendar.YEAR, -10) }.time,
            Calendar.getInstance().apply { time = Date(); add(Calendar.YEAR, -10) }.time,
            0,
            false)
    )
}
