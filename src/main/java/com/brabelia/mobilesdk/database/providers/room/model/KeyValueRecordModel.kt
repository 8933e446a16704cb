package com.brabelia.mobilesdk.database.providers.room.model

/**
 * Reference equality only; a null value is allowed, a null key is not.
 */
class KeyValueRecordModel(
    val key: String,
    val value: String?
)
