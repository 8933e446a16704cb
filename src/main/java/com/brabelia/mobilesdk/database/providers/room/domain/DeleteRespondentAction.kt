/*
 * Deletes the respondent row for the given GUID from a survey database when the lookup finds one;
 * when it finds none, nothing is deleted and null is returned.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.providers.room.RoomSurveyDatabase

internal class DeleteRespondentAction(
    private val respondentGuid: String
) : (RoomSurveyDatabase) -> Unit? {
    override fun invoke(database: RoomSurveyDatabase) = with(database) {
        respondentDao.get(respondentGuid, true)?.let {
            respondentDao.delete(it)
        }
    }
}
