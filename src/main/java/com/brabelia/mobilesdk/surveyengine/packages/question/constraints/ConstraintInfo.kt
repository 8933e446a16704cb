/*
 * Base for question constraints; Gson fills the kind from key "t", and subclasses add parameters.
 */
package com.brabelia.mobilesdk.surveyengine.packages.question.constraints

import com.brabelia.mobilesdk.surveyengine.ConstraintType2
import com.google.gson.annotations.SerializedName

internal open class ConstraintInfo {
    @SerializedName("t") lateinit var type: ConstraintType2 private set
}
