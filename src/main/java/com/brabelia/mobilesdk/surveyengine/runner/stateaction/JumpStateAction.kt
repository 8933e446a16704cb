/*
 * Performs an unconditional jump by writing the target state id into the runner state's index.
 * ConditionStateAction also calls this runner for the branch it selects.
 */
package com.brabelia.mobilesdk.surveyengine.runner.stateaction

import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.packages.StateActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.actions.JumpActionInfo
import com.brabelia.mobilesdk.surveyengine.runner.RunnerState
import com.brabelia.mobilesdk.utils.logDebug
import com.brabelia.mobilesdk.utils.logIndented

internal class JumpStateAction : AbstractStateActionRunner() {

    override fun execute(
        engineContext: EngineSession,
        stateContext: RunnerState,
        info: StateActionInfo
    ) {
        // The cast throws ClassCastException for any other info type, so callers must pass a
        // JumpActionInfo.
        info as JumpActionInfo

        logDebug("JmpAction ( state=${info.stateId} )")

        // Nothing from the session is used inside this block; only stateContext changes.
        engineContext.run {
            val stateId: Int = info.stateId
            logIndented("Jump ( state=$stateId )", 1)
            stateContext.index = stateId
        }
    }
}
