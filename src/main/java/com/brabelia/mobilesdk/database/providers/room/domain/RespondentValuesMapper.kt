/*
 * Reads all stored respondent key/value rows into a map; if two rows share a key, associate keeps
 * the later one.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.providers.room.RoomResponseDatabase

internal object RespondentValuesMapper : (RoomResponseDatabase) -> Map<String, String?> {

    override fun invoke(database: RoomResponseDatabase): Map<String, String?> {
        return database.responseDao.getRespondentValue().associate { it.key to it.value }
    }

}
