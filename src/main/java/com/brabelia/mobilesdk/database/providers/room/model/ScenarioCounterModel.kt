/*
 * Holds hourly, daily, weekly and total counts for one scenario along with a string value. The
 * fields are read-only, so raising a count means building a new instance, for example with copy.
 */
package com.brabelia.mobilesdk.database.providers.room.model

data class ScenarioCounterModel(
    val scenarioId: Long,
    val value: String,
    val currentHourCount: Long,
    val currentDayCount: Long,
    val currentWeekCount: Long,
    val totalCount: Long
) {
    /**
     * Prints every field, counts included, in declaration order.
     */
    override fun toString(): String {
        return "RoomScenarioCounterModel(" +
                "scenarioId=$scenarioId, " +
                "value=$value, " +
                "currentHourCount=$currentHourCount, " +
                "currentDayCount=$currentDayCount, " +
                "currentWeekCount=$currentWeekCount, " +
                "totalCount=$totalCount" +
                ")"
    }

    companion object {
        const val TABLE_NAME = "scenarioCounter"
        const val COLUMN_SCENARIO_ID = "scenarioId"
        const val COLUMN_SURVEY_ID = "surveyId"
    }
}
