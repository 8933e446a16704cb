/*
 * One state of the state package, holding its actions from field "ac". Equality and hashing
 * delegate to the list, which compares elements with StateActionInfo's equals; that class defines
 * none itself.
 */
package com.brabelia.mobilesdk.surveyengine.packages

import com.google.gson.annotations.SerializedName

internal class StateInfo {
    @SerializedName("ac")
    lateinit var actions: List<StateActionInfo>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StateInfo) return false

        if (actions != other.actions) return false

        return true
    }

    override fun hashCode(): Int {
        return actions.hashCode()
    }

    override fun toString(): String {
        return "StateInfo(actions=$actions)"
    }
}
