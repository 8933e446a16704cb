/*
 * Writes each entry of a key/value map that has a non-null value into a response database's custom
 * data table, one row per key.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.providers.room.RoomResponseDatabase
import com.brabelia.mobilesdk.database.providers.room.model.CustomDataEntity

internal class CustomDataSaver(
    private val values: Map<String, String?>,
) : (RoomResponseDatabase) -> Unit {

    override fun invoke(database: RoomResponseDatabase) {
        val dao = database.customDataDao
        // Entries whose value is null are skipped, so any row already stored for that key is left
        // untouched.
        values.forEach { (key, value) ->
            value?.let {
                val entity = CustomDataEntity(
                    key = key,
                    value = it,
                )
                dao.replace(entity)
            }
        }
    }

}
