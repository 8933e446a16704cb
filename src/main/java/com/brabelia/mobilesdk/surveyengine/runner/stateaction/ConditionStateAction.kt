/*
 * Evaluates a condition fragment through the script executor, then runs either the true or the
 * false jump stored in the action info. The chosen jump is delegated to the plain jump runner or
 * the section jump runner, depending on its info type. Both runners are fetched from the shared
 * StateActionRunners registry, so they must be registered under JMP and S_JMP before any condition
 * runs.
 */
package com.brabelia.mobilesdk.surveyengine.runner.stateaction

import com.brabelia.mobilesdk.core.exceptions.SdkException
import com.brabelia.mobilesdk.surveyengine.ActionType
import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.packages.StateActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.actions.ConditionActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.actions.JumpActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.actions.SectionJumpActionInfo
import com.brabelia.mobilesdk.surveyengine.runner.RunnerState
import com.brabelia.mobilesdk.surveyengine.runner.StateActionRunners
import com.brabelia.mobilesdk.utils.logDebug

internal class ConditionStateAction : AbstractStateActionRunner() {

    @Throws(SdkException::class)
    override fun execute(
        engineContext: EngineSession,
        stateContext: RunnerState,
        info: StateActionInfo
    ) {
        // The cast throws ClassCastException if info of another action type is passed to this
        // runner.
        info as ConditionActionInfo

        logDebug("ConditionAction ( expression=${info.fragmentId} )")

        val scriptManager = engineContext.pageManager
        // The fragment id is turned into a call expression, e.g. fragmentId 12 runs
        // "runcode_12__()", and the result is read as a Boolean.
        val value = scriptManager.scriptExecutor.runResult(
            Boolean::class.java, "runcode_${info.fragmentId}__()"
        )

        val runners = StateActionRunners.actionRunners

        // Both runners are resolved before the branch is picked, so a missing or mistyped S_JMP
        // runner throws SdkException even when only a plain jump would run.
        val jumpAction = runners[ActionType.JMP] as? JumpStateAction
            ?: throw SdkException("Cannot cast action runner: Type=${ActionType.JMP}, Cast=${JumpStateAction::class}")

        val sectionJumpAction = runners[ActionType.S_JMP] as? SectionJumpActionRunner
            ?: throw SdkException("Cannot cast action runner: Type=${ActionType.S_JMP}, Cast=${SectionJumpActionRunner::class}")

        // If the chosen branch is neither a JumpActionInfo nor a SectionJumpActionInfo, no runner
        // is called.
        when (val jump = if (value) info.trueJumpAction else info.falseJumpAction) {
            is JumpActionInfo -> jumpAction.execute(engineContext, stateContext, jump)
            is SectionJumpActionInfo -> sectionJumpAction.execute(engineContext, stateContext, jump)
        }
    }
}
