/*
 * Looks up the survey by server id and guid, sets its deleted flag and saves it; it returns null
 * when no survey matches.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.providers.room.RoomCoreDatabase

internal class  SetRespondentFlagAction(val serverId: String, val guid: String) :
    Function1<RoomCoreDatabase, Unit?> {

    override fun invoke(db: RoomCoreDatabase): Unit? {
        val m = db.surveyDao
        return m.get(serverId, guid)?.run {
            deleted = true
            m.update(this)
        }
    }
}
