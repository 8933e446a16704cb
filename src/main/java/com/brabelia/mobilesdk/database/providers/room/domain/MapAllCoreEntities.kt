/*
 * Fetches the surveys that surveyDao.get(true) selects and maps each one to an external Survey
 * with RoomSurveyDb.toSurvey and the given mapper.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.externals.Survey
import com.brabelia.mobilesdk.database.providers.room.RoomCoreDatabase

internal class MapAllCoreEntities(val mapper: RoomSurveyDb) :
    Function1<RoomCoreDatabase, List<Survey>> {

    override fun invoke(db: RoomCoreDatabase): List<Survey> {
        return db.surveyDao.get(true).map{ RoomSurveyDb.toSurvey(mapper, it) }
    }

}
