/*
 * Numeric format limits, precision and scale, which keep 0 when the JSON omits them.
 */
package com.brabelia.mobilesdk.surveyengine.packages.question.constraints

import com.google.gson.annotations.SerializedName

internal class NumberConstraintInfo : ConstraintInfo() {
    @SerializedName("prec") var precision: Int = 0
        private set
    @SerializedName("scale") var scale: Int = 0
        private set
}
