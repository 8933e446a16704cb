/*
 * Action record wrapping one PageItem read from JSON key p; reading page throws if p was missing
 * from the JSON.
 */
package com.brabelia.mobilesdk.surveyengine.packages.actions

import com.brabelia.mobilesdk.surveyengine.packages.StateActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.question.PageItem
import com.google.gson.annotations.SerializedName

internal class DisplayActionInfo: StateActionInfo() {
    @SerializedName("p") lateinit var page: PageItem
}
