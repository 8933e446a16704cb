/*
 * Fetches the custom-data entry for the given key from a response database, and the result may be
 * null.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.providers.room.RoomResponseDatabase

class KeyedLookup(val key: String) : (RoomResponseDatabase) -> Any? {
    override fun invoke(db: RoomResponseDatabase): Any? {
        return db.customDataDao.get(key)
    }
}
