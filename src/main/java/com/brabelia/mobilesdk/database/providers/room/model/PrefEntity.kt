package com.brabelia.mobilesdk.database.providers.room.model

/**
 * One row of the core database's prefs table; key is the primary key and value is never null.
 */
data class PrefEntity(
    val key: String,
    val value: String
) {
    companion object {
        const val TABLE_NAME = "prefs"
        const val COLUMN_KEY = "key"
        const val COLUMN_VALUE = "value"
    }
}
