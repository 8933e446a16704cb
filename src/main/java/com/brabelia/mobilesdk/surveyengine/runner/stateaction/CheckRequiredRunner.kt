/*
 * Check runner for the REQUIRED constraint type, giving the action's question id as its message.
 */
package com.brabelia.mobilesdk.surveyengine.runner.stateaction

import com.brabelia.mobilesdk.surveyengine.ConstraintType2
import com.brabelia.mobilesdk.surveyengine.packages.StateActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.actions.CheckRequiredActionInfo

internal class CheckRequiredRunner : CheckAction() {

    override fun getType() = ConstraintType2.REQUIRED

    /**
     * The cast throws ClassCastException when info is not CheckRequiredActionInfo.
     */
    override fun getMessage(info: StateActionInfo): String {
        return (info as CheckRequiredActionInfo).questionId
    }
}
