/*
 * Replaces stored respondent values by deleting the keys that keysOf derives from the incoming
 * map, then inserting one row per map entry.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.providers.room.RoomResponseDatabase
import com.brabelia.mobilesdk.database.providers.room.model.KeyValueModel

internal class RespondentValuesReplacer(
    private val key: RoomResponseDb,
    private val values: Map<String, String?>,
) : (RoomResponseDatabase) -> Unit {

    override fun invoke(database: RoomResponseDatabase) {
        val dao = database.responseDao
        // Drop the stored entries first, then insert the new values
        val outdatedKeys = key.keysOf(values)
        dao.deleteRespondentValue(outdatedKeys)
        // Entries with a null value are inserted as well, unlike in CustomDataSaver, which skips
        // them.
        values.forEach { (k, v) -> dao.insertRespondentValue(KeyValueModel(k, v)) }
    }

}
