/*
 * Check runner for the RANGE constraint type, giving the action's question id as its message.
 */
package com.brabelia.mobilesdk.surveyengine.runner.stateaction

import com.brabelia.mobilesdk.surveyengine.ConstraintType2
import com.brabelia.mobilesdk.surveyengine.packages.StateActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.actions.CheckRangeActionInfo

internal class CheckRangeRunner(
        ) : CheckAction() {

    override fun getType() = ConstraintType2.RANGE

    /**
     * The cast throws ClassCastException when info is not CheckRangeActionInfo.
     */
    override fun getMessage(info: StateActionInfo): String {
        return (info as CheckRangeActionInfo).questionId
    }

}
