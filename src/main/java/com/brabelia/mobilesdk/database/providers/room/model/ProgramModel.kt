/*
 * Describes one program keyed by programKey, with a started flag, a published version and URL text
 * that can all change after construction.
 */
package com.brabelia.mobilesdk.database.providers.room.model

data class ProgramModel(
    val programKey: String,
    var started: Boolean,
    var publishedVersion: Long,
    var programUrls: String
) {
    /**
     * Lists all four fields under the Room-prefixed name.
     */
    override fun toString(): String {
        return "RoomProgramModel(" +
                "programKey=$programKey, " +
                "started=$started, " +
                "publishedVersion=$publishedVersion, " +
                "programUrls=$programUrls" +
                ")"
    }

    companion object {
        const val TABLE_NAME = "programs"
        const val COLUMN_PROGRAM_KEY = "programKey"
    }
}
