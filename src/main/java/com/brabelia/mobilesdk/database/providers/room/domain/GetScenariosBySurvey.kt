/*
 * Loads every scenario row the scenario DAO returns for one survey id and copies each row's id and
 * script into a Scenario.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.externals.Scenario
import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase

internal class GetScenariosBySurvey(
    private val surveyId: String
) : (RoomTriggerDatabase) -> List<Scenario>
{
    override fun invoke(database: RoomTriggerDatabase) =
        database.scenarioDao.getAll(surveyId).map { e -> Scenario(e.scenarioId, e.script) }
}
