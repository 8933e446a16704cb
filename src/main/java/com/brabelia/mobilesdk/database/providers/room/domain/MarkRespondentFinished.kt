/*
 * Looks up a respondent by guid, sets upload status 1, stamps the current time as its last upload
 * time and saves it; an unknown guid yields null.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.providers.room.RoomSurveyDatabase
import java.util.Date

internal class MarkRespondentFinished(
    private val guid: String
) : (RoomSurveyDatabase) -> Unit?
{
    override fun invoke(database: RoomSurveyDatabase) =
        database.respondentDao.get(guid, false)
            ?.let { r ->
                r.uploadStatus = 1
                r.lastUploadTime = Date()
                database.respondentDao.update(r)
            }
}
