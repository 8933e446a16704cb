/*
 * Redirects the runner to the action's target state only when the script manager has collected
 * errors. With no errors, the state index is left alone so the normal flow continues, and the only
 * effect is a log line.
 */
package com.brabelia.mobilesdk.surveyengine.runner.stateaction

import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.packages.StateActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.actions.ErrorJumpActionInfo
import com.brabelia.mobilesdk.surveyengine.runner.RunnerState
import com.brabelia.mobilesdk.utils.logDebug
import com.brabelia.mobilesdk.utils.logIndented

internal class ErrorJumpStateAction : AbstractStateActionRunner() {

    override fun execute(
        engineContext: EngineSession,
        stateContext: RunnerState,
        info: StateActionInfo
    ) {
        info as ErrorJumpActionInfo

        logDebug("ErrJmpAction ( state=${info.stateId} )")

        val errors = engineContext.scriptManager.errors
        if (!errors.isEmpty()) {
            val stateId: Int = info.stateId
            logIndented("ErrorJump ( state=$stateId )", 1)
            // Setting the index is the whole jump; the runner continues from this state on its
            // next step.
            stateContext.index = stateId
        } else {
            logIndented("ErrorJump ( ErrorFlag=false )", 1)
        }
    }
}
