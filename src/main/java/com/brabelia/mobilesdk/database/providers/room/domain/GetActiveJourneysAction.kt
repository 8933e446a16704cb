/*
 * Reads the active journey rows from the trigger database and copies each one into an
 * ActiveJourney value.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.externals.ActiveJourney
import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase

internal object GetActiveJourneysAction: (RoomTriggerDatabase) -> List<ActiveJourney> {
    /**
     * The result keeps the DAO's row order and carries only the five fields passed here.
     */
    override fun invoke(database: RoomTriggerDatabase) = database.activeJourneyDao.getActive().map { active ->
        ActiveJourney(
            active.guid,
            active.customTable,
            active.journeyName,
            active.completedEvents,
            active.eventNames,
        )
    }
}
