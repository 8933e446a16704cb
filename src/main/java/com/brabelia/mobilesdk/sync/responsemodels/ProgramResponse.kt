/*
 * Gson-parsed program description with two URLs, a published version and its scenario list; a
 * lateinit property whose key was absent throws when read.
 */
package com.brabelia.mobilesdk.sync.responsemodels

import com.google.gson.annotations.SerializedName

internal class ProgramResponse {
    @SerializedName("cfrUrl")
    lateinit var cfrUrl: String
        private set

    @SerializedName("publishedVersion")
    var publishedVersion: Long = 0
        private set

    @SerializedName("countersUrl")
    lateinit var countersUrl: String
        private set

    @SerializedName("scenarios")
    lateinit var scenarios: List<ScenarioResponse>
        private set

}
