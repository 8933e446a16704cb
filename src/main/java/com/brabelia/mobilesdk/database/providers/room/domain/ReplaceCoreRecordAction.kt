/*
 * Replaces the core preference record with a PrefEntity built from the server id and guid; its
 * function type matches the block that RoomDatabaseRepository.execute accepts.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.providers.room.RoomCoreDatabase
import com.brabelia.mobilesdk.database.providers.room.model.PrefEntity

internal class ReplaceCoreRecordAction(val serverId: String, val guid: String) : (RoomCoreDatabase) -> Unit  {

    override fun invoke(db: RoomCoreDatabase) {
        db.prefDao.replace(PrefEntity(serverId, guid))
    }
}
