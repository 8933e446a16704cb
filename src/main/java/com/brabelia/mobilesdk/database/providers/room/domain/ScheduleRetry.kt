/*
 * Records a failed upload for a respondent: it sets upload status 2, counts the retry, pushes the
 * next upload time further out with each retry and saves the row; an unknown guid yields null.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.providers.room.RoomSurveyDatabase
import java.util.Calendar
import java.util.Date

internal class ScheduleRetry(
    private val guid: String
): (RoomSurveyDatabase) -> Unit?
{
    override fun invoke(database: RoomSurveyDatabase) =
        database.respondentDao.get(guid, false)
            ?.let { r ->
                r.uploadStatus = 2
                r.uploadRetry += 1

                // Next attempt waits two minutes per retry made so far
                val now = Date()
                // Computed after the increment, so the first retry waits 2 minutes and the third
                // waits 6.
                val interval = r.uploadRetry * 2
                r.nextUploadTime = Calendar.getInstance().apply {
                    time = now
                    add(Calendar.MINUTE, interval)
                }.time

                database.respondentDao.update(r)
            }
}
