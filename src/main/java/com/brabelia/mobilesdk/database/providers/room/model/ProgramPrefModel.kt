/*
 * Stores one nullable preference value under a key scoped to a program. All fields are read-only,
 * so a changed value needs a new instance, for example via copy.
 */
package com.brabelia.mobilesdk.database.providers.room.model

data class ProgramPrefModel(
    val programKey: String,
    val key: String,
    val value: String?
) {
    override fun toString(): String {
        return "RoomProgramPrefModel(" +
                "programKey=$programKey, " +
                "key=$key, " +
                "value=$value" +
                ")"
    }

    companion object {
        const val TABLE_NAME = "programPref"
        const val COLUMN_PROGRAM_KEY = "programKey"
        const val COLUMN_KEY = "key"
    }
}
