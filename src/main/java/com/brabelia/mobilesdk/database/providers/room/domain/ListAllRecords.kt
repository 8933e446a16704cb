/*
 * Lists the survey rows the survey DAO returns for the false flag and converts each through
 * RoomSurveyDb.toSurvey with the supplied mapper, keeping the DAO's order.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.externals.Survey
import com.brabelia.mobilesdk.database.providers.room.RoomCoreDatabase

internal class ListAllRecords(
    private val mapper: RoomSurveyDb
) : (RoomCoreDatabase) -> List<Survey>
{
    override fun invoke(database: RoomCoreDatabase): List<Survey> =
        database.surveyDao
            .get(false)
            .map{ RoomSurveyDb.toSurvey(mapper, it) }
}
