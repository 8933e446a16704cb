/*
 * A program key and scenario id, written under the capitalized JSON keys ProgramKey and
 * ScenarioId.
 */
package com.brabelia.mobilesdk.sync.payloads

import com.google.gson.annotations.SerializedName

class DigitalFeedbackContextPayload(
    @SerializedName("ProgramKey")
    private val programKey: String,
    @SerializedName("ScenarioId")
    private val scenarioId: Int
)
