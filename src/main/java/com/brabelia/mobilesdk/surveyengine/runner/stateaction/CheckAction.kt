/*
 * Runs the constraint checks of one question as a state action. It resolves the question by the id
 * from getMessage, takes the constraint kind from getType, and passes each matching constraint to
 * the validator registered on the visibility manager under that constraint's type. Each violation
 * is appended to the script manager's error map under the question id, so several failures on one
 * question collect in one list.
 */
package com.brabelia.mobilesdk.surveyengine.runner.stateaction

import com.brabelia.mobilesdk.core.exceptions.SdkException
import com.brabelia.mobilesdk.surveyengine.ConstraintType2
import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.packages.StateActionInfo
import com.brabelia.mobilesdk.surveyengine.packages.question.DefaultQuestionItem
import com.brabelia.mobilesdk.surveyengine.packages.question.NotSupportQuestionItem
import com.brabelia.mobilesdk.surveyengine.runner.RunnerState
import com.brabelia.mobilesdk.surveyengine.validators.ResponseValidator
import com.brabelia.mobilesdk.utils.Logger

/**
 * Check question action.
 */
internal abstract class CheckAction : AbstractStateActionRunner() {
    /**
     * Selects which of the question's constraints this action checks, through
     * getConstraintsByType.
     */
    abstract fun getType(): ConstraintType2

    override fun execute(engineContext: EngineSession, stateContext: RunnerState, info: StateActionInfo) {
        val nodeId = getMessage(info)
        val type = getType()

        Logger.logIndented("CheckAction: $type ( qid=$nodeId )", 1)

        val item = engineContext.validationManager.getQuestionItem(nodeId)

        // Unsupported question items are passed over without errors; an item that is neither
        // NotSupportQuestionItem nor DefaultQuestionItem makes the action throw.
        if (item is NotSupportQuestionItem) {
            // skip
        } else if (item is DefaultQuestionItem) {
            item.getConstraintsByType(type).forEach { constraint ->
                val visibilityManager = engineContext.visibilityManager
                // A constraint type with no registered validator aborts the whole action with an
                // SdkException, so the question's remaining constraints are not checked.
                val validator: ResponseValidator = visibilityManager.validators[constraint.type] as ResponseValidator?
                    ?: throw SdkException("Not supported validation for constraint: ${constraint.type}")
                val error = validator.validate(visibilityManager.engineContext, constraint, item)
                if (error != null) {
                    val errors = engineContext.scriptManager.errors
                    // Errors are appended rather than replaced: a second failing constraint for
                    // the same id lands in the existing list.
                    val list = errors[nodeId]
                    if (list != null) {
                        list.add(error)
                    } else {
                        errors[nodeId] = mutableListOf(error)
                    }
                    Logger.logIndented("Failed $type ( qid=$nodeId )", 2)
                }
            }
        } else {
            throw SdkException("Invalid question item type: $nodeId")
        }
    }

    /**
     * Yields the question id the action works on; each subclass decides how it is read from info.
     */
    abstract fun getMessage(info: StateActionInfo): String
}
