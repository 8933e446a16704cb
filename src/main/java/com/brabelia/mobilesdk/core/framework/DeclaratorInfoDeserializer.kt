/*
 * Builds a DeclaratorInfo in two passes over the same JSON object. First the whole object is read
 * as a DeclaratorJsonInfo. Then each element of the "m" array is read as a member class chosen by
 * that element's "t" code and by the declarator's type. The members become childItems, and
 * entries, label and kind are set to fixed starting values after construction.
 */
package com.brabelia.mobilesdk.core.framework

import com.brabelia.mobilesdk.surveyengine.DataType
import com.brabelia.mobilesdk.surveyengine.DeclaratorMemberType
import com.brabelia.mobilesdk.surveyengine.DeclaratorType
import com.brabelia.mobilesdk.surveyengine.packages.question.domains.CompoundMemberInfo
import com.brabelia.mobilesdk.surveyengine.packages.question.domains.DeclaratorInfo
import com.brabelia.mobilesdk.surveyengine.packages.question.domains.DeclaratorJsonInfo
import com.brabelia.mobilesdk.surveyengine.packages.question.domains.DeclaratorMemberInfo
import com.brabelia.mobilesdk.surveyengine.packages.question.domains.DefaultMemberInfo
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

internal class DeclaratorInfoDeserializer : JsonDeserializer<DeclaratorInfo> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): DeclaratorInfo {
        val jObject = json?.asJsonObject
        // The declarator is read before the members because its type decides their class below.
        val declarator = context!!.deserializeAs<DeclaratorJsonInfo>(json)
        // A missing "m" field throws. An empty array gives an empty childItems list.
        val members = jObject!!["m"].asJsonArray

        return DeclaratorInfo(declarator).apply {
            // Group headers are always default members; other members depend on the declarator type
            childItems = members.map { j ->
                val t = j.asJsonObject["t"].asInt
                // A member code matching no DeclaratorMemberType throws from !!. For example, a
                // GROUP_HEADER member inside a COMPOUND declarator still becomes a
                // DefaultMemberInfo.
                when (DeclaratorMemberType.values().firstOrNull { it.code == t }!!) {
                    DeclaratorMemberType.GROUP_HEADER -> context.deserialize<DeclaratorMemberInfo>(
                        j,
                        DefaultMemberInfo::class.java
                    )
                    else -> when (declarator.type) {
                        // Only non-header members of COMPOUND declarators become
                        // CompoundMemberInfo. Every other member is read as DefaultMemberInfo.
                        DeclaratorType.COMPOUND -> context.deserialize<DeclaratorMemberInfo>(
                            j,
                            CompoundMemberInfo::class.java
                        )
                        else -> context.deserialize<DeclaratorMemberInfo>(j, DefaultMemberInfo::class.java)
                    }
                }
            }
            // These three assignments run after construction and childItems, so they replace
            // whatever the DeclaratorInfo constructor set.
            entries = mutableListOf()
            label = ""
            kind = DataType.NORMAL
        }
    }
}
