/*
 * Moves through a section's state list by one position and picks the next state from that list or
 * from the section's exit states. execute only casts the info and passes the section id and index
 * to the companion function, which does the work.
 */
package com.brabelia.mobilesdk.surveyengine.runner.stateaction

import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.JumpMode
import com.brabelia.mobilesdk.surveyengine.packages.StateActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.actions.SectionJumpActionInfo
import com.brabelia.mobilesdk.surveyengine.runner.RunnerState
import com.brabelia.mobilesdk.utils.logDebug
import com.brabelia.mobilesdk.utils.logIndented

internal class SectionJumpActionRunner : AbstractStateActionRunner() {
    companion object {
        fun jumpToSection(engineContext: EngineSession, stateContext: RunnerState, sectionId: Int, stateIndex: Int) {
            // A non-empty declarator cache, like a break request, returns early and leaves
            // currentStateIndex unchanged.
            val errorFlag = engineContext.pageManager.declaratorCache.isNotEmpty()

            if (stateContext.shouldBreakExecution() || errorFlag) {
                logIndented("SectionJump ( Break=${stateContext.shouldBreakExecution()}, ErrorFlag=$errorFlag, Redirect=,Skipping=NOT )", 1)
                return
            }

            val information = engineContext.statePackage.sections[sectionId]
            // Take a section with three states. A finished session at index 2 gets 3, which is the
            // forward exit. An unfinished one at index -1 gets -2, which is the section's last
            // state, and at index 0 gets -1, which is the backward exit. A section with no states
            // always takes the forward exit.
            val newIdx = if (engineContext.isFinished) (stateIndex + 1) else (stateIndex - 1)
            val skipping = JumpMode.UNKOWN

            stateContext.currentStateIndex =
                if (information.states.isNotEmpty()) {
                    when {
                        newIdx == -2 -> information.states.last().toInt()
                        newIdx == -1 -> information.backwardExitStateId
                        newIdx >= information.states.size -> information.forwardExitStateId
                        else -> information.states[newIdx].toInt()
                    }
                } else {
                    information.forwardExitStateId
                }
            logIndented("\tSectionJump ( newIdx=$newIdx, state${stateContext.currentStateIndex}) )", 1)
        }
    }

    override fun execute(engineContext: EngineSession, stateContext: RunnerState, info: StateActionInfo) {
        val cast = info as SectionJumpActionInfo
        logDebug("SectionJmpAction ( section=${cast.sectionId}, idx=${cast.stateIndex} )")
        jumpToSection(engineContext, stateContext, cast.sectionId, cast.stateIndex)
    }
}
