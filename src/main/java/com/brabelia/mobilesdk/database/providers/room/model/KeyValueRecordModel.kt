/*
 * Holds a key and an optional value; instances compare by identity, not content.
 */
package com.brabelia.mobilesdk.database.providers.room.model

class KeyValueRecordModel(
    val key: String,
    val value: String?
) {
    companion object {
        const val TABLE_NAME = "responses"
        const val COLUMN_KEY = "key"
    }
}
