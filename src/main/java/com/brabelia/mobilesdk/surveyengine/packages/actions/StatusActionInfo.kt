/*
 * Action record holding a status string from JSON key s; reading it throws if that key was absent.
 */
package com.brabelia.mobilesdk.surveyengine.packages.actions

import com.brabelia.mobilesdk.surveyengine.packages.StateActionInfo
import com.google.gson.annotations.SerializedName

internal class StatusActionInfo: StateActionInfo() {
    @SerializedName("s") lateinit var status: String
}
