/*
 * A declarator member that points to another declarator by its id under "declId".
 */
package com.brabelia.mobilesdk.surveyengine.packages.question.domains

import com.google.gson.annotations.SerializedName

internal class CompoundMemberInfo : DeclaratorMemberInfo() {
    @SerializedName("declId") lateinit var declaratorId: String private set
}
