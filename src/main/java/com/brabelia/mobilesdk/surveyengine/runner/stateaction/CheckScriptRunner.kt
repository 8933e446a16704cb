/*
 * Check runner for the SCRIPT constraint type, giving the action's question id as its message.
 */
package com.brabelia.mobilesdk.surveyengine.runner.stateaction

import com.brabelia.mobilesdk.surveyengine.ConstraintType2
import com.brabelia.mobilesdk.surveyengine.packages.StateActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.actions.CheckScriptActionInfo

internal class CheckScriptRunner() : CheckAction() {

    override fun getType() = ConstraintType2.SCRIPT

    /**
     * The cast throws ClassCastException when info is not CheckScriptActionInfo.
     */
    override fun getMessage(info: StateActionInfo): String {
        return (info as CheckScriptActionInfo).questionId
    }
}
