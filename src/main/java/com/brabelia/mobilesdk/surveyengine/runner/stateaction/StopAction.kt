/*
 * Stamps the end of an interview in the data manager when a stop state action runs, and always
 * records the stop marker for the last page.
 */
package com.brabelia.mobilesdk.surveyengine.runner.stateaction

import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.packages.StateActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.actions.DefaultActionInfo
import com.brabelia.mobilesdk.surveyengine.runner.RunnerState
import com.brabelia.mobilesdk.utils.Logger
import java.util.Date

internal class StopAction : AbstractStateActionRunner() {
    override fun execute(engineContext: EngineSession, stateContext: RunnerState, info: StateActionInfo) {
        // only DefaultActionInfo is accepted
        info as DefaultActionInfo
        Logger.logDebug("StopAction ( )")
        // When the runner is already finished, interview_end is set only if the top runner stack
        // entry is non-empty and starts with "c"; otherwise it is set to the current time.
        if (stateContext.finished) {
            val item = engineContext.runnerStack.peek(false)
            if (item.isNotEmpty() && item.startsWith("c")) {
                engineContext.dataManager.touchAndSet("interview_end", Date())
            }
        } else {
            engineContext.dataManager.touchAndSet("interview_end", Date())
        }

        // Set on every stop, whichever branch ran above.
        engineContext.dataManager.touchAndSet("first_question_on_last_page_displayed", "Internal_Stop")
    }
}
