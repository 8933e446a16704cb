/*
 * Fetches the respondents returned by respondentDao.getAll(true) and converts each to a
 * SurveyRespondent with RoomRespondentDb.toRespondent; an empty result gives an empty list.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.externals.SurveyRespondent
import com.brabelia.mobilesdk.database.providers.room.RoomSurveyDatabase

internal class MapAllRespondents(val mapper: RoomRespondentDb) : Function1<RoomSurveyDatabase, List<SurveyRespondent>> {
    override fun invoke(db: RoomSurveyDatabase): List<SurveyRespondent> {
        return db.respondentDao.getAll(true).map{ RoomRespondentDb.toRespondent(mapper, it) }
    }
}
