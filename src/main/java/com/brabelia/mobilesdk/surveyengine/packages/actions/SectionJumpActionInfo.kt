/*
 * Jump target given as a section id paired with a state index; each comes from keys secId and sIdx
 * and is 0 when its key is absent.
 */
package com.brabelia.mobilesdk.surveyengine.packages.actions

import com.brabelia.mobilesdk.surveyengine.packages.StateActionInfo
import com.google.gson.annotations.SerializedName

internal class SectionJumpActionInfo: StateActionInfo() {
    @SerializedName("secId") var sectionId: Int = 0
    @SerializedName("sIdx") var stateIndex: Int = 0
}
