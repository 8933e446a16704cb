package com.brabelia.mobilesdk.database.providers.room.model

/**
 * One row of the response database's customData table; key is the primary key and value is never
 * null.
 */
data class CustomDataEntity(
    val key: String,
    val value: String
) {
    companion object {
        const val TABLE_NAME = "customData"
        const val COLUMN_KEY = "key"
        const val COLUMN_VALUE = "value"
    }
}
