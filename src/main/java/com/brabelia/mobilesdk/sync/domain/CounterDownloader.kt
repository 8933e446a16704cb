/*
 * Downloads scenario completion counters for one survey and stores them in the local database. It
 * reads the counters URL from the locally stored program, refreshing the program from the server
 * when that URL is empty. It then fetches the counters, parses them as an array and upserts each
 * one through the scenario module. The raw response is returned in a SyncResult.
 */
package com.brabelia.mobilesdk.sync.domain

import com.brabelia.mobilesdk.core.exceptions.SdkException
import com.brabelia.mobilesdk.database.DbContext
import com.brabelia.mobilesdk.sync.responsemodels.ScenarioCounterResponse
import com.brabelia.mobilesdk.utils.joinWithSpace

internal class CounterDownloader(
    private val loader: ProgramSyncService,
    private val serverKey: String,
    private val surveyId: String
) {

    suspend fun download(): SyncResult {
        val dbContext = DbContext.instance
        if (dbContext == null) {
            throw Exception(joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure."))
        }

        val program = dbContext.module.program.getProgram(serverKey, surveyId)
            ?: throw SdkException("Failed to download counters. To download counters, program must be downloaded locally first. Please first call download programs.")

        val programUrl = program.urls
        var countersUrl = programUrl.counterUrl
        if (countersUrl.isEmpty()) {
            val programPayload = loader.fetchProgramPayload(serverKey, surveyId)
            val programResponse =
                loader.fetchAndStoreProgram(programPayload.programUrl, serverKey, surveyId)
            countersUrl = programResponse.countersUrl
        }

        val requestService = loader.requestProvider
        val response = requestService.getCounters(countersUrl)

        // An empty JSON array leads to no database writes, but the response is still returned.
        val scenarioCounters = response.toJson(Array<ScenarioCounterResponse>::class.java)

        for (counter in scenarioCounters) {
            // Counters with a scenarioId of zero or below are skipped and never written.
            if (counter.scenarioId > 0) {
                // DbContext is read again for each counter; if it is gone partway through the
                // loop, counters already written stay stored and the method throws.
                val currentDbContext = DbContext.instance
                if (currentDbContext == null) {
                    throw Exception(joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure."))
                }
                currentDbContext.module.scenario.createOrUpdateCounter(
                    serverKey,
                    counter.scenarioId,
                    counter.surveyId,
                    counter.completesCurrentHour,
                    counter.completesCurrentDay,
                    counter.completesCurrentWeek,
                    counter.completesTotal
                )
            }
        }

        return SyncResult(response)
    }
}
