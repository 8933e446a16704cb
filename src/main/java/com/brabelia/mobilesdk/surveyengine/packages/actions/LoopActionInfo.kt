/*
 * Action record for a loop id and four SectionJumpActionInfo targets: forward and back jumps, and
 * loop-back and loop-forward jumps. Each target gives a section id and a state index, and all five
 * fields are lateinit, so a missing key fails on first read.
 */
package com.brabelia.mobilesdk.surveyengine.packages.actions

import com.brabelia.mobilesdk.surveyengine.packages.StateActionInfo
import com.google.gson.annotations.SerializedName

internal class LoopActionInfo: StateActionInfo() {
    @SerializedName("lid") lateinit var loopId: String
    @SerializedName("fwdJmpAc") lateinit var forwardJumpAction: SectionJumpActionInfo
    @SerializedName("bckJmpAc") lateinit var backJumpAction: SectionJumpActionInfo
    @SerializedName("lBckJmpAc") lateinit var loopBackJumpAction: SectionJumpActionInfo
    @SerializedName("lFwdJmpAc") lateinit var loopForwardJumpAction: SectionJumpActionInfo
}
