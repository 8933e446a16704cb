package com.brabelia.mobilesdk.database.externals

/**
 * A journey in progress, kept so it survives restarts; events and journeyEvents hold JSON.
 */
data class ActiveJourney(
    val guid: String,
    val customTableName: String,
    val journeyName: String,
    val events: String,
    val journeyEvents: String
)
