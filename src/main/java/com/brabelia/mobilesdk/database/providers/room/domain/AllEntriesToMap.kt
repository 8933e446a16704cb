/*
 * Reads every custom-data row of a response database into a key-to-value map, and toMap keeps the
 * last pair for a repeated key.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.providers.room.RoomResponseDatabase

object AllEntriesToMap: (RoomResponseDatabase) -> Map<String, String> {
    override fun invoke(db: RoomResponseDatabase): Map<String, String> {
        return db.customDataDao.getAll()
            .map { it.key to it.value }
            .toMap()
    }
}
