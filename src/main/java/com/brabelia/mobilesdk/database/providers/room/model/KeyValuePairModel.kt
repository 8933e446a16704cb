/*
 * Pairs a key with a nullable value; equality is identity, since this is not a data class.
 */
package com.brabelia.mobilesdk.database.providers.room.model

class KeyValuePairModel(
    val key: String,
    val value: String?
) {
    companion object {
        const val TABLE_NAME = "responseControls"
        const val COLUMN_KEY = "key"
    }
}
