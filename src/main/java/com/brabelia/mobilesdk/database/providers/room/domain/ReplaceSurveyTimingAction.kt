/*
 * Stores one timing record under a record id and name, holding start and end times plus the last
 * sent and last received times. It does this by building a ScenarioCounterModel and passing it to
 * the counter DAO's replace call.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase
import com.brabelia.mobilesdk.database.providers.room.model.ScenarioCounterModel

internal class ReplaceSurveyTimingAction(
    private val recordId: Long,
    private val name: String,
    private val startTime: Long,
    private val endTime: Long,
    private val lastSent: Long,
    private val lastReceived: Long
) : (RoomTriggerDatabase) -> Unit {
    override fun invoke(database: RoomTriggerDatabase) = with(database) {
        scenarioCounterDao.replace(ScenarioCounterModel(recordId, name, startTime, endTime, lastSent, lastReceived))
    }
}
