/*
 * Marks the respondent with the given guid deleted and saves it; the result is null when no row
 * matches and Unit otherwise.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.providers.room.RoomSurveyDatabase

internal class CompleteRespondentAction(val guid: String)  : Function1<RoomSurveyDatabase, Unit?> {
    override fun invoke(db: RoomSurveyDatabase): Unit? {
        val m = db.respondentDao

        val sub = m.get(guid, false)
        return sub?.run {
            markDeleted()
            m.update(this)
        }
    }


}
