/*
 * Sets a respondent's upload status back to 0 and saves it, leaving its retry count and upload
 * times as they were; null when the guid matches no respondent.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.providers.room.RoomSurveyDatabase

internal class ResetRespondentStatus(
    private val guid: String
) : (RoomSurveyDatabase) -> Unit?
{
    override fun invoke(database: RoomSurveyDatabase) =
        database.respondentDao.get(guid, false)
            ?.let { r ->
                r.uploadStatus = 0
                database.respondentDao.update(r)
            }
}
