/*
 * Chooses the DefaultQuestionItem subclass from the "t" code in a question's JSON and lets the
 * Gson context fill that subclass. OPEN_TEXT, SINGLE, MULTI and NUMERIC map to their own item
 * classes. Every other QuestionType2 value is read as NotSupportDefaultQuestionItem.
 */
package com.brabelia.mobilesdk.core.framework

import com.brabelia.mobilesdk.surveyengine.QuestionType2
import com.brabelia.mobilesdk.surveyengine.QuestionType2.*
import com.brabelia.mobilesdk.surveyengine.packages.question.DefaultQuestionItem
import com.brabelia.mobilesdk.surveyengine.packages.question.MultiQuestionItem
import com.brabelia.mobilesdk.surveyengine.packages.question.NotSupportDefaultQuestionItem
import com.brabelia.mobilesdk.surveyengine.packages.question.NumericQuestionItem
import com.brabelia.mobilesdk.surveyengine.packages.question.OpenTextQuestionItem
import com.brabelia.mobilesdk.surveyengine.packages.question.SingleQuestionItem
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

internal class DefaultQuestionItemDeserializer : JsonDeserializer<DefaultQuestionItem> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): DefaultQuestionItem {
        val jObject = json?.asJsonObject

        // A code that matches no QuestionType2 throws from !!. A known but unhandled type is read
        // as NotSupportDefaultQuestionItem instead.
        return when (QuestionType2.values().firstOrNull { it.code == jObject!!["t"].asInt }!!) {
            OPEN_TEXT -> context!!.deserializeAs<OpenTextQuestionItem>(json)
            SINGLE -> context!!.deserializeAs<SingleQuestionItem>(json)
            MULTI -> context!!.deserializeAs<MultiQuestionItem>(json)
            NUMERIC -> context!!.deserializeAs<NumericQuestionItem>(json)
            else -> context!!.deserializeAs<NotSupportDefaultQuestionItem>(json)
        } as DefaultQuestionItem
    }
}
