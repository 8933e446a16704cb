/*
 * Field width for a size constraint, 0 when "w" is missing.
 */
package com.brabelia.mobilesdk.surveyengine.packages.question.constraints

import com.google.gson.annotations.SerializedName

internal class SizeConstraintInfo : ConstraintInfo() {
    @SerializedName("w") var fieldWidth: Int = 0
        private set
}
