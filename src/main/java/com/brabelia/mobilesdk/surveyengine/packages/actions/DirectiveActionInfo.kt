/*
 * Action record whose single field holds a DirectiveType read from JSON key p; it stays unset if p
 * is absent.
 */
package com.brabelia.mobilesdk.surveyengine.packages.actions

import com.brabelia.mobilesdk.surveyengine.DirectiveType
import com.brabelia.mobilesdk.surveyengine.packages.StateActionInfo
import com.google.gson.annotations.SerializedName

internal class DirectiveActionInfo: StateActionInfo() {
    @SerializedName("p") lateinit var param: DirectiveType
}
