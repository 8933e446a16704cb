/*
 * Holds one key and a nullable value, compared by identity as a plain class.
 */
package com.brabelia.mobilesdk.database.providers.room.model

class KeyValueModel (
    val key: String,
    val value: String?
) {
    companion object {
        const val TABLE_NAME = "respondentValues"
        const val COLUMN_KEY = "key"
    }
}
