/*
 * Implements scenario storage on the per-server trigger database. Every method passes its
 * arguments as a command object to withTriggerDatabase, so the work runs in one transaction on the
 * database for serverId, which is opened or reused through the provider registry. surveyId, sscId
 * and programKey only reach the commands and play no part in choosing the database.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.core.exceptions.SdkException
import com.brabelia.mobilesdk.database.domain.ScenarioDb
import com.brabelia.mobilesdk.database.externals.Scenario
import com.brabelia.mobilesdk.database.externals.ScenarioCounter
import com.brabelia.mobilesdk.database.providers.room.RoomDbProvider

class RoomScenarioDb(provider: RoomDbProvider) : RoomDomainBase(provider), ScenarioDb {
    @Throws(SdkException::class)
    override fun getCounters(serverId: String, sscId: Long, surveyId: String): ScenarioCounter {
        // No cast is needed here, because the query's own result type makes the generic T resolve
        // to ScenarioCounter.
        return withTriggerDatabase(serverId, GetScenarioCounterQuery(sscId, surveyId)) 
    }

    @Throws(SdkException::class)
    override fun getScenarios(serverId: String, programKey: String): List<Scenario> {
        return withTriggerDatabase(serverId, GetScenariosBySurvey(programKey)) as List<Scenario>
    }

    @Throws(SdkException::class)
    override fun createOrUpdate(serverId: String, programKey: String, version: Long, script: String) {
        withTriggerDatabase(serverId, ReplaceKeyValueAction(programKey, version, script))
    }

    @Throws(SdkException::class)
    override fun createOrUpdateCounter(
        serverId: String,
        sscId: Long,
        surveyId: String,
        triggerStart: Long,
        triggerEnd: Long,
        onRunStart: Long,
        onRunEnd: Long
    ) {
        // All six timing values go into one command, so they are written inside the same
        // transaction.
        withTriggerDatabase(
            serverId,
            ReplaceSurveyTimingAction(sscId, surveyId, triggerStart, triggerEnd, onRunStart, onRunEnd)
        )
    }

    @Throws(SdkException::class)
    override fun deleteScenarios(serverId: String, programKey: String) {
        withTriggerDatabase(serverId, DeleteScenariosAction(programKey))
    }
}
