/*
 * Returns whatever the journey DAO gives for inactive journeys, typed only as Any to callers.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase

internal object GetInactiveJourneysAction: (RoomTriggerDatabase) -> Any {
    override fun invoke(database: RoomTriggerDatabase) = database.activeJourneyDao.getInactive()
}
