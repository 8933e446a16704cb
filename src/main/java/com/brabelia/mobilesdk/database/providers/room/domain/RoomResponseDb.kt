/*
 * Serves the stored data for one respondent of one survey on a server. Each method opens the
 * matching response database through withResponseDatabase. It then hands that database either an
 * inline block or a mapper, saver or replacer object that does the work. Reads return maps from
 * key to value. Updates pass the incoming maps, and for two of them this instance, to the action
 * objects.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.domain.ResponseDb
import com.brabelia.mobilesdk.database.providers.room.RoomDbProvider

internal class RoomResponseDb(
    provider: RoomDbProvider
): ResponseDatabaseRunner(provider), ResponseDb {

    // Collects the keys of the given map in iteration order
    fun keysOf(map: Map<String, *>): List<String> = map.map { it.key }

    override fun getCustomData(
        serverId: String,
        surveyId: String,
        respondentGuid: String,
        key: String
    ): String? {
        return withResponseDatabase(serverId, surveyId, respondentGuid) {
            // The block's nullable result is passed straight back to the caller.
            it.customDataDao.get(key)
        }
    }

    override fun getCustomData(
        serverId: String,
        surveyId: String,
        respondentGuid: String
    ): Map<String, String> {
        return withResponseDatabase(serverId, surveyId, respondentGuid) {
            // LinkedHashMap keeps the DAO's row order; if two rows share a key, the later value
            // wins.
            val customData = LinkedHashMap<String, String>()
            it.customDataDao.getAll().forEach { obj ->
                customData[obj.key] = obj.value
            }
            customData
        } as Map<String, String>
    }

    override fun getRespondentValue(
        serverId: String,
        surveyId: String,
        respondentGuid: String
    ): Map<String, String> {
        // RespondentValuesMapper builds the map from the opened database, and the result is cast
        // to the string map the interface returns.
        return withResponseDatabase(serverId, surveyId, respondentGuid,
            RespondentValuesMapper) as Map<String, String>
    }

    override fun getResponse(
        serverId: String,
        surveyId: String,
        respondentGuid: String
    ): Map<String, String> {
        // ResponseMapper reads the responses, and the result is cast to the interface's map type.
        return withResponseDatabase(serverId, surveyId, respondentGuid,
            ResponseMapper) as Map<String, String>
    }

    override fun getResponseControl(
        serverId: String,
        surveyId: String,
        respondentGuid: String
    ): Map<String, String> {
        // ResponseControlMapper reads the control entries, and the result is cast the same way as
        // the other mapped reads.
        return withResponseDatabase(serverId, surveyId, respondentGuid,
            ResponseControlMapper) as Map<String, String>
    }

    override fun updateCustomData(
        serverId: String,
        surveyId: String,
        respondentGuid: String,
        customData: Map<String, String>
    ) {
        // CustomDataSaver carries the map and writes it once the respondent's database is opened.
        withResponseDatabase(serverId, surveyId, respondentGuid, CustomDataSaver(customData))
    }

    override fun updateRespondentValue(
        serverId: String,
        surveyId: String,
        respondentGuid: String,
        respondentValue: Map<String, String?>
    ) {
        // The replacer receives this instance and the values map, whose values may be null for
        // each key.
        withResponseDatabase(
            serverId, surveyId, respondentGuid,
            RespondentValuesReplacer(this, respondentValue)
        )
    }

    override fun updateResponse(
        serverId: String,
        surveyId: String,
        respondentGuid: String,
        responseControl: Map<String, String?>,
        response: Map<String, String?>
    ) {
        // Both maps go to one action, so control and response entries are written within a single
        // withResponseDatabase call.
        withResponseDatabase(
            serverId, surveyId, respondentGuid,
            ReplaceResponsesAction(this, responseControl, response)
        )
    }
}
