/*
 * Returns from a procedure by popping the top entry of the session's runner stack and making the
 * state code in it the next state. Before the pop, any loop context after ':' in that entry is
 * parsed into LoopFrame objects and passed to errorManager.restoreLoops. The serialized call stack
 * is also captured before the pop. If the pop leaves the stack empty, that captured stack may be
 * written back and persisted under start_page_context.
 */
package com.brabelia.mobilesdk.surveyengine.runner.stateaction

import com.brabelia.mobilesdk.surveyengine.ActionType
import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.packages.StateActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.actions.DefaultActionInfo
import com.brabelia.mobilesdk.surveyengine.runner.RunnerState
import com.brabelia.mobilesdk.surveyengine.runner.StateActionRunners
import com.brabelia.mobilesdk.surveyengine.runner.loop.LoopFrame
import com.brabelia.mobilesdk.surveyengine.runner.stacks.StateStack
import com.brabelia.mobilesdk.core.exceptions.SdkException
import com.brabelia.mobilesdk.utils.logDebug
import com.brabelia.mobilesdk.utils.logIndented

internal class ProcedureReturnActionRunner : AbstractStateActionRunner() {
    override fun execute(engineContext: EngineSession, stateContext: RunnerState, info: StateActionInfo) {
        info as DefaultActionInfo
        logDebug("ProcedureReturn ()")

        val runnerStack = engineContext.runnerStack
        // Only the text after the first ':' counts as loop context, and only when ':' is not the
        // entry's first character. An empty stack, or an entry without such a ':', gives an empty
        // context and no restore.
        val loopCtx = if(runnerStack.stack.isNotEmpty()) {
            val example = runnerStack.stack.last()

            if (example.indexOf(':') > 0)
                example.substringAfter(':')
            else
                ""
        } else {
            ""
        }

        if (loopCtx.isNotEmpty()) {
            val errorManager = engineContext.errorManager
            val sessionContext = errorManager.engineContext
            errorManager.restoreLoops(
                loopCtx.let {
                    // The context is a ';'-separated list of loopId,index or loopId,index,extra
                    // groups. For example, L1,4,2;L2,0 gives frames (L1, 4, 2) and (L2, 0, null).
                    // A missing or non-numeric index fails with SdkException.
                    it.split(';').map() { x ->
                        val parts = x.split(',')

                        if (parts.isNotEmpty()) {
                            val loopId = parts.first()

                            try {
                                Integer.parseInt(parts[1])
                            } catch (ex: Exception) {
                                throw SdkException("Invalid loop context value to get loop index: $loopCtx")
                            }

                            val index = Integer.parseInt(parts[1])
                            val loopItem = sessionContext.validationManager.getLoopItem(loopId)

                            LoopFrame(
                                loopItem,
                                if (loopItem.isDeclaratorFlagSet && index > loopItem.declarator.childItems.size - 1) {
                                    loopItem.declarator.childItems.size - 1
                                } else {
                                    index
                                },
                                if (parts.size == 3) {
                                    Integer.parseInt(parts[2])
                                } else {
                                    null
                                }
                            )
                        } else {
                            throw SdkException("Invalid loop context Form value: $loopCtx")
                        }
                    }
                }
            )
        }

        // The state's finished flag is true only when the stack, serialized with false, is
        // non-empty and contains a 'c' somewhere.
        stateContext.isFinished = runnerStack.serialize(false).let { x ->
            x.isNotEmpty() && x.contains('c')
        }

        // Captured before the pop so it still holds the returning entry. It is null when
        // start_page_context already holds a non-empty value.
        val callStack = engineContext.runnerStack.let { x ->
            if ((engineContext.dataManager.store.get(String::class.java, "start_page_context") ?: "").isNotEmpty()) {
                null
            }
            else {
                x.serialize(true)
            }
        }

        // The popped entry has its loop context and prefix stripped before parsing, so a
        // non-numeric remainder throws NumberFormatException.
        val state = runnerStack.stack.pop().let {
            Integer.parseInt(StateStack.stripPrefix(StateStack.stripLoopContext(it)))
        }
        engineContext.stateCode = state

        // When this return empties the stack of a session that is neither finished nor aborted,
        // the captured stack is restored and stored in start_page_context. Later returns then skip
        // the capture above.
        if (callStack != null
            && engineContext.runnerStack.serialize(true).isEmpty()
            && !engineContext.isFinished
            && !stateContext.isAborted) {
            engineContext.runnerStack.deserialize(callStack)
            engineContext.dataManager.touchAndSet("start_page_context", callStack)
        }

        // Throws SdkException when the runner registered under JMP is not a JumpStateAction.
        val action = StateActionRunners.actionRunners[ActionType.JMP] as? JumpStateAction
        ?: throw SdkException("Cannot cast action runner: Type=${ActionType.JMP}, Cast=${JumpStateAction::class}")
        logIndented("Jump ( state=$state )", 1)
        // The next state is set directly from the popped entry.
        stateContext.currentStateIndex = state
    }
}
