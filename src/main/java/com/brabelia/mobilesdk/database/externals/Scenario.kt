package com.brabelia.mobilesdk.database.externals

/**
 * One trigger scenario of a program: its id and the JavaScript it runs.
 */
data class Scenario(
    val scenarioId: Long,
    val script: String
)
