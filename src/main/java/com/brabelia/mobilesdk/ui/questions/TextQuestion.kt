/*
 * Keeps a free-text answer in the page data store and checks it against REQUIRED, SIZE and
 * XSS_SAFE constraints. Construction keeps the engine session and loads the store for the root
 * declarator; value then reads and writes that one entry. validate takes value once and runs each
 * matching constraint helper over it. It then puts the collected errors in currentErrors before
 * returning getErrors().
 */
package com.brabelia.mobilesdk.ui.questions

import com.brabelia.mobilesdk.surveyengine.ConstraintType2 as ConstraintType
import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.managers.ConstraintViolation
import com.brabelia.mobilesdk.surveyengine.packages.question.DefaultQuestionItem
import com.brabelia.mobilesdk.surveyengine.packages.question.OpenTextQuestionItem
import com.brabelia.mobilesdk.surveyengine.packages.question.constraints.DefaultConstraintInfo
import com.brabelia.mobilesdk.surveyengine.packages.question.constraints.SizeConstraintInfo
import com.brabelia.mobilesdk.surveyengine.validators.RequiredValidationHelper
import com.brabelia.mobilesdk.surveyengine.validators.SizeValidationHelper
import com.brabelia.mobilesdk.surveyengine.validators.XssSafeValidationHelper
import com.brabelia.mobilesdk.surveyengine.validators.XssSafeValidator
import com.brabelia.mobilesdk.ui.OpenTextAppearance
import com.brabelia.mobilesdk.ui.QuestionType
import com.brabelia.mobilesdk.ui.SurveyPageDataStore
import com.brabelia.mobilesdk.ui.ValidationError
import com.brabelia.mobilesdk.ui.ValidationQuestionError
import com.brabelia.mobilesdk.utils.WeakRefDelegate

internal class TextQuestion(
    engineContext: EngineSession,
    dataStore: SurveyPageDataStore,
    item: DefaultQuestionItem,
    errors: List<ConstraintViolation>
) : DefaultQuestion(engineContext, dataStore, item, errors) {

    /**
     * Shadows the constructor parameter; when it reads null, validate returns an empty list and
     * leaves currentErrors unchanged.
     */
    private var engineContext: EngineSession? by WeakRefDelegate(null)

    init {
        this.engineContext = engineContext
        // Runs before appearance and nodeType below are initialized, because initializers run in
        // declaration order; neither of them depends on the store.
        dataStore.loadFromEngine(engineContext, rootDeclarator)
    }

    override val nodeType: QuestionType = QuestionType.TEXT
    /**
     * Setting value writes straight to the store; validation runs only when validate() is called.
     */
    var value: String?
        get() = dataStore.readValue(String::class.java, rootDeclarator) as String?
        set(value) {
            dataStore.storeValue(String::class.java, rootDeclarator, value)
        }

    /**
     * Falls back to TEXT_FIELD when item is not an OpenTextQuestionItem or has no appearance.
     */
    val appearance = (item as? OpenTextQuestionItem)?.appearance ?: OpenTextAppearance.TEXT_FIELD
    override fun validate(): List<ValidationQuestionError> {
        val engineContext = engineContext ?: return emptyList()
        val validationErrors = ArrayList<ValidationQuestionError>()
        // Read once, so every constraint in this pass checks the same value.
        val currentValue = value

        for (c in item.constraints) {
            // Constraints are handled in the item's order, and each adds at most one error; a
            // failed safe cast skips that constraint, and other constraint types are ignored.
            when (c.type) {
                ConstraintType.REQUIRED -> {
                    val constraint = c as? DefaultConstraintInfo
                    constraint?.let { requiredConstraint ->

                        val requiredError = RequiredValidationHelper.checkRequired(
                            engineContext,
                            requiredConstraint,
                            currentValue,
                            item
                        )
                        requiredError?.let { violation ->
                            validationErrors.add(
                                ValidationQuestionError(
                                    ValidationError.REQUIRED,
                                    violation.message
                                )
                            )
                        }
                    }
                }
                ConstraintType.SIZE -> {
                    val constraint = c as? SizeConstraintInfo
                    constraint?.let { sizeConstraint ->

                        val sizeError = SizeValidationHelper.checkSize(
                            engineContext,
                            sizeConstraint,
                            currentValue
                        )
                        sizeError?.let { violation ->
                            validationErrors.add(
                                ValidationQuestionError(
                                    ValidationError.SIZE,
                                    violation.message
                                )
                            )
                        }
                    }
                }
                ConstraintType.XSS_SAFE -> {
                    // Casts to DefaultConstraintInfo, the same info type that REQUIRED uses.
                    val constraint = c as? DefaultConstraintInfo
                    constraint?.let { xssConstraint ->

                        // The validator's rule list is read here but not used
                        val rules = XssSafeValidator.angleBrackets
                        val xssSafeError = XssSafeValidationHelper.checkXssSafe(
                            engineContext,
                            xssConstraint,
                            currentValue
                        )
                        xssSafeError?.let { violation ->
                            validationErrors.add(
                                ValidationQuestionError(
                                    ValidationError.XSS_SAFE,
                                    violation.message
                                )
                            )
                        }
                    }
                }
                else -> {
                }
            }
        }

        // The list from this run replaces currentErrors before getErrors() is called.
        currentErrors = validationErrors
        return getErrors()
    }
}
