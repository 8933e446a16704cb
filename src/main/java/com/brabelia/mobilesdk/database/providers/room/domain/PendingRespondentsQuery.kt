/*
 * Lists the respondents that the DAO reports as pending and converts each to a SurveyRespondent
 * with the given mapper.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.externals.SurveyRespondent

import com.brabelia.mobilesdk.database.providers.room.RoomSurveyDatabase
import java.util.Date

internal class PendingRespondentsQuery(val mapper: RoomRespondentDb) : Function1<RoomSurveyDatabase, List<SurveyRespondent>> {

    override fun invoke(db: RoomSurveyDatabase): List<SurveyRespondent> {
        val dao = db.respondentDao
        // Date() is taken on every invocation, so the time bound passed to getPending moves
        // forward with each call.
        val list = dao.getPending(
            false, 0, 2, mapper.version, Date())

        return list.map { RoomRespondentDb.toRespondent(mapper, it) }
    }

}
