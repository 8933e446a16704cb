/*
 * Reads one preference value from the core database, creating it from a default the first time the
 * key is missing.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.providers.room.RoomCoreDatabase
import com.brabelia.mobilesdk.database.providers.room.model.PrefEntity

internal class GetOrCreatePref(
    private val key: String,
    private val defaultValue: String
) : (RoomCoreDatabase) -> String
{
    override fun invoke(database: RoomCoreDatabase): String {
        var value = database.prefDao.get(key)
        // Only null triggers the write, so a stored empty string is returned unchanged and never
        // replaced by the default.
        if (value == null) {
            database.prefDao.replace(PrefEntity(key, defaultValue))
            value = defaultValue
        }
        return value
    }
}
