/*
 * Maintains the back-button directive stack in the session's callStack, whose indexes and types
 * lists act as parallel stacks kept in step. When the session's isFinished flag is set, a
 * NO_BACK_BUTTON or ALLOW_BACK_BUTTON directive pushes the current state index together with its
 * type. Otherwise the directive unwinds the stack down to and including this state's entry.
 * DisplayStateAction reads the top type to decide whether backward navigation stays allowed.
 */
package com.brabelia.mobilesdk.surveyengine.runner.stateaction

import com.brabelia.mobilesdk.core.exceptions.SdkException
import com.brabelia.mobilesdk.surveyengine.DirectiveType
import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.packages.StateActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.actions.DirectiveActionInfo
import com.brabelia.mobilesdk.surveyengine.runner.RunnerState
import com.brabelia.mobilesdk.utils.logDebug

internal class DirectiveStateAction : AbstractStateActionRunner() {

    @Throws(SdkException::class)
    override fun execute(
        engineContext: EngineSession,
        stateContext: RunnerState,
        info: StateActionInfo
    ) {
        info as DirectiveActionInfo

        logDebug("DirectiveAction ( type=${info.param} )")

        when (info.param) {
            DirectiveType.NO_BACK_BUTTON, DirectiveType.ALLOW_BACK_BUTTON -> {
                val stateId = stateContext.index
                if (engineContext.isFinished) {
                    val types = engineContext.callStack
                    val type = info.param
                    if (type != DirectiveType.NO_BACK_BUTTON && type != DirectiveType.ALLOW_BACK_BUTTON) {
                        throw SdkException("Invalid directive type: $type")
                    }
                    // Both lists are pushed together so that one position describes one entry, and
                    // every pop below removes from both.
                    types.indexes.add(stateId)
                    types.types.add(type)
                } else {
                    val types = engineContext.callStack
                    // A state that never pushed an entry leaves the stack untouched.
                    if (!types.indexes.contains(stateId)) {
                        return
                    }
                    // Unwind the stack down to and including this state's entry
                    while (types.indexes.lastOrNull() != stateId) {
                        types.indexes.pop()
                        types.types.pop()
                    }
                    types.indexes.pop()
                    types.types.pop()
                }
            }

            else -> {

            }

        }
    }
}
