/*
 * Handles a pre-processing state action by logging its question id and nothing more. The cast
 * throws ClassCastException when the info is not a PreProcActionInfo.
 */
package com.brabelia.mobilesdk.surveyengine.runner.stateaction

import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.packages.StateActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.actions.PreProcActionInfo
import com.brabelia.mobilesdk.surveyengine.runner.RunnerState
import com.brabelia.mobilesdk.utils.logDebug

internal class PreProcActionRunner : AbstractStateActionRunner() {
    override fun execute(engineContext: EngineSession, stateContext: RunnerState, info: StateActionInfo) {
        info as PreProcActionInfo
        logDebug("PreProcAction ( questionStmt=${info.questionId} )")
    }
}
