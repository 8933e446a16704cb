/*
 * Uploads one journey's records as a single row to the journey's hub and custom table, and returns
 * the server response wrapped in a SyncResult.
 */
package com.brabelia.mobilesdk.sync.domain

import com.brabelia.mobilesdk.database.externals.Journey
import com.brabelia.mobilesdk.sync.payloads.JourneyLogsUploadPayload

internal suspend fun ProgramSyncService.uploadJourneyLogs(
    journey: Journey,
    userId: String
): SyncResult {
    val logs = journey.records.values
    val userCodes = journey.records.keys.toList()
    // Keys and values come from the same map, so the field names and the values line up by
    // position.
    val clientDateTime = logs.map { it.toString() }

    val payload = JourneyLogsUploadPayload(
        fieldNames = userCodes,
        records = arrayListOf(clientDateTime)
    )

    val response = requestProvider.uploadJourneyLog(
        serverId = userId,
        hubId = journey.hubId,
        tableName = journey.customTableName,
        payload = payload
    )

    return SyncResult(response)
}
