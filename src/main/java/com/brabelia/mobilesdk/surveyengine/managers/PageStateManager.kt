/*
 * Holds mutable page and navigation state that other engine components read and write; nothing
 * here acts on that state except putting it back to empty.
 */
package com.brabelia.mobilesdk.surveyengine.managers

import com.brabelia.mobilesdk.surveyengine.packages.question.QuestionItem
import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.JumpMode
import com.brabelia.mobilesdk.surveyengine.NavigationType
import com.brabelia.mobilesdk.surveyengine.packages.question.QuestionPageItem
import com.brabelia.mobilesdk.surveyengine.packages.question.SystemPageItem

internal class PageStateManager : EngineContextHolder() {
    var systemPage: SystemPageItem? = null
    var questionPage: QuestionPageItem? = null
    var isActive: Boolean = false
    var status: Int = JumpMode.UNKOWN.value
    var pendingLoops: MutableList<String> = arrayListOf()
    var loopValueMap: LinkedHashMap<String, QuestionItem> = linkedMapOf()
    var navigation: NavigationType = NavigationType.NONE

    /**
     * Attaches the session and returns every field to its empty state; engineContext is assigned
     * only here, so this must run before anything reads it.
     */
    fun reset(engineContext: EngineSession) {
        this.engineContext = engineContext
        status = -999
        pendingLoops = arrayListOf()
        systemPage = null
        questionPage = null
        loopValueMap = linkedMapOf()
        navigation = NavigationType.NONE
        isActive = false
    }
}
