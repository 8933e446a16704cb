/*
 * Action record with a single fragment id from JSON key fid, which is 0 when the key is absent.
 */
package com.brabelia.mobilesdk.surveyengine.packages.actions

import com.brabelia.mobilesdk.surveyengine.packages.StateActionInfo
import com.google.gson.annotations.SerializedName

internal class ScriptActionInfo: StateActionInfo() {
    @SerializedName("fid") var fragmentId: Int = 0
}
