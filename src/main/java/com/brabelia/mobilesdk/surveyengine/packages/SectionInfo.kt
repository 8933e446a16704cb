/*
 * Describes one section of the survey flow as read by Gson: its id and name, the state ids to exit
 * to going forward and backward, and the ids of the states it contains. Equality, hashing and
 * toString cover all five fields.
 */
package com.brabelia.mobilesdk.surveyengine.packages

import com.google.gson.annotations.SerializedName

internal class SectionInfo {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("name")
    lateinit var name: String

    /**
     * Int fields stay 0 when the JSON omits them.
     */
    @SerializedName("fwdExitId")
    var forwardExitStateId: Int = 0

    @SerializedName("bckExitId")
    var backwardExitStateId: Int = 0

    @SerializedName("s")
    lateinit var states: List<Int>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SectionInfo) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (forwardExitStateId != other.forwardExitStateId) return false
        if (backwardExitStateId != other.backwardExitStateId) return false
        // Compares states by list contents and order, not by identity.
        if (states != other.states) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are combined in order with multiplier 31; id 1 and name hash h give 31 + h before
        // the exit ids are folded in.
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + forwardExitStateId
        result = 31 * result + backwardExitStateId
        result = 31 * result + states.hashCode()
        return result
    }

    override fun toString(): String {
        return "SectionInfo(id=$id, name=$name, forwardExitStateId=$forwardExitStateId, backwardExitStateId=$backwardExitStateId, states=$states)"
    }
}
