/*
 * Ties a scenario id and its script text to a program key. All fields are read-only and compared
 * field by field as a data class.
 */
package com.brabelia.mobilesdk.database.providers.room.model

data class ScenarioModel(
    val programKey: String,
    val scenarioId: Long,
    val script: String
) {
    override fun toString(): String {
        return "RoomScenarioModel(" +
                "programKey=$programKey, " +
                "scenarioId=$scenarioId, " +
                "script=$script" +
                ")"
    }

    companion object {
        const val TABLE_NAME = "scenario"
        const val COLUMN_PROGRAM_KEY = "programKey"
    }
}
