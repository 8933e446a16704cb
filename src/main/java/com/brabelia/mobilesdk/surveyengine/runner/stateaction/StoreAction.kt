/*
 * Clears the stored answers of a question that is hidden by its mask and marked to be cleaned on
 * masking, by setting each of its declarators to null in the store manager.
 */
package com.brabelia.mobilesdk.surveyengine.runner.stateaction

import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.packages.StateActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.actions.StoreActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.question.DefaultQuestionItem
import com.brabelia.mobilesdk.surveyengine.runner.RunnerState
import com.brabelia.mobilesdk.utils.Logger

/**
 * Manages declarator information.
 */
internal class StoreAction : AbstractStateActionRunner() {
    override fun execute(engineContext: EngineSession, stateContext: RunnerState, info: StateActionInfo) {
        val action = info as StoreActionInfo
        Logger.logDebug("StoreAction ( questionStmt=${action.questionId} )")
        val item = engineContext.validationManager.getQuestionItem(action.questionId)
        // Items that are not DefaultQuestionItem are left untouched.
        if (item is DefaultQuestionItem) {
            // Both conditions must hold: a hidden question without cleanOnMasking keeps its
            // values. Every declarator in the map is cleared, whatever its key.
            if (item.isMaskHidden(engineContext) && item.cleanOnMasking) {
                item.declarators.values.forEach { declarator ->
                    engineContext.storeManager.setValue(declarator, null)
                }
            }
        }
    }
}
