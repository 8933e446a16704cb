/*
 * Looks up the journey row by guid and, if it is found, sets upload status 3, marks it deleted and
 * writes it back; a missing row is ignored.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase

internal class CompleteJourneySuccessAction(val guid: String) :
    Function1<RoomTriggerDatabase, Unit> {
    override fun invoke(db: RoomTriggerDatabase) {
        val m = db.journeyDao

        val sub = m.get(guid, false)
        if (sub != null) {
            sub.uploadStatus = 3
            sub.markDeleted()
            m.update(sub)
        }
    }
}
