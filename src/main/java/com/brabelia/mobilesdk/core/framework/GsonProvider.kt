/*
 * Holds the single shared Gson instance. It registers the post-processing factory and the five
 * deserializers that pick a concrete class from a "t" code, plus an engine session stored through
 * a delegate.
 */
package com.brabelia.mobilesdk.core.framework

import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.packages.StateActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.question.DefaultQuestionItem
import com.brabelia.mobilesdk.surveyengine.packages.question.PageItem
import com.brabelia.mobilesdk.surveyengine.packages.question.constraints.ConstraintInfo
import com.brabelia.mobilesdk.surveyengine.packages.question.domains.DeclaratorInfo
import com.brabelia.mobilesdk.utils.WeakRefDelegate
import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonProvider {
    /**
     * Reads and writes of engineContext go through this holder, which starts from null.
     */
    private val engineContextHolder = WeakRefDelegate(null)
    internal var engineContext: EngineSession? by engineContextHolder

    val gson: Gson = GsonBuilder().apply {
        // Concrete classes read through a deserializer's context match no deserializer registered
        // below, so they pass through this factory and receive onJsonPostProcess.
        registerTypeAdapterFactory(PostProcessingEnabler())
        registerTypeAdapter(StateActionInfo::class.java, StateActionInfoDeserializer())
        registerTypeAdapter(PageItem::class.java, PageItemDeserializer())
        registerTypeAdapter(DeclaratorInfo::class.java, DeclaratorInfoDeserializer())
        registerTypeAdapter(ConstraintInfo::class.java, ConstraintInfoDeserializer())
        registerTypeAdapter(DefaultQuestionItem::class.java, DefaultQuestionItemDeserializer())
    }.create()
}
