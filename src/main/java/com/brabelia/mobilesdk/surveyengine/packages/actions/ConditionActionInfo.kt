/*
 * Action record with a fragment id, 0 by default, and two optional nested actions named for the
 * true and false outcomes; either stays null when its JSON key is absent.
 */
package com.brabelia.mobilesdk.surveyengine.packages.actions

import com.brabelia.mobilesdk.surveyengine.packages.StateActionInfo
import com.google.gson.annotations.SerializedName

internal class ConditionActionInfo: StateActionInfo() {
    @SerializedName("fid") var fragmentId: Int = 0
    @SerializedName("trueJmpAc") var trueJumpAction: StateActionInfo? = null
    @SerializedName("falseJmpAc") var falseJumpAction: StateActionInfo? = null
}
