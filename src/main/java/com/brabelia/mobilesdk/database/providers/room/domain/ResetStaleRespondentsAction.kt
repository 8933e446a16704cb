package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.providers.room.RoomSurveyDatabase
import java.util.Calendar
import java.util.Date

/**
 * Resets respondents eligible for an in-progress reset (status 1, older than five minutes)
 * back to status 0.
 */
internal object ResetStaleRespondentsAction : Function1<RoomSurveyDatabase, Unit> {
    override fun invoke(db: RoomSurveyDatabase) {
        val m = db.respondentDao
        val now = Date()
        val cal = Calendar.getInstance()
        cal.time = now
        // Called at 10:07, the threshold is 10:02.
        cal.add(Calendar.MINUTE, -5)
        val staleThreshold = cal.time
        for (resp in m.getResetInProgressEligible(1, staleThreshold)) {
            // Each row is reset with its own update. An empty result writes nothing.
            resp.uploadStatus = 0
            m.update(resp)
        }
    }
}
