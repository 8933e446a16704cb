/*
 * Gson deserializer that picks the concrete ConstraintInfo subclass from the integer code in the
 * "t" field. It then hands the same JSON back to the context, which reads it as that class. Five
 * ConstraintType2 values have their own classes, and every other known value becomes
 * DefaultConstraintInfo.
 */
package com.brabelia.mobilesdk.core.framework

import com.brabelia.mobilesdk.surveyengine.ConstraintType2
import com.brabelia.mobilesdk.surveyengine.ConstraintType2.*
import com.brabelia.mobilesdk.surveyengine.packages.question.constraints.ConstraintInfo
import com.brabelia.mobilesdk.surveyengine.packages.question.constraints.DefaultConstraintInfo
import com.brabelia.mobilesdk.surveyengine.packages.question.constraints.MultiItemSelectedConstraintInfo
import com.brabelia.mobilesdk.surveyengine.packages.question.constraints.NumberConstraintInfo
import com.brabelia.mobilesdk.surveyengine.packages.question.constraints.RangeConstraintInfo
import com.brabelia.mobilesdk.surveyengine.packages.question.constraints.ScriptConstraintInfo
import com.brabelia.mobilesdk.surveyengine.packages.question.constraints.SizeConstraintInfo
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

internal class ConstraintInfoDeserializer : JsonDeserializer<ConstraintInfo> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ConstraintInfo {
        // The json must be a JSON object. A null json, a missing "t" field or a code that matches
        // no ConstraintType2 ends in a NullPointerException from the !! operators or from asInt on
        // null.
        val jObject = json?.asJsonObject

        // The "t" field selects the concrete constraint class
        return when(ConstraintType2.values().firstOrNull { it.code == jObject!!["t"].asInt }!!) {
            // Reading as a concrete subclass does not re-enter this deserializer, because
            // registerTypeAdapter binds it to the exact ConstraintInfo type only. For example, a
            // "t" equal to SIZE's code yields a SizeConstraintInfo.
            SIZE -> context!!.deserializeAs<SizeConstraintInfo>(json)
            RANGE -> context!!.deserializeAs<RangeConstraintInfo>(json)
            NUMBER -> context!!.deserializeAs<NumberConstraintInfo>(json)
            SCRIPT -> context!!.deserializeAs<ScriptConstraintInfo>(json)
            MULTI_ITEM_SELECTED -> context!!.deserializeAs<MultiItemSelectedConstraintInfo>(json)
            else -> context!!.deserialize<DefaultConstraintInfo>(json, DefaultConstraintInfo::class.java)
        } as ConstraintInfo
    }
}
