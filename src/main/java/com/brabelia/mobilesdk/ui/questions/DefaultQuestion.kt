package com.brabelia.mobilesdk.ui.questions

import com.brabelia.mobilesdk.exts.resolveText
import com.brabelia.mobilesdk.surveyengine.ConstraintCode
import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.managers.ConstraintViolation
import com.brabelia.mobilesdk.surveyengine.packages.question.DefaultQuestionItem
import com.brabelia.mobilesdk.surveyengine.packages.question.domains.DeclaratorInfo
import com.brabelia.mobilesdk.ui.SurveyPageDataStore
import com.brabelia.mobilesdk.ui.ValidationError
import com.brabelia.mobilesdk.ui.ValidationQuestionError

abstract class DefaultQuestion(
    engineContext: EngineSession,
    internal val dataStore: SurveyPageDataStore,
    internal val item: DefaultQuestionItem,
    errors: List<ConstraintViolation>
) : Question {

    override val id: String
    internal val rootDeclarator: DeclaratorInfo
    internal var currentErrors: List<ValidationQuestionError>

    val title: QuestionText
    val text: QuestionText
    val instruction: QuestionText

    init {
        id = item.id
        rootDeclarator = item.rootDeclarator
        // COUNT violations map to null and are dropped, so this list can be shorter than errors.
        currentErrors = errors.createValidationExceptions()

        val userStateCode = engineContext.pendingStateCode
        val expManager = engineContext.pageManager
        // Texts are resolved once at construction against the pending state code and are not
        // refreshed later.
        title = QuestionText(rootDeclarator.title.resolveText(expManager, userStateCode))
        text = QuestionText(rootDeclarator.text.resolveText(expManager, userStateCode))
        instruction = QuestionText(rootDeclarator.instruction.resolveText(expManager, userStateCode))
    }

    /**
     * The when has no else branch, so adding a ConstraintCode value needs a branch here or this
     * fails to compile.
     */
    private fun ConstraintViolation.createValidationException(): ValidationQuestionError? {
        return when (code) {
            ConstraintCode.REQUIRED -> ValidationQuestionError(ValidationError.REQUIRED, message)
            ConstraintCode.COUNT -> {
                // count violations are not reported as question errors
                null
            }
            ConstraintCode.XSS_SAFE -> ValidationQuestionError(ValidationError.XSS_SAFE, message)
            ConstraintCode.SIZE -> ValidationQuestionError(ValidationError.SIZE, message)
            ConstraintCode.RANGE -> ValidationQuestionError(ValidationError.RANGE, message)
            ConstraintCode.NUMBER -> ValidationQuestionError(ValidationError.NUMBER, message)
            ConstraintCode.MULTI_ITEM_SELECTED ->
                ValidationQuestionError(ValidationError.MULTI_SELECTED, message)
        }
    }

    private fun List<ConstraintViolation>.createValidationExceptions(): List<ValidationQuestionError> {
        return mapNotNull { it.createValidationException() }
    }

    fun getErrors(): List<ValidationQuestionError> {
        return currentErrors
    }

    /**
     * The base version does not touch currentErrors, so getErrors keeps returning the errors given
     * at construction.
     */
    open fun validate(): List<ValidationQuestionError> {
        return mutableListOf()
    }
}
