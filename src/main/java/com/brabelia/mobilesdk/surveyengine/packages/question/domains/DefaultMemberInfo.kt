/*
 * A declarator member that also carries localized text, read from key "text".
 */
package com.brabelia.mobilesdk.surveyengine.packages.question.domains

import com.brabelia.mobilesdk.surveyengine.packages.question.TextItem
import com.google.gson.annotations.SerializedName

internal open class DefaultMemberInfo : DeclaratorMemberInfo() {
    @SerializedName("text") lateinit var text: List<TextItem> private set
}
