package com.brabelia.mobilesdk.database.externals

/**
 * A stored trigger program of one server; isStarted tells whether its scenarios run on events.
 */
data class Program(
    val journeyId: String,
    val programKey: String,
    val isStarted: Boolean,
    val publishedVersion: Long,
    val urls: ProgramUrl
)
