/*
 * Looks up a respondent by guid, sets its upload status to 3, calls markDeleted on it and saves
 * it; an unknown guid yields null and writes nothing.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.providers.room.RoomSurveyDatabase

internal class MarkRespondentAborted(
    private val guid: String
) : (RoomSurveyDatabase) -> Unit?
{
    override fun invoke(database: RoomSurveyDatabase) =
        database.respondentDao.get(guid, false)
            ?.let { r ->
                r.uploadStatus = 3
                r.markDeleted()
                database.respondentDao.update(r)
            }
}
