/*
 * Saves a survey's package config into the core database. The language list is serialized to JSON
 * once. An existing row for the server and survey id is then updated in place; if no row is found,
 * a new one is inserted.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.core.framework.GsonProvider
import com.brabelia.mobilesdk.database.providers.room.RoomCoreDatabase
import com.brabelia.mobilesdk.database.providers.room.model.RoomSurveyModel
import com.brabelia.mobilesdk.surveyengine.packages.ConfigsInfo

internal class UpsertSurveyConfigAction(
    private val serverId: String,
    private val surveyId: String,
    private val state: Int,
    private val configs: ConfigsInfo,
    private val active: Boolean
): (RoomCoreDatabase) -> Unit {
    override fun invoke(database: RoomCoreDatabase) = with(database) {
        val languageList = GsonProvider.gson.toJson(configs.toSurveyLanguages())

        surveyDao.get(serverId, surveyId)?.apply {
            packageVersion = state
            name = configs.name
            description = configs.description
            companyId = configs.companyId
            languages = languageList
            deleted = active

            surveyDao.update(this)
        } ?: run {
            surveyDao.insert(RoomSurveyModel(serverId, surveyId, configs.name, configs.description, configs.companyId, state, languageList))
        }
        // Ending the block with Unit makes invoke return Unit rather than the model from apply or
        // the result of the insert.
        Unit
    }
}
