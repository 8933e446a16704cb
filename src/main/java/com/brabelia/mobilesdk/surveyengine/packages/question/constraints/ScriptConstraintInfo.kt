/*
 * Holds a script fragment id from "fid"; Gson sets the private field by reflection.
 */
package com.brabelia.mobilesdk.surveyengine.packages.question.constraints

import com.google.gson.annotations.SerializedName

internal class ScriptConstraintInfo : ConstraintInfo() {
    @SerializedName("fid") private var fragmentId: Int = 0
}
