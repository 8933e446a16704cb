/*
 * Gson-parsed scenario: a numeric id and its script source text, both set only by deserialization.
 */
package com.brabelia.mobilesdk.sync.responsemodels

import com.google.gson.annotations.SerializedName

internal class ScenarioResponse {

    @SerializedName("id")
    var id: Long = 0
        private set

    @SerializedName("script")
    lateinit var script: String
        private set
}
