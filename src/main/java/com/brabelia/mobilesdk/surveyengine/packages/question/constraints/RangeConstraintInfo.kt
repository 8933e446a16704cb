/*
 * A numeric range whose bounds may be null; each bound is exclusive unless its inclusive flag is
 * set.
 */
package com.brabelia.mobilesdk.surveyengine.packages.question.constraints

import com.google.gson.annotations.SerializedName

internal class RangeConstraintInfo : ConstraintInfo() {
    @SerializedName("max") var max: Double? = null
        private set
    @SerializedName("maxInc") var maxInclusive: Boolean = false
        private set
    @SerializedName("min") var min: Double? = null
        private set
    @SerializedName("minInc") var minInclusive: Boolean = false
        private set
}
