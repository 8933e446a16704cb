/*
 * Base for declarator members: a code from "c" and a member type from "t", both required before
 * use.
 */
package com.brabelia.mobilesdk.surveyengine.packages.question.domains

import com.brabelia.mobilesdk.surveyengine.DeclaratorMemberType
import com.google.gson.annotations.SerializedName

internal open class DeclaratorMemberInfo {
    @SerializedName("c") lateinit var code: String private set
    @SerializedName("t") lateinit var type: DeclaratorMemberType private set
}
