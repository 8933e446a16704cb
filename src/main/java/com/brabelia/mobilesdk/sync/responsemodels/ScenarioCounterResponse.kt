/*
 * Gson-parsed completion counts of one scenario for the current hour, day, week and overall, plus
 * a survey id.
 */
package com.brabelia.mobilesdk.sync.responsemodels

import com.google.gson.annotations.SerializedName

class ScenarioCounterResponse {
    @SerializedName("scenarioId")
    var scenarioId: Long = 0
        private set

    @SerializedName("completesCurrentHour")
    var completesCurrentHour: Long = 0
        private set

    @SerializedName("completesCurrentDay")
    var completesCurrentDay: Long = 0
        private set

    @SerializedName("completesCurrentWeek")
    var completesCurrentWeek: Long = 0
        private set

    @SerializedName("completesTotal")
    var completesTotal: Long = 0
        private set

    /**
     * Counters stay 0 when their key is absent, but a missing surveyId leaves this unset, so
     * reading it throws.
     */
    @SerializedName("surveyId")
    lateinit var surveyId: String
        private set
}
