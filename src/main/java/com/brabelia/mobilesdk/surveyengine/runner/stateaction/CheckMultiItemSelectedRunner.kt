/*
 * Check runner for the MULTI_ITEM_SELECTED constraint type, whose message is the action's question
 * id.
 */
package com.brabelia.mobilesdk.surveyengine.runner.stateaction

import com.brabelia.mobilesdk.surveyengine.ConstraintType2
import com.brabelia.mobilesdk.surveyengine.packages.StateActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.actions.CheckMultiItemSelectedActionInfo

internal class CheckMultiItemSelectedRunner : CheckAction() {

    override fun getType() = ConstraintType2.MULTI_ITEM_SELECTED

    /**
     * Casts first, so info of any other class throws ClassCastException.
     */
    override fun getMessage(info: StateActionInfo): String {
        return (info as CheckMultiItemSelectedActionInfo).questionId
    }
}
