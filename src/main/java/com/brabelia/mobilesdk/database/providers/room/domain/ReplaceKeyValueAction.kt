/*
 * Writes one named value, together with its timestamp, into the trigger database's scenario table.
 * It does this by building a single ScenarioModel row and passing it to the DAO's replace call.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase
import com.brabelia.mobilesdk.database.providers.room.model.ScenarioModel

internal class ReplaceKeyValueAction(
    private val name: String,
    private val timestamp: Long,
    private val value: String
): (RoomTriggerDatabase) -> Unit {
    override fun invoke(database: RoomTriggerDatabase) = with(database) {
        scenarioDao.replace(ScenarioModel(name, timestamp, value))
    }
}
