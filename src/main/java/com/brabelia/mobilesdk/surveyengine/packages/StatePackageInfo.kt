/*
 * Top-level model of a state package: its sections and a map from state id to StateInfo, read by
 * Gson. The no-arg constructor supplies empty collections when the JSON lacks them. getState is
 * the only public lookup into the private map.
 */
package com.brabelia.mobilesdk.surveyengine.packages

import com.brabelia.mobilesdk.core.exceptions.SdkException
import com.google.gson.annotations.SerializedName

internal class StatePackageInfo(
    @SerializedName("sec") val sections: List<SectionInfo>,
    @SerializedName("s") private val states: Map<Int, StateInfo>,
) {
    constructor(): this(mutableListOf(), mutableMapOf())

    /**
     * Throws rather than returning null: with keys {1, 2}, getState(5) fails with "State does not
     * exist: 5".
     */
    fun getState(stateId: Int): StateInfo {
        return states[stateId] ?: throw SdkException("State does not exist: $stateId")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatePackageInfo) return false

        if (sections != other.sections) return false
        if (states != other.states) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sections.hashCode()
        result = 31 * result + states.hashCode()
        return result
    }

    override fun toString(): String {
        return "StatePackageInfo(sections=$sections, states=$states)"
    }
}
