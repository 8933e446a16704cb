/*
 * Action record holding one question id from JSON key qid; it throws on read if unset.
 */
package com.brabelia.mobilesdk.surveyengine.packages.actions

import com.brabelia.mobilesdk.surveyengine.packages.StateActionInfo
import com.google.gson.annotations.SerializedName

internal class CheckSizeActionInfo: StateActionInfo() {
    @SerializedName("qid") lateinit var questionId: String
}
