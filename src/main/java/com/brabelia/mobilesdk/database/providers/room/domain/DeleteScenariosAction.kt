/*
 * Deletes every scenario stored for one server, together with its counter rows.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase

internal class DeleteScenariosAction(val serverId: String) : Function1<RoomTriggerDatabase, Unit> {

    override fun invoke(db: RoomTriggerDatabase) {

        val triggerDao = db.scenarioDao
        val  scenariosList = triggerDao.getAll(serverId)

        val counterDao = db.scenarioCounterDao
        // For each scenario, its counters are deleted before the scenario itself, so no counter
        // from this pass outlives its scenario.
        for(trigger in scenariosList) {
            val counters = counterDao.get(trigger.scenarioId)
            for (count in counters){
                counterDao.delete(count)
            }
            triggerDao.delete(trigger)
        }
    }

}
