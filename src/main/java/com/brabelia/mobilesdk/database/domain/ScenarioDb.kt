/*
 * Declares per-server storage of scenario scripts grouped by program key. It also holds counters
 * kept per scenario id and survey id.
 */
package com.brabelia.mobilesdk.database.domain

import com.brabelia.mobilesdk.core.exceptions.DatabaseException
import com.brabelia.mobilesdk.database.externals.Scenario
import com.brabelia.mobilesdk.database.externals.ScenarioCounter

interface ScenarioDb {
    @Throws(DatabaseException::class)
    fun createOrUpdate(serverId: String, programKey: String, scenarioId: Long, script: String)
    @Throws(DatabaseException::class)
    fun deleteScenarios(serverId: String, programKey: String)
    @Throws(DatabaseException::class)
    fun getScenarios(serverId: String, programKey: String): List<Scenario>
    /**
     * The hour, day, week and total counts are written together in one call. getCounters returns a
     * non-null ScenarioCounter for the same server, scenario and survey triple.
     */
    @Throws(DatabaseException::class)
    fun createOrUpdateCounter(
        serverId: String,
        scenarioId: Long,
        surveyId: String,
        currentHourCount: Long,
        currentDayCount: Long,
        currentWeekCount: Long,
        totalCount: Long
    )
    @Throws(DatabaseException::class)
    fun getCounters(
        serverId: String,
        scenarioId: Long,
        surveyId: String
    ): ScenarioCounter
}
