/*
 * Maps the "t" action code of a state action to one of nineteen concrete StateActionInfo classes
 * and reads the JSON as that class through the Gson context. Unlike the other deserializers, it
 * first picks a Class and then makes a single deserialize call at the end. ActionType values it
 * does not list take an early return as DefaultActionInfo.
 */
package com.brabelia.mobilesdk.core.framework

import com.brabelia.mobilesdk.surveyengine.ActionType
import com.brabelia.mobilesdk.surveyengine.ActionType.*
import com.brabelia.mobilesdk.surveyengine.packages.StateActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.actions.CallBlockActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.actions.CheckMultiItemSelectedActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.actions.CheckNumberActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.actions.CheckRangeActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.actions.CheckRequiredActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.actions.CheckScriptActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.actions.CheckSizeActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.actions.CheckXssSafeActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.actions.ConditionActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.actions.DefaultActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.actions.DirectiveActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.actions.DisplayActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.actions.ErrorJumpActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.actions.JumpActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.actions.LoopActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.actions.PreProcActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.actions.ScriptActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.actions.SectionJumpActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.actions.StatusActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.actions.StoreActionInfo
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

internal class StateActionInfoDeserializer : JsonDeserializer<StateActionInfo> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): StateActionInfo {
        val jObject = json?.asJsonObject
        // The when yields a Class, and a code that matches no ActionType throws from !!. For
        // example, a "t" equal to C_RG's code selects CheckRangeActionInfo.
        val actionClass = when(ActionType.values().firstOrNull { it.code == jObject!!["t"].asInt }!!) {
            STATUS -> StatusActionInfo::class.java
            JMP -> JumpActionInfo::class.java
            S_JMP -> SectionJumpActionInfo::class.java
            CALLBLOCK -> CallBlockActionInfo::class.java
            SCRIPT -> ScriptActionInfo::class.java
            DISPLAY -> DisplayActionInfo::class.java
            PRE_PROC -> PreProcActionInfo::class.java
            STORE -> StoreActionInfo::class.java
            C_REQ -> CheckRequiredActionInfo::class.java
            ERR_JMP -> ErrorJumpActionInfo::class.java
            CND -> ConditionActionInfo::class.java
            DIRECTIVE -> DirectiveActionInfo::class.java
            C_NUM -> CheckNumberActionInfo::class.java
            C_RG -> CheckRangeActionInfo::class.java
            C_SIZE -> CheckSizeActionInfo::class.java
            CHECK_XSS_SAFE -> CheckXssSafeActionInfo::class.java
            CONTROL_MULTI_ITEMS_SELECTED -> CheckMultiItemSelectedActionInfo::class.java
            LOOP -> LoopActionInfo::class.java
            V_SCRIPT -> CheckScriptActionInfo::class.java
            else -> return context!!.deserialize(json, DefaultActionInfo::class.java)
        }

        // The chosen class is a concrete subclass, not StateActionInfo itself, so this call uses
        // Gson's reflective reading wrapped by PostProcessingEnabler rather than re-entering this
        // deserializer.
        return context!!.deserialize(json, actionClass)
    }
}
