package com.brabelia.mobilesdk.database.providers.room.model

import java.util.Date

/**
 * Plain class, so equality is by reference rather than by field values.
 */
class JourneyUploadModel(
    val guid: String,
    val sid: String,
    var status: String,
    var uploadStatus: Int,
    var lastUploadTime: Date,
    var nextUploadTime: Date,
    var uploadRetry: Int,
    var deleted: Boolean
) {
    fun markDeleted() {
        deleted = true
    }
}
