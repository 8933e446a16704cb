/*
 * Base for answerable questions. Construction copies the item's id and root declarator and turns
 * the constraint violations passed in into UI validation errors. It also resolves title, text and
 * instruction through the session's page manager with its pending state code. Subclass
 * initializers run after this init, so they can rely on rootDeclarator and dataStore being set.
 * Subclasses may override validate to replace currentErrors.
 */
package com.brabelia.mobilesdk.ui.questions

import com.brabelia.mobilesdk.exts.buildText
import com.brabelia.mobilesdk.surveyengine.ConstraintType
import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.managers.ConstraintViolation
import com.brabelia.mobilesdk.surveyengine.packages.question.DefaultQuestionItem
import com.brabelia.mobilesdk.surveyengine.packages.question.domains.DeclaratorInfo
import com.brabelia.mobilesdk.ui.SurveyPageDataStore
import com.brabelia.mobilesdk.ui.ValidationError
import com.brabelia.mobilesdk.ui.ValidationQuestionError

internal abstract class DefaultQuestion(
    engineContext: EngineSession,
    internal val dataStore: SurveyPageDataStore,
    internal val item: DefaultQuestionItem,
    errors: List<ConstraintViolation>
) : Question {

    final override val id: String
    internal val rootDeclarator: DeclaratorInfo
    /**
     * Starts as the converted constructor violations; getErrors returns it as is, and only an
     * overriding validate replaces it.
     */
    internal var currentErrors: List<ValidationQuestionError>

    val title: QuestionText
    val text: QuestionText
    val instruction: QuestionText

    init {
        id = item.id
        rootDeclarator = item.rootDeclarator
        currentErrors = errors.createValidationExceptions()

        val userStateCode = engineContext.pendingStateCode
        val expManager = engineContext.pageManager
        title = QuestionText(rootDeclarator.title.buildText(expManager, userStateCode))
        text = QuestionText(rootDeclarator.text.buildText(expManager, userStateCode))
        instruction = QuestionText(rootDeclarator.instruction.buildText(expManager, userStateCode))
    }

    /**
     * The when has no else branch, so adding a ConstraintType value needs a branch here or this
     * fails to compile.
     */
    private fun ConstraintViolation.createValidationException(): ValidationQuestionError? {
        return when (code) {
            ConstraintType.REQUIRED -> ValidationQuestionError(ValidationError.REQUIRED, message)
            ConstraintType.XSS_SAFE -> ValidationQuestionError(ValidationError.XSS_SAFE, message)
            ConstraintType.SIZE -> ValidationQuestionError(ValidationError.SIZE, message)
            ConstraintType.RANGE -> ValidationQuestionError(ValidationError.RANGE, message)
            ConstraintType.NUMBER -> ValidationQuestionError(ValidationError.NUMBER, message)
            ConstraintType.MULTI_SELECTED ->
                ValidationQuestionError(ValidationError.MULTI_SELECTED, message)
        }
    }

    /**
     * Every branch of the when returns a value, so mapNotNull keeps one error per violation, in
     * the same order.
     */
    private fun List<ConstraintViolation>.createValidationExceptions(): List<ValidationQuestionError> {
        return mapNotNull { it.createValidationException() }
    }

    fun getErrors(): List<ValidationQuestionError> {
        return currentErrors
    }

    /**
     * Returns a new empty list without touching currentErrors, so getErrors keeps reporting the
     * constructor's errors in subclasses that don't override this.
     */
    open fun validate(): List<ValidationQuestionError> {
        return mutableListOf()
    }
}
