package com.brabelia.mobilesdk.database.externals

/**
 * How often a scenario has shown a survey: in the current hour, day and week, and in total.
 */
data class ScenarioCounter(
    val currentHourCount: Long,
    val currentDayCount: Long,
    val currentWeekCount: Long,
    val totalCount: Long
)
