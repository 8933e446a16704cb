/*
 * Reads all response control rows into a key-to-value map; with duplicate keys the later row wins,
 * and null values are kept.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.providers.room.RoomResponseDatabase

internal object ResponseControlMapper : (RoomResponseDatabase) -> Map<String, String?> {

    override fun invoke(database: RoomResponseDatabase): Map<String, String?> {
        return database.responseDao.getResponseControl().associate { it.key to it.value }
    }

}
