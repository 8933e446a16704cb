package com.brabelia.mobilesdk.surveyengine.runner.stateaction

import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.packages.StateActionInfo
import com.brabelia.mobilesdk.surveyengine.runner.RunnerState

/**
 * Common state action runner interface.
 *
 * A state action runner contains routines that execute state actions.
 */

internal interface StateActionRunner {

    /**
     * Runs one state action. info must be the action-info subtype the runner casts it to.
     */
    fun run(context: EngineSession, stateContext: RunnerState, info: StateActionInfo)
}
