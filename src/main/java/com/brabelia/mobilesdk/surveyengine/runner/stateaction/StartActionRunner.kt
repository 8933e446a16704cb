/*
 * Starts an interview. It sets the state's isAborted flag, clears the runner stack and then pushes
 * one empty entry onto it, and records the current time under interview_start.
 */
package com.brabelia.mobilesdk.surveyengine.runner.stateaction

import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.packages.StateActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.actions.DefaultActionInfo
import com.brabelia.mobilesdk.surveyengine.runner.RunnerState
import com.brabelia.mobilesdk.utils.logDebug
import java.util.Date

internal class StartActionRunner : AbstractStateActionRunner() {
    override fun execute(engineContext: EngineSession, stateContext: RunnerState, info: StateActionInfo) {
        info as DefaultActionInfo
        logDebug("StartAction ( )")

        stateContext.isAborted = true

        engineContext.runnerStack.deserialize("")
        // The single empty entry has no ':', so a later procedure return finds no loop context in
        // it.
        engineContext.runnerStack.stack.push("")

        engineContext.dataManager.touchAndSet("interview_start", Date())
    }
}
