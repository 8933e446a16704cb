/*
 * Presents a single-choice question whose answer is one answer code kept in the page data store.
 * Construction takes the appearance from the item and keeps the engine session. It then builds a
 * two-level answer list from the root declarator's children and loads the store from the engine.
 * selected() maps the stored code back to an answer object and select() writes a code. validate()
 * runs only REQUIRED constraints, against the stored String.
 */
package com.brabelia.mobilesdk.ui.questions

import com.brabelia.mobilesdk.core.exceptions.SdkException
import com.brabelia.mobilesdk.exts.buildText
import com.brabelia.mobilesdk.surveyengine.ConstraintType2 as ConstraintType
import com.brabelia.mobilesdk.surveyengine.DeclaratorMemberType
import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.managers.ConstraintViolation
import com.brabelia.mobilesdk.surveyengine.packages.question.DefaultQuestionItem
import com.brabelia.mobilesdk.surveyengine.packages.question.SingleQuestionItem
import com.brabelia.mobilesdk.surveyengine.packages.question.constraints.DefaultConstraintInfo
import com.brabelia.mobilesdk.surveyengine.packages.question.domains.DeclaratorInfo
import com.brabelia.mobilesdk.surveyengine.packages.question.domains.DefaultMemberInfo
import com.brabelia.mobilesdk.surveyengine.validators.RequiredValidationHelper
import com.brabelia.mobilesdk.ui.QuestionType
import com.brabelia.mobilesdk.ui.SingleAppearance
import com.brabelia.mobilesdk.ui.SurveyPageDataStore
import com.brabelia.mobilesdk.ui.ValidationError
import com.brabelia.mobilesdk.ui.ValidationQuestionError
import com.brabelia.mobilesdk.utils.WeakRefDelegate

internal class SingleQuestion(
    engineContext: EngineSession,
    dataStore: SurveyPageDataStore,
    item: DefaultQuestionItem,
    errors: List<ConstraintViolation>
) : DefaultQuestion(engineContext, dataStore, item, errors) {

    override val nodeType: QuestionType = QuestionType.SINGLE
    /**
     * Holds the top-level entries, including group headers; group members sit in each header's own
     * answers list. It is filled only during init.
     */
    private val currentAnswers = mutableListOf<QuestionAnswer>()

    var appearance: SingleAppearance = SingleAppearance.RADIO_BUTTON
        private set

    val answers: List<QuestionAnswer>
        get() = currentAnswers
    private var engineContext: EngineSession? by WeakRefDelegate(null)

    init {
        // An item that is not a SingleQuestionItem, or has a null appearance, keeps RADIO_BUTTON.
        this.appearance = (item as? SingleQuestionItem)?.appearance ?: appearance
        this.engineContext = engineContext
        // Answers are built before the store is loaded; both calls use the constructor parameter,
        // not the property.
        loadAnswers(engineContext, rootDeclarator)
        dataStore.loadFromEngine(engineContext, rootDeclarator)
    }

    private fun loadAnswers(
        engineContext: EngineSession,
        declarator: DeclaratorInfo
    ) {
        // The open group, if any; GROUP_ANSWER children attach to it.
        var currentGroup: QuestionAnswer? = null

        for (child in declarator.childItems) {
            val code = child.code
            // Any child that is not a DefaultMemberInfo aborts construction with an SdkException.
            val member = (child as? DefaultMemberInfo)
                ?: throw SdkException("Cannot cast declarator member: Code=${child.code}, Type=${child.type}")

            // Text is built once here from the page manager and the pending state code, and
            // QuestionText fixes its span at construction.
            val text = QuestionText(
                member.text.buildText(
                    engineContext.pageManager,
                    engineContext.pendingStateCode
                )
            )

            // Example: children [H, a, b, x, c], where H is a GROUP_HEADER, a, b and c are
            // GROUP_ANSWER and x is another type, give the top-level list [H(a, b), x]. c is
            // dropped because x closed the group, and so is any GROUP_ANSWER that comes before the
            // first header.
            when (child.type) {
                DeclaratorMemberType.GROUP_HEADER -> {
                    currentGroup = QuestionAnswer(code, text, true)
                    currentAnswers.add(currentGroup)
                }
                DeclaratorMemberType.GROUP_ANSWER -> {
                    currentGroup?.add(QuestionAnswer(code, text))
                }
                else -> {
                    currentAnswers.add(QuestionAnswer(code, text))
                    currentGroup = null
                }
            }
        }
    }

    fun selected(): QuestionAnswer? {
        // Reads the same declarator entry that select() writes.
        val code = dataStore.readValue(String::class.java, rootDeclarator)

        // The selected answer may be a top-level answer or an answer inside a group
        code?.let {
            // Each top-level entry is tested before its children, and the first match wins, so a
            // code found on both a header and a member resolves to the header; a null code returns
            // null.
            for (child in answers) {
                // child could be a group
                if (child.code == code) {
                    return child
                } else {
                    // find answer in the group
                    for (each in child.answers) {
                        if (each.code == code) {
                            return each
                        }
                    }
                }
            }

        }

        return null
    }

    override fun validate(): List<ValidationQuestionError> {
        val engineContext = engineContext ?: return emptyList()
        val validationErrors = mutableListOf<ValidationQuestionError>()
        val currentValue = dataStore.readValue(String::class.java, rootDeclarator) as String?

        for (c in item.constraints) {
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
                else -> {
                }
            }
        }

        // The list from this run replaces currentErrors before getErrors() is called.
        currentErrors = validationErrors
        return getErrors()
    }

    fun select(answer: QuestionAnswer) {
        // Stores whatever code the answer has, without checking that it belongs to answers, so a
        // header's code can be stored too.
        dataStore.storeValue(String::class.java, rootDeclarator, answer.code)
    }
}
