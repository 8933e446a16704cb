/*
 * Gson-filled holder for the secondaryVersion JSON value, which stays empty when Gson never sets
 * it.
 */
package com.brabelia.mobilesdk.core.infos

import com.google.gson.annotations.SerializedName

class VariableInfo {
    @SerializedName("secondaryVersion")
    private val secondaryVersion: String = ""

    fun getSecondaryVersion(): String {
        return secondaryVersion
    }
}
