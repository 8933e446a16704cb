package com.brabelia.mobilesdk.surveyengine.runner.stateaction

import com.brabelia.mobilesdk.core.exceptions.SdkException
import com.brabelia.mobilesdk.surveyengine.ActionType
import com.brabelia.mobilesdk.surveyengine.BlockType
import com.brabelia.mobilesdk.surveyengine.CallContext
import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.packages.StateActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.actions.CallBlockActionInfo
import com.brabelia.mobilesdk.surveyengine.runner.RunnerState
import com.brabelia.mobilesdk.surveyengine.runner.StateActionRunners

/**
 * Section call operation.
 */
internal class CallBlockActionRunner : AbstractStateActionRunner() {

    override fun execute(engineContext: EngineSession, stateContext: RunnerState, info: StateActionInfo) {
        // Throws ClassCastException unless info is a CallBlockActionInfo.
        val info = (info as CallBlockActionInfo)
        val blockName = info.blockName
        val returnStateId = info.returnStateId
        val type = info.blockType

        val currentContext = CallContext.NORMAL

        val loopContext = engineContext.errorManager.buildLoopKey()

        val stateStack = engineContext.runnerStack
        // Marker of the called block's type, then the return state id
        var contextName = when (type) {
            BlockType.START -> "S"
            BlockType.END -> "E"
            else -> ""
        } + returnStateId

        // Add loop context
        if (loopContext.isNotEmpty()) {
            contextName += ":$loopContext"
        }

        // Pushes the return entry, for example "S42:L1" for returnStateId 42, a START block and
        // loop context "L1". The push happens before the section lookup, so it is already on the
        // stack if the lookup throws.
        stateStack.stack.add(contextName)

        // An unknown block name throws SdkException rather than letting first() throw
        // NoSuchElementException.
        if (!engineContext.statePackage.sections.any { it.name == blockName }) {
            throw SdkException("Cannot find section for name: $blockName")
        }

        val section = engineContext.statePackage.sections.first { it.name == blockName }
        val sectionJumpRunner = StateActionRunners.actionRunners[ActionType.S_JMP] as? SectionJumpActionRunner
            ?: throw SdkException("Cannot cast action runner: Type=${ActionType.S_JMP}, Cast=${SectionJumpActionRunner::class}")
        // Control moves to the called section. The pushed entry is where it comes back.
        SectionJumpActionRunner.jumpToSection(engineContext, stateContext, section.id, -1)
    }
}
