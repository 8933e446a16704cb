/*
 * Loads one respondent by guid and converts it to a SurveyRespondent through
 * RoomRespondentDb.toRespondent with the given mapper; it returns null when no row matches.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.externals.SurveyRespondent
import com.brabelia.mobilesdk.database.providers.room.RoomSurveyDatabase

internal class GetRespondentQuery(val guid: String, val mapper: RoomRespondentDb) : Function1<RoomSurveyDatabase, SurveyRespondent?> {

    override fun invoke(db: RoomSurveyDatabase): SurveyRespondent? {
        return db.respondentDao.get(guid, false)?.let{ RoomRespondentDb.toRespondent(mapper, it) }
    }
}
