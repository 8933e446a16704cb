/*
 * Base for runners that put their work in execute; run only forwards to it.
 */
package com.brabelia.mobilesdk.surveyengine.runner.stateaction

import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.packages.StateActionInfo
import com.brabelia.mobilesdk.surveyengine.runner.RunnerState

internal abstract class AbstractStateActionRunner : StateActionRunner {

    /**
     * Final, so no subclass can replace run, and execute receives the same three arguments.
     */
    final override fun run(context: EngineSession, stateContext: RunnerState, info: StateActionInfo) {
        execute(context, stateContext, info)
    }

    abstract fun execute(engineContext: EngineSession, stateContext: RunnerState, info: StateActionInfo)
}
