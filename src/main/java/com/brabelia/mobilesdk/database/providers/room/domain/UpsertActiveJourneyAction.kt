/*
 * Inserts or updates the active journey stored under the journey's guid for a server.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.externals.ActiveJourney
import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase
import com.brabelia.mobilesdk.database.providers.room.model.ActiveJourneyModel

internal class UpsertActiveJourneyAction(
    val serverId: String,
    val journey: ActiveJourney,
    val finished: Boolean
) : Function1<RoomTriggerDatabase, Unit> {
    override fun invoke(database: RoomTriggerDatabase) {
        // An existing row keeps its other columns and gets only the completed events and the
        // active flag (set from finished) before replace writes it back; a missing row is inserted
        // whole, so the FAIL insert runs only after the lookup found nothing.
        with(database.activeJourneyDao) {
            get(journey.guid)?.also {
                it.completedEvents = journey.journeyEvents
                it.active = finished
                replace(it)
            } ?: insert(
                ActiveJourneyModel(
                    journey.guid,
                    serverId,
                    journey.customTableName,
                    journey.journeyName,
                    journey.journeyEvents,
                    journey.events,
                    finished
                )
            )
        }
    }
}
