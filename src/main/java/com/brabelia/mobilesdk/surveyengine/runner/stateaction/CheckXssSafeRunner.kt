/*
 * Check runner for the XSS_SAFE constraint type, giving the action's question id as its message.
 */
package com.brabelia.mobilesdk.surveyengine.runner.stateaction

import com.brabelia.mobilesdk.surveyengine.ConstraintType2
import com.brabelia.mobilesdk.surveyengine.packages.StateActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.actions.CheckXssSafeActionInfo

internal class CheckXssSafeRunner() : CheckAction() {

    override fun getType() = ConstraintType2.XSS_SAFE

    /**
     * The cast throws ClassCastException when info is not CheckXssSafeActionInfo.
     */
    override fun getMessage(info: StateActionInfo): String {
        return (info as CheckXssSafeActionInfo).questionId
    }
}
