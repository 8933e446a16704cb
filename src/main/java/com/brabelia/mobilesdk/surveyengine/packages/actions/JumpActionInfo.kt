/*
 * Open action record holding a target state id from JSON key id, defaulting to 0;
 * ErrorJumpActionInfo extends it.
 */
package com.brabelia.mobilesdk.surveyengine.packages.actions

import com.brabelia.mobilesdk.surveyengine.packages.StateActionInfo
import com.google.gson.annotations.SerializedName

internal open class JumpActionInfo: StateActionInfo() {
    @SerializedName("id") var stateId: Int = 0
}
