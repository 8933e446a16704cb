/*
 * Open base for pages, holding a nullable page type taken from JSON key t.
 */
package com.brabelia.mobilesdk.surveyengine.packages.question

import com.brabelia.mobilesdk.surveyengine.PageType2
import com.google.gson.annotations.SerializedName

internal open class PageItem(
    @SerializedName("t") val type: PageType2?
)
