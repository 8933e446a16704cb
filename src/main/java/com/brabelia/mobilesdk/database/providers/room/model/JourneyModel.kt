/*
 * Describes one stored journey record with its upload bookkeeping: status, last and next upload
 * times, retry count and deleted flag, all mutable. markDeleted only flips the flag in memory. The
 * companion gives the table name and the columns for lookup, deletion, scheduling, retries and
 * status.
 */
package com.brabelia.mobilesdk.database.providers.room.model

import java.util.Date

data class JourneyModel(
    val guid: String,
    val serverId: String,
    val hubId: Long,
    val customTable: String,
    val value: String,
    var uploadStatus: Int,
    var lastUploadTime: Date,
    var nextUploadTime: Date,
    var uploadRetry: Int,
    var deleted: Boolean
) {
    /**
     * Only changes this instance; calling it again has no further effect.
     */
    fun markDeleted() {
        deleted = true
    }

    override fun toString(): String {
        return "RoomJourneyModel(" +
                "guid=$guid, " +
                "serverId=$serverId, " +
                "hubId=$hubId, " +
                "customTable=$customTable, " +
                "value=$value, " +
                "uploadStatus=$uploadStatus, " +
                "lastUploadTime=$lastUploadTime, " +
                "nextUploadTime=$nextUploadTime, " +
                "uploadRetry=$uploadRetry, " +
                "deleted=$deleted" +
                ")"
    }

    companion object {
        const val TABLE_NAME = "journey"
        const val COLUMN_GUID = "guid"
        const val COLUMN_DELETED = "deleted"
        const val COLUMN_NEXT_UPLOAD = "nextUploadTime"
        const val COLUMN_RETRY_COUNT = "uploadRetry"
        const val COLUMN_UPLOAD_STATUS = "uploadStatus"
    }
}
