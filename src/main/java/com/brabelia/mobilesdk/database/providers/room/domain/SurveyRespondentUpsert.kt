/*
 * Makes sure a respondent row exists for a server. A row found by server id is written back as
 * read; otherwise a new row is inserted with status "incomplete" and default values.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.providers.room.RoomSurveyDatabase
import com.brabelia.mobilesdk.database.providers.room.model.JourneyUploadModel
import java.util.Calendar
import java.util.Date

internal class SurveyRespondentUpsert(val serverId: String, val guid: String) :
    Function1<RoomSurveyDatabase, Unit> {
    override fun invoke(db: RoomSurveyDatabase) {
        val m = db.respondentDao
        val insert: JourneyUploadModel? = m.get(serverId)

        if (insert != null) {
            // The update changes no field here and rewrites the row exactly as it was read.
            m.update(insert)
        } else {
            // Both timestamps start ten years in the past
            val firstCal = Calendar.getInstance()
            firstCal.time = Date()
            firstCal.add(Calendar.YEAR, -10)
            val secondCal = Calendar.getInstance()
            secondCal.time = Date()
            secondCal.add(Calendar.YEAR, -10)
            // The guid is used only for a new row; when a row already exists, its stored guid is
            // kept. The other new fields start at -1, 0 and false.
            m.insert(
                JourneyUploadModel(serverId, guid, "incomplete", -1, firstCal.time, secondCal.time, 0, false)
            )
        }

    }
}
