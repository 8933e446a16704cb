/*
 * Handles the exit action only by raising the session's pageRequested flag. The action carries no
 * parameters, so its info is merely cast to DefaultActionInfo, which throws ClassCastException for
 * any other type.
 */
package com.brabelia.mobilesdk.surveyengine.runner.stateaction

import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.packages.StateActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.actions.DefaultActionInfo
import com.brabelia.mobilesdk.surveyengine.runner.RunnerState
import com.brabelia.mobilesdk.utils.logDebug

internal class ExitStateAction : AbstractStateActionRunner() {

    override fun execute(
        engineContext: EngineSession,
        stateContext: RunnerState,
        info: StateActionInfo
    ) {
        info as DefaultActionInfo

        logDebug("ExitAction ( )")

        engineContext.pageRequested = true
    }
}
