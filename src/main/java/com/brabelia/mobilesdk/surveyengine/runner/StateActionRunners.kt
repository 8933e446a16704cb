/*
 * Maps each ActionType to the runner that carries out that kind of state action, so callers can
 * look a runner up by type. The map sits in a companion object. It is built once, when the
 * companion is first used, and every StateActionRunners instance shares the same runner objects.
 * One runner instance therefore serves every action of its type in every session.
 * CallBlockActionRunner reads the S_JMP entry this way and casts it to SectionJumpActionRunner. A
 * type with no entry gives null from a lookup, so the caller gets no runner for it.
 */
package com.brabelia.mobilesdk.surveyengine.runner

import com.brabelia.mobilesdk.surveyengine.ActionType
import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.runner.stateaction.CallBlockActionRunner
import com.brabelia.mobilesdk.surveyengine.runner.stateaction.CheckMultiItemSelectedRunner
import com.brabelia.mobilesdk.surveyengine.runner.stateaction.CheckNumberRunner
import com.brabelia.mobilesdk.surveyengine.runner.stateaction.CheckRangeRunner
import com.brabelia.mobilesdk.surveyengine.runner.stateaction.CheckRequiredRunner
import com.brabelia.mobilesdk.surveyengine.runner.stateaction.CheckScriptRunner
import com.brabelia.mobilesdk.surveyengine.runner.stateaction.CheckSizeRunner
import com.brabelia.mobilesdk.surveyengine.runner.stateaction.CheckXssSafeRunner
import com.brabelia.mobilesdk.surveyengine.runner.stateaction.ConditionStateAction
import com.brabelia.mobilesdk.surveyengine.runner.stateaction.DirectiveStateAction
import com.brabelia.mobilesdk.surveyengine.runner.stateaction.DisplayStateAction
import com.brabelia.mobilesdk.surveyengine.runner.stateaction.ErrorJumpStateAction
import com.brabelia.mobilesdk.surveyengine.runner.stateaction.ExitStateAction
import com.brabelia.mobilesdk.surveyengine.runner.stateaction.JumpStateAction
import com.brabelia.mobilesdk.surveyengine.runner.stateaction.LoopActionRunner
import com.brabelia.mobilesdk.surveyengine.runner.stateaction.PreProcActionRunner
import com.brabelia.mobilesdk.surveyengine.runner.stateaction.ProcedureReturnActionRunner
import com.brabelia.mobilesdk.surveyengine.runner.stateaction.ScriptActionRunner
import com.brabelia.mobilesdk.surveyengine.runner.stateaction.SectionJumpActionRunner
import com.brabelia.mobilesdk.surveyengine.runner.stateaction.StartActionRunner
import com.brabelia.mobilesdk.surveyengine.runner.stateaction.StateActionRunner
import com.brabelia.mobilesdk.surveyengine.runner.stateaction.StatusActionRunner
import com.brabelia.mobilesdk.surveyengine.runner.stateaction.StopAction
import com.brabelia.mobilesdk.surveyengine.runner.stateaction.StoreAction

/**
 * Holds the engine session it was built with, but the runner lookup itself does not depend on any
 * instance.
 */
internal class StateActionRunners(val engineContext: EngineSession) {

    /**
     * Companion members are reached through the class name, as StateActionRunners.actionRunners,
     * with no instance needed.
     */
    companion object {
        /**
         * Built with mapOf, so the map is read-only after creation, and a repeated key would keep
         * only its last runner. C_REQ, C_NUM, C_RG, C_SIZE, CHECK_XSS_SAFE,
         * CONTROL_MULTI_ITEMS_SELECTED and V_SCRIPT map to CheckAction subclasses.
         */
        val actionRunners = mapOf<ActionType, StateActionRunner>(
            ActionType.STATUS to StatusActionRunner(),
            ActionType.JMP to JumpStateAction(),
            ActionType.S_JMP to SectionJumpActionRunner(),
            ActionType.CALLBLOCK to CallBlockActionRunner(),
            ActionType.SCRIPT to ScriptActionRunner(),
            ActionType.DISPLAY to DisplayStateAction(),
            ActionType.PROC_RET to ProcedureReturnActionRunner(),
            ActionType.PRE_PROC to PreProcActionRunner(),
            ActionType.C_REQ to CheckRequiredRunner(),
            ActionType.START to StartActionRunner(),
            ActionType.STOP to StopAction(),
            ActionType.EXIT to ExitStateAction(),
            ActionType.STORE to StoreAction(),
            ActionType.ERR_JMP to ErrorJumpStateAction(),
            ActionType.CND to ConditionStateAction(),
            ActionType.DIRECTIVE to DirectiveStateAction(),
            ActionType.C_NUM to CheckNumberRunner(),
            ActionType.C_RG to CheckRangeRunner(),
            ActionType.C_SIZE to CheckSizeRunner(),
            ActionType.CHECK_XSS_SAFE to CheckXssSafeRunner(),
            ActionType.CONTROL_MULTI_ITEMS_SELECTED to CheckMultiItemSelectedRunner(),
            ActionType.LOOP to LoopActionRunner(),
            ActionType.V_SCRIPT to CheckScriptRunner()
        )
    }
}
