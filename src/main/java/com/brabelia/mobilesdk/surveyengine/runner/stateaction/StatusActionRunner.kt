/*
 * Records a status action by writing its status value into the data manager under the status key
 * with touchAndSet. The cast throws ClassCastException for any other info type.
 */
package com.brabelia.mobilesdk.surveyengine.runner.stateaction

import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.packages.StateActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.actions.StatusActionInfo
import com.brabelia.mobilesdk.surveyengine.runner.RunnerState
import com.brabelia.mobilesdk.utils.logDebug

internal class StatusActionRunner : AbstractStateActionRunner() {
    override fun execute(engineContext: EngineSession, stateContext: RunnerState, info: StateActionInfo) {
        info as StatusActionInfo
        logDebug("StatusAction ( status=${info.status} )")
        engineContext.dataManager.touchAndSet("status", info.status)
    }
}
