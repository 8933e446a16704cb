/*
 * Reads the stored counter for one journey and scenario, and copies its hourly, daily, weekly and
 * total counts into a ScenarioCounter.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.externals.ScenarioCounter
import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase

internal class GetScenarioCounterQuery(val journeyId: Long, val scenarioId: String) : Function1<RoomTriggerDatabase, ScenarioCounter>{

    override fun invoke(db: RoomTriggerDatabase): ScenarioCounter {
        val dao = db.scenarioCounterDao
        // When no row exists, the elvis fallback gives all-zero counts, so callers never receive
        // null.
        return dao.get(journeyId, scenarioId)?.run {
            ScenarioCounter(currentHourCount, currentDayCount, currentWeekCount, totalCount)
        } ?: ScenarioCounter(0, 0, 0, 0)
    }
}
