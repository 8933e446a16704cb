/*
 * Implements survey storage through the execute method of RoomDatabaseRepository. Each public
 * method wraps its arguments in a command object and returns the command's result, cast to the
 * declared type for reads. Single surveys are addressed by server id and survey id, while the list
 * reads take no arguments. The companion helper converts a stored RoomSurveyModel into a Survey
 * and decodes its languages column from JSON.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.core.exceptions.SdkException
import com.brabelia.mobilesdk.core.framework.GsonProvider
import com.brabelia.mobilesdk.database.domain.SurveyDb
import com.brabelia.mobilesdk.database.externals.Survey
import com.brabelia.mobilesdk.database.providers.room.RoomDbProvider
import com.brabelia.mobilesdk.database.providers.room.model.RoomSurveyModel
import com.brabelia.mobilesdk.surveyengine.packages.ConfigsInfo

class RoomSurveyDb(provider: RoomDbProvider) : RoomDatabaseRepository(provider), SurveyDb {
    @Throws(SdkException::class)
    override fun getSurvey(serverId: String, surveyId: String): Survey? {
        return execute(RecordByKeysLookup(serverId, surveyId, this)) as Survey?
    }

    @Throws(SdkException::class)
    override fun getSurveyList(): List<Survey> {
        return execute(ListAllRecords(this)) as List<Survey>
    }

    @Throws(SdkException::class)
    override fun createOrUpdate(serverId: String, surveyId: String, version: Int, configs: ConfigsInfo, active: Boolean) {
        execute(UpsertSurveyConfigAction(serverId, surveyId, version, configs, active))
    }

    @Throws(SdkException::class)
    override fun deleteSurvey(serverId: String, surveyId: String) {
        // deleteSurvey and cleanupSurvey run different commands for the same key pair, so they
        // cannot stand in for each other.
        execute(SetRespondentFlagAction(serverId, surveyId))
    }

    @Throws(SdkException::class)
    override fun getDeletedSurveyList(): List<Survey> {
        return execute(MapAllCoreEntities(this)) as List<Survey>
    }

    @Throws(SdkException::class)
    override fun cleanupSurvey(serverId: String, surveyId: String) {
        execute(DeleteSurveyAction(serverId, surveyId))
    }

    companion object {
        /**
         * Helper for converting DB-entity to Survey
         */
        fun toSurvey(db: RoomSurveyDb, n: RoomSurveyModel): Survey {
            // The type token from SurveyLanguageListType gives Gson the generic list type, which a
            // plain class literal cannot carry because of type erasure. The !! throws if the token
            // has no type.
            val languagesType = SurveyLanguageListType().type

            return Survey(
                n.serverId,
                n.surveyId,
                n.name,
                n.description,
                n.companyId,
                n.packageVersion,
                GsonProvider.gson.fromJson(n.languages, languagesType!!),
                n.deleted
            )
        }
    }
}
