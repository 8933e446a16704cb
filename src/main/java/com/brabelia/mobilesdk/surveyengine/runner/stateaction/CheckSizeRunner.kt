/*
 * Check runner for the SIZE constraint type, giving the action's question id as its message.
 */
package com.brabelia.mobilesdk.surveyengine.runner.stateaction

import com.brabelia.mobilesdk.surveyengine.ConstraintType2
import com.brabelia.mobilesdk.surveyengine.packages.StateActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.actions.CheckSizeActionInfo

internal class CheckSizeRunner(
        ) : CheckAction() {

    override fun getType() = ConstraintType2.SIZE

    /**
     * The cast throws ClassCastException when info is not CheckSizeActionInfo.
     */
    override fun getMessage(info: StateActionInfo): String {
        return (info as CheckSizeActionInfo).questionId
    }
}
