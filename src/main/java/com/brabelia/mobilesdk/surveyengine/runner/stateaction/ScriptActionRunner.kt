/*
 * Runs a script fragment by calling runcode_, followed by the fragment id and __(), through the
 * page manager's script executor. For example, fragment 7 runs runcode_7__().
 */
package com.brabelia.mobilesdk.surveyengine.runner.stateaction

import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.packages.StateActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.actions.ScriptActionInfo
import com.brabelia.mobilesdk.surveyengine.runner.RunnerState
import com.brabelia.mobilesdk.utils.logDebug

internal class ScriptActionRunner : AbstractStateActionRunner() {
    override fun execute(engineContext: EngineSession, stateContext: RunnerState, info: StateActionInfo) {
        info as ScriptActionInfo
        logDebug("ScriptAction ( fragmentId=${info.fragmentId} )")
        engineContext.pageManager.scriptExecutor.run("runcode_${info.fragmentId}__()")
    }
}
