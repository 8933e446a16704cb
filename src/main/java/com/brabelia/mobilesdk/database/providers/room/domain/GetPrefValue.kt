/*
 * Looks up one preference value by key in the core database, returning null when no row exists.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.providers.room.RoomCoreDatabase

internal class GetPrefValue(
    private val key: String
) : (RoomCoreDatabase) -> String?
{
    override fun invoke(database: RoomCoreDatabase): String? =
        database.prefDao.get(key)
}
