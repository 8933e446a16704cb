/*
 * Page holding a title, question ids under key q, a return state id and a navigation number; its
 * constructor passes null as the page type.
 */
package com.brabelia.mobilesdk.surveyengine.packages.question

import com.google.gson.annotations.SerializedName

internal class QuestionPageItem protected constructor(): PageItem(null) {
    @SerializedName("title") lateinit var title: List<TextItem>
    @SerializedName("q") lateinit var questions: List<String>
    @SerializedName("retId") var returnStateId: Int = 0
    @SerializedName("nav") var navigationType: Int = 0
}
