/*
 * Reads SYSTEM pages as SystemPageItem and every other PageType2 value as QuestionPageItem, chosen
 * from the integer "t" field.
 */
package com.brabelia.mobilesdk.core.framework

import com.brabelia.mobilesdk.surveyengine.PageType2
import com.brabelia.mobilesdk.surveyengine.PageType2.*
import com.brabelia.mobilesdk.surveyengine.packages.question.PageItem
import com.brabelia.mobilesdk.surveyengine.packages.question.QuestionPageItem
import com.brabelia.mobilesdk.surveyengine.packages.question.SystemPageItem
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

internal class PageItemDeserializer : JsonDeserializer<PageItem> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): PageItem {
        val jObject = json?.asJsonObject

        // A "t" code that matches no PageType2 throws from !! rather than falling through to
        // QuestionPageItem.
        return when(PageType2.values().firstOrNull { it.code == jObject!!["t"].asInt }!!) {
            SYSTEM -> context!!.deserializeAs<SystemPageItem>(json)
            else -> context!!.deserialize<QuestionPageItem>(json, QuestionPageItem::class.java)
        } as PageItem
    }
}
