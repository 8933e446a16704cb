/*
 * Carries upload state for one record with the same retry, scheduling and deleted fields as the
 * journey model, plus a string status beside the numeric one.
 */
package com.brabelia.mobilesdk.database.providers.room.model

import java.util.Date

/**
 * A plain class, so two instances with equal fields are still not equal.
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

    companion object {
        const val TABLE_NAME = "respondents"
        const val COLUMN_RESPONDENT_ID = "guid"
        const val COLUMN_DELETED = "deleted"
        const val COLUMN_NEXT_UPLOAD = "nextUploadTime"
        const val COLUMN_RETRY_COUNT = "uploadRetry"
        const val COLUMN_UPLOAD_STATUS = "uploadStatus"
    }
}
