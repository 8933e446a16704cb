/*
 * Count limits for a multi-item selection; a negative limit counts as absent.
 */
package com.brabelia.mobilesdk.surveyengine.packages.question.constraints

import com.brabelia.mobilesdk.surveyengine.ItemRequirementType
import com.google.gson.annotations.SerializedName

internal class MultiItemSelectedConstraintInfo : ConstraintInfo() {
    @SerializedName("eq") var equal: Int = 0
        private set
    @SerializedName("max") var max: Int = 0
        private set
    @SerializedName("min") var min: Int = 0
        private set
    @SerializedName("req") lateinit var requiredType: ItemRequirementType private set

    /**
     * An exact count applies only when "eq" is zero or more.
     */
    fun hasEqual(): Boolean {
        return this.equal >= 0
    }

    /**
     * With min=3 and max=2, both this and isMinConstraintValid return false, so neither bound
     * passes.
     */
    fun isMaxConstraintValid(): Boolean {
        return this.max >= 0 && (this.min < 0 || this.min <= this.max)
    }

    fun isMinConstraintValid(): Boolean {
        return this.min >= 0 && (this.max < 0 || this.min <= this.max)
    }
}
