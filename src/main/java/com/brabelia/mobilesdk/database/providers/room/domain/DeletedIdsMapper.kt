/*
 * Returns the guid of each journey row the dao reports as deleted, in the order the dao returns
 * them.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase

internal object DeletedIdsMapper : (RoomTriggerDatabase) -> List<String> {

    override fun invoke(database: RoomTriggerDatabase): List<String> {
        return database.journeyDao.getDeleted().map { it.guid }
    }

}
