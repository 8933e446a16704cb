/*
 * Declares storage of Survey records per server and survey id. Each record holds a package
 * version, ConfigsInfo and a deleted flag.
 */
package com.brabelia.mobilesdk.database.domain

import com.brabelia.mobilesdk.core.exceptions.DatabaseException
import com.brabelia.mobilesdk.database.externals.Survey
import com.brabelia.mobilesdk.surveyengine.packages.ConfigsInfo

interface SurveyDb {
    /**
     * The two list calls take no server id, so they span all servers.
     */
    @Throws(DatabaseException::class)
    fun getSurveyList(): List<Survey>

    @Throws(DatabaseException::class)
    fun getDeletedSurveyList(): List<Survey>

    @Throws(DatabaseException::class)
    fun getSurvey(
        serverId: String,
        surveyId: String,
    ): Survey?

    @Throws(DatabaseException::class)
    fun createOrUpdate(
        serverId: String,
        surveyId: String,
        packageVersion: Int,
        configs: ConfigsInfo,
        deleted: Boolean,
    )

    /**
     * deleteSurvey and cleanupSurvey are separate calls with the same arguments, apart from the
     * deleted flag that createOrUpdate sets.
     */
    @Throws(DatabaseException::class)
    fun deleteSurvey(
        serverId: String,
        surveyId: String,
    )

    @Throws(DatabaseException::class)
    fun cleanupSurvey(
        serverId: String,
        surveyId: String,
    )
}
