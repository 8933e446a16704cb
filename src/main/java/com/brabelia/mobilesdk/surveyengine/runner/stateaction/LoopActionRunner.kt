/*
 * Steps a loop over its declarator's child items once per call, then passes the resulting jump to
 * the section-jump runner. The session's isFinished flag, read through errorManager, picks the
 * forward walk or the backward walk. Both walks keep the loop's index in errorManager.loopIndexes,
 * push the loop onto loopStack when entering it and pop it when leaving, and write the current
 * child's code into the declarator through storeManager. Each branch ends with buildLoopArgString
 * so the argument string matches the new indexes, and returns a LoopDirection that picks one of
 * four jump actions from the LoopActionInfo.
 */
package com.brabelia.mobilesdk.surveyengine.runner.stateaction

import com.brabelia.mobilesdk.core.exceptions.SdkException
import com.brabelia.mobilesdk.surveyengine.ActionType
import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.LoopDirection
import com.brabelia.mobilesdk.surveyengine.packages.StateActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.actions.LoopActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.actions.SectionJumpActionInfo
import com.brabelia.mobilesdk.surveyengine.runner.RunnerState
import com.brabelia.mobilesdk.surveyengine.runner.StateActionRunners
import com.brabelia.mobilesdk.utils.joinWithSpace
import com.brabelia.mobilesdk.utils.logDebug

internal class LoopActionRunner : AbstractStateActionRunner() {
    override fun execute(engineContext: EngineSession, stateContext: RunnerState, info: StateActionInfo) {
        info as LoopActionInfo
        logDebug("LoopAction ( loopStmt=${info.loopId} )")

        // Looked up before any loop state changes, so a registry without a SectionJumpActionRunner
        // under S_JMP fails with SdkException and leaves the indexes untouched.
        val runner = StateActionRunners.actionRunners[ActionType.S_JMP] as? SectionJumpActionRunner
            ?: throw SdkException("Cannot cast action runner: Type=${ActionType.S_JMP}, Cast=${SectionJumpActionRunner::class}")
        val loopItem = engineContext.validationManager.getLoopItem(info.loopId)

        val errorManager = engineContext.errorManager
        val loopStack = errorManager.loopStack
        val loopIndexes = errorManager.loopIndexes

        val direction: LoopDirection = if (errorManager.engineContext.isFinished) {
            // The loop value is reset at the start of every step. Only a step that lands on a
            // child sets it again, so an exit leaves it null.
            errorManager.setLoopValue(loopItem.id, null)

            // A loop with no children and no declarator flag goes straight to its forward exit.
            // The stack is popped only when this loop is found in it.
            if (loopItem.declarator.childItems.isEmpty() && !loopItem.isDeclaratorFlagSet) {
                errorManager.setLoopIndex(loopItem.id, null)
                errorManager.buildLoopArgString()

                val pos = loopStack.indexOfFirst { x -> x.id == loopItem.id }
                if (pos >= 0) {
                    loopStack.pop()
                }
                LoopDirection.EXIT_GOING_FORWARD
            } else {
                // A missing index means the loop is being entered, so it is pushed and starts at
                // 0; otherwise the index moves on one child. With three children the calls give 0,
                // 1 and 2 as GOING_FORWARD, then 3 reaches the size and exits.
                var index = loopIndexes[loopItem.id]
                if (index == null) {
                    loopStack.add(loopItem)
                    index = 0
                } else {
                    ++index
                }

                errorManager.setLoopIndex(loopItem.id, index)

                // This check runs after the new index has been stored, so the exception leaves
                // that index in errorManager.
                if (loopItem.isDeclaratorFlagSet) {
                    throw Exception("\u2620\ufe0f".joinWithSpace("Not supported function"))
                }

                if (index < loopItem.declarator.childItems.size) {
                    val childItem = loopItem.declarator.childItems[index]
                    errorManager.setLoopValue(loopItem.id, index)
                    errorManager.engineContext.storeManager.setValue(loopItem.declarator, childItem.code)
                    errorManager.buildLoopArgString()

                    LoopDirection.GOING_FORWARD
                } else {
                    // Past the last child, the loop leaves the stack, the declarator value is
                    // cleared and the index is dropped, so a later entry starts again from the
                    // beginning.
                    loopStack.pop()
                    errorManager.engineContext.storeManager.setValue(loopItem.declarator, null)
                    errorManager.setLoopIndex(loopItem.id, null)
                    errorManager.buildLoopArgString()

                    LoopDirection.EXIT_GOING_FORWARD
                }
            }
        } else {
            errorManager.setLoopValue(loopItem.id, null)

            if (loopItem.declarator.childItems.isEmpty() && !loopItem.isDeclaratorFlagSet) {
                errorManager.setLoopIndex(loopItem.id, null)
                errorManager.buildLoopArgString()

                LoopDirection.EXIT_GOING_BACK
            } else {
                // Backward entry starts at the child count and decrements before use. Three
                // children give 2, 1 and 0, and the next call gives -1, which exits. A stored
                // index just steps back one child.
                var index = loopIndexes[loopItem.id]
                if (index == null) {
                    loopStack.add(loopItem)
                    index = loopItem.declarator.childItems.size
                }
                --index

                errorManager.setLoopIndex(loopItem.id, index)

                if (index != -1) {
                    // Checked only when a child is reached, so a backward exit on a flagged loop
                    // does not throw.
                    if (loopItem.isDeclaratorFlagSet) {
                        throw Exception("\u2620\ufe0f".joinWithSpace("Not supported function"))
                    }

                    val childItem = loopItem.declarator.childItems[index]
                    errorManager.setLoopValue(loopItem.id, index)
                    errorManager.engineContext.storeManager.setValue(loopItem.declarator, childItem.code)
                    errorManager.buildLoopArgString()

                    LoopDirection.GOING_BACK
                } else {
                    loopStack.pop()
                    errorManager.engineContext.storeManager.setValue(loopItem.declarator, null)
                    errorManager.setLoopIndex(loopItem.id, null)
                    errorManager.buildLoopArgString()

                    LoopDirection.EXIT_GOING_BACK
                }
            }
        }

        // The two stepping directions use forwardJumpAction or backJumpAction. The two exits use
        // loopForwardJumpAction or loopBackJumpAction.
        val actionInfo : SectionJumpActionInfo = when(direction)
        {
            LoopDirection.GOING_BACK -> info.backJumpAction
            LoopDirection.EXIT_GOING_BACK -> info.loopBackJumpAction
            LoopDirection.EXIT_GOING_FORWARD -> info.loopForwardJumpAction
            LoopDirection.GOING_FORWARD -> info.forwardJumpAction
        }

        runner.execute(engineContext, stateContext, actionInfo)
    }
}
