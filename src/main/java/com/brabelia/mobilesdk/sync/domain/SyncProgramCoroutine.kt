/*
 * Synchronises one program. It reads the loader payload to get the program URL and version, then
 * downloads and stores the program definition. When the payload version is newer than the locally
 * stored one, it rebuilds the stored scenarios and signals a START trigger. It then stores the
 * downloaded scenario counters. Each database and trigger step looks up its singleton context
 * again and throws if that context is not configured. The returned SyncResult wraps the raw
 * program response, not the parsed one.
 */
package com.brabelia.mobilesdk.sync.domain

import com.brabelia.mobilesdk.TriggerSDK
import com.brabelia.mobilesdk.database.DbContext
import com.brabelia.mobilesdk.database.externals.ProgramUrl
import com.brabelia.mobilesdk.sync.SyncComponent
import com.brabelia.mobilesdk.sync.responsemodels.ProgramResponse
import com.brabelia.mobilesdk.sync.responsemodels.ScenarioCounterResponse
import com.brabelia.mobilesdk.trigger.TriggerAction
import com.brabelia.mobilesdk.trigger.TriggerContext
import com.brabelia.mobilesdk.utils.joinWithSpace

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ProgramSyncService.syncProgram(serverId: String, programKey: String): SyncResult {
    // Supplies programUrl for the download below and programVersion, which is compared against the
    // stored version.
    val payload = fetchProgramPayload(serverId, programKey)

    // Stays 0 when no program is stored yet, so any positive payload version then rebuilds the
    // scenarios.
    var localPublishedVersion = 0L

    (DbContext.instance
        ?: throw Exception(joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure.")))
        .module
        .program
        .getProgram(serverId, programKey)?.let {
            localPublishedVersion = it.publishedVersion
        }

    val apiResponse = requestProvider.getProgram(
        payload.programUrl,
        (SyncComponent.instance
            ?: throw Exception(joinWithSpace("\u2620\ufe0f", "CoreContext is not configured. Please configure.")))
            .let {
                withContext(Dispatchers.IO) { RefreshAuthTokenCoroutine(it.store, serverId).refresh() }
            },
        programKey
    )

    val response = apiResponse.toJson(ProgramResponse::class.java)

    // in test mode the stored program is always treated as outdated
    val serverPublishedVersion =
        if (TriggerSDK.testMode) {
            // Test mode zeroes both the stored version and the compared version, so a payload
            // version of 2 passes the check 2 > 0 on every sync.
            localPublishedVersion = 0L
            0L
        } else
            response.publishedVersion

    (DbContext.instance
        ?: throw Exception(joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure.")))
        .module
        .program
        .createOrUpdate(
            serverId,
            programKey,
            started = false,
            publishedVersion = serverPublishedVersion,
            programUrl = response.run {
                ProgramUrl(countersUrl, cfrUrl)
            }
        )

    // localPublishedVersion was captured before the createOrUpdate above, so this comparison uses
    // the old stored value. For example, stored 3 with payload 4 deletes all scenarios, reinserts
    // them from the response and then triggers START, while payload 3 leaves them untouched.
    if (payload.programVersion > localPublishedVersion) {
        // remove stored scenarios for this program

        (DbContext.instance
            ?: throw Exception(joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure.")))
            .module
            .scenario
            .deleteScenarios(serverId, programKey)

        // update scenarios
        for (scenario in response.scenarios) {
            (DbContext.instance
                ?: throw Exception(joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure.")))
                .module
                .scenario
                .createOrUpdate(
                    serverId,
                    programKey,
                    scenario.id,
                    scenario.script
                )
        }

        // send start already existing scenarios
        (TriggerContext.instance
            ?: throw Exception(joinWithSpace("\u2620\ufe0f", "TriggerContext is not configured. Please configure.")))
            .module
            .trigger
            .handleAction(
                TriggerAction.START,
                serverId,
                programKey
            )
    }

    // download scenario counters
    requestProvider.getCounters(response.countersUrl)
        .toJson(Array<ScenarioCounterResponse>::class.java)
        .forEach {
            // Counters are saved whatever the outcome of the version check, and entries with a
            // scenarioId of 0 or below are skipped.
            if (it.scenarioId > 0) {
                (DbContext.instance
                    ?: throw Exception(joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure.")))
                    .module
                    .scenario
                    .createOrUpdateCounter(
                        serverId,
                        it.scenarioId,
                        it.surveyId,
                        it.completesCurrentHour,
                        it.completesCurrentDay,
                        it.completesCurrentWeek,
                        it.completesTotal
                    )
            }
        }
    return SyncResult(apiResponse)
}
