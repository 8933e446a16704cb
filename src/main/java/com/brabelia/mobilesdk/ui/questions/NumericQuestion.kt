/*
 * Holds a numeric survey answer in the page data store and checks it against the item's
 * constraints. Construction picks the appearance from the item, keeps the engine session and loads
 * the store for the root declarator. After that, the value getters and the two setValue overloads
 * read and write that one declarator entry. validate walks the item's constraints: REQUIRED and
 * NUMBER check the stored String, and RANGE checks the Double. It then puts the collected errors
 * in currentErrors before returning getErrors().
 */
package com.brabelia.mobilesdk.ui.questions

import com.brabelia.mobilesdk.surveyengine.ConstraintType2 as ConstraintType
import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.managers.ConstraintViolation
import com.brabelia.mobilesdk.surveyengine.packages.question.DefaultQuestionItem
import com.brabelia.mobilesdk.surveyengine.packages.question.NumericQuestionItem
import com.brabelia.mobilesdk.surveyengine.packages.question.constraints.DefaultConstraintInfo
import com.brabelia.mobilesdk.surveyengine.packages.question.constraints.NumberConstraintInfo
import com.brabelia.mobilesdk.surveyengine.packages.question.constraints.RangeConstraintInfo
import com.brabelia.mobilesdk.surveyengine.validators.NumberChecks
import com.brabelia.mobilesdk.surveyengine.validators.RangeValidationHelper
import com.brabelia.mobilesdk.surveyengine.validators.RequiredValidationHelper
import com.brabelia.mobilesdk.ui.NumericAppearance
import com.brabelia.mobilesdk.ui.QuestionType
import com.brabelia.mobilesdk.ui.SurveyPageDataStore
import com.brabelia.mobilesdk.ui.ValidationError
import com.brabelia.mobilesdk.ui.ValidationQuestionError
import com.brabelia.mobilesdk.utils.WeakRefDelegate
import kotlin.math.floor

internal class NumericQuestion(
    engineContext: EngineSession,
    dataStore: SurveyPageDataStore,
    item: DefaultQuestionItem,
    errors: List<ConstraintViolation>
) : DefaultQuestion(engineContext, dataStore, item, errors) {

    /**
     * Shadows the constructor parameter of the same name; validate reads only this property, so
     * when it yields null the checks are skipped and an empty list is returned.
     */
    private var engineContext: EngineSession? by WeakRefDelegate(null)

    var apperance: NumericAppearance = NumericAppearance.NUMERIC_FIELD
        private set

    init {
        // Runs after the apperance initializer above, because property initializers and init
        // blocks run in declaration order; an item that is not a NumericQuestionItem, or has a
        // null appearance, keeps NUMERIC_FIELD.
        this.apperance = (item as? NumericQuestionItem)?.appearance ?: apperance
        // The right-hand engineContext is the constructor parameter, which shadows the property
        // inside init.
        this.engineContext = engineContext
        dataStore.loadFromEngine(engineContext, rootDeclarator)
    }

    override val nodeType: QuestionType = QuestionType.NUMERIC

    /**
     * All three getters read the same declarator entry, asking the store for a different type each
     * time.
     */
    val value: String?
        get() = dataStore.readValue(String::class.java, rootDeclarator) as String?
    val intValue: Int?
        get() = dataStore.readValue(Int::class.java, rootDeclarator) as Int?
    val doubleValue: Double?
        get() = dataStore.readValue(Double::class.java, rootDeclarator) as Double?

    // Whole numbers are stored as Int; fractional values and null are stored as Double
    fun setValue(value: Double?){
        // Keeps only values with a fractional part: 2.5 - 2.0 = 0.5 passes, -2.5 - (-3.0) = 0.5
        // passes, and 3.0 - 3.0 = 0.0 gives null. NaN fails the comparison, so it takes the Int
        // path and toInt turns it into 0; values outside the Int range are clamped by toInt.
        val number = value?.takeIf{ it - floor(it) > 0.0}
        val type = if(number != null || value == null) Double::class.java else Int::class.java
        dataStore.storeValue(type, rootDeclarator, number ?: value?.toInt())
    }

    fun setValue(value: Int?) {
        dataStore.storeValue(Int::class.java, rootDeclarator, value)
    }

    override fun validate(): List<ValidationQuestionError> {
        // Copies the property into a local once, so the smart cast holds for the whole loop.
        val engineContext = engineContext ?: return emptyList()
        val validationErrors = ArrayList<ValidationQuestionError>()
        // Read once as a String for the REQUIRED and NUMBER checks; RANGE reads doubleValue
        // instead, so these checks ask the store for the value under different types.
        val currentValue = dataStore.readValue(String::class.java, rootDeclarator) as String?

        for (c in item.constraints) {
            // Each constraint adds at most one error, in the item's constraint order. A constraint
            // whose class does not match the expected info type is skipped by the safe cast, and
            // any other constraint type is ignored.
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
                ConstraintType.RANGE ->  {
                    val constraint = c as? RangeConstraintInfo
                    constraint?.let { rangeConstraint ->

                        val rangeError = RangeValidationHelper.checkRange(
                            engineContext,
                            rangeConstraint,
                            doubleValue
                        )
                        rangeError?.let { violation ->
                            validationErrors.add(
                                ValidationQuestionError(
                                    ValidationError.RANGE,
                                    violation.message
                                )
                            )
                        }
                    }
                }
                ConstraintType.NUMBER -> {
                    val constraint = c as? NumberConstraintInfo
                    constraint?.let{ numberConstraint ->

                        val numberError = NumberChecks.checkNumber(
                            engineContext,
                            numberConstraint,
                            currentValue,
                            item
                        )
                        numberError?.let { violation ->
                            validationErrors.add(
                                ValidationQuestionError(
                                    ValidationError.NUMBER,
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

        // The list from this run replaces currentErrors, rather than adding to it, before
        // getErrors() is called.
        currentErrors = validationErrors
        return getErrors()
    }

}
