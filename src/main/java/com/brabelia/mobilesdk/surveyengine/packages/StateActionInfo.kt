/*
 * Base type for a state action, holding only its action type from field "t".
 */
package com.brabelia.mobilesdk.surveyengine.packages

import com.brabelia.mobilesdk.surveyengine.ActionType
import com.google.gson.annotations.SerializedName

internal open class StateActionInfo {
    @SerializedName("t")
    lateinit var type: ActionType
}
