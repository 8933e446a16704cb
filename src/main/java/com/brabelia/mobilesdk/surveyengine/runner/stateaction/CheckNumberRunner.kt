/*
 * Check runner for the NUMBER constraint type, giving the action's question id as its message.
 */
package com.brabelia.mobilesdk.surveyengine.runner.stateaction

import com.brabelia.mobilesdk.surveyengine.ConstraintType2
import com.brabelia.mobilesdk.surveyengine.packages.StateActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.actions.CheckNumberActionInfo

internal class CheckNumberRunner(
        ) : CheckAction() {

    override fun getType() = ConstraintType2.NUMBER

    /**
     * The cast throws ClassCastException when info is not CheckNumberActionInfo.
     */
    override fun getMessage(info: StateActionInfo): String {
        return (info as CheckNumberActionInfo).questionId
    }
}
