/*
 * Wraps one stored survey answer for the scripting engine's expressions, addressed by a declarator
 * plus loop qualifiers. Reads go through stringValue, which fetches the answer from the store
 * manager once and caches it; doubleValue, hasValue and the subclass comparisons build on that
 * string. storeValue converts an incoming Int, Double, Date or String to text and, for default
 * question items, runs it through code, numeric and text-length checks. It then writes the result
 * to the store and clears the cache so the next read fetches it again. Most query operations throw
 * UnsupportedFunctionException here, and pushLoop and popLoop must be called in matched pairs.
 */
package com.brabelia.mobilesdk.scripting.surveyengine.common.exprobjs

import app.math.NumberConversions
import com.brabelia.mobilesdk.core.exceptions.SdkException
import com.brabelia.mobilesdk.core.exceptions.UnsupportedFunctionException
import com.brabelia.mobilesdk.surveyengine.ArgumentKind
import com.brabelia.mobilesdk.surveyengine.ConstraintType2
import com.brabelia.mobilesdk.surveyengine.DataType
import com.brabelia.mobilesdk.surveyengine.EngineSession
import com.brabelia.mobilesdk.surveyengine.InvalidNumericHandling
import com.brabelia.mobilesdk.surveyengine.OversizedTextHandling
import com.brabelia.mobilesdk.surveyengine.QuestionType2
import com.brabelia.mobilesdk.surveyengine.UndefinedPrecodeHandling
import com.brabelia.mobilesdk.surveyengine.managers.ValidationOutcome
import com.brabelia.mobilesdk.surveyengine.packages.question.DefaultQuestionItem
import com.brabelia.mobilesdk.surveyengine.packages.question.QuestionItem
import com.brabelia.mobilesdk.surveyengine.packages.question.constraints.NumberConstraintInfo
import com.brabelia.mobilesdk.surveyengine.packages.question.constraints.SizeConstraintInfo
import com.brabelia.mobilesdk.surveyengine.packages.question.domains.DeclaratorInfo
import com.brabelia.mobilesdk.surveyengine.packages.question.domains.DeclaratorMemberInfo
import com.brabelia.mobilesdk.surveyengine.packages.question.domains.DefaultMemberInfo
import com.brabelia.mobilesdk.surveyengine.validators.NumberChecks
import com.brabelia.mobilesdk.surveyengine.validators.NumberErrorType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.pow

/**
 * Loop qualifiers are kept as given and turned into strings with toString on every store read or
 * write, so each element's toString must produce the key the store manager expects.
 */
internal abstract class ExpressionObject(engineContext: EngineSession, questionItem: QuestionItem, declarator: DeclaratorInfo, loopQualifyArgs: List<*>) {
    /**
     * Pushes this object's loop context onto two parallel stacks in the error manager, the
     * declarator's entries and the stringified qualifiers, then rebuilds the loop argument string
     * from the new stack contents.
     */
    public fun pushLoop() {
        engineContext.errorManager.loopArgStacks.apply {
            pendingLoops.add(declarator.entries)
            loopHistory.add(loopQualifyArgs.map { it.toString() })
        }.let {
            engineContext.errorManager.buildLoopArgString()
        }
    }

    /**
     * Pops one entry from both stacks and rebuilds the loop argument string; each call must follow
     * a pushLoop so that the two stacks stay at the same depth.
     */
    public fun popLoop() {
        engineContext.errorManager.loopArgStacks.apply {
            pendingLoops.pop()
            loopHistory.pop()
        }.let {
            engineContext.errorManager.buildLoopArgString()
        }
    }

    protected val questionItem = questionItem
    val engineContext = engineContext
    val declarator = declarator
    protected val loopQualifyArgs = loopQualifyArgs

    /**
     * Holds the last read result and is only returned while valueCached is true, so the initial
     * empty string is never handed out before a store read.
     */
    protected var cachedValue: String? = ""
    private var valueCached = false

    abstract fun accepts(arg: ArgumentKind): Boolean
    abstract val displayValue: String?
    abstract val typeName: String

    /**
     * The base versions of these query operations throw UnsupportedFunctionException carrying the
     * operation name, and a subclass overrides only those its kind of answer supports.
     */
    open val value: String? get() { throw UnsupportedFunctionException(this, "value") }
    open val valueLabel: String? get() { throw UnsupportedFunctionException(this, "valueLabel") }
    open val values: List<ExpressionObject> get() { throw UnsupportedFunctionException(this, "values") }
    open fun getValueLabelAt(index: Int): String? { throw UnsupportedFunctionException(this, "valueLabel") }
    open val categories: List<*> get() { throw UnsupportedFunctionException(this, "categories") }
    open val categoryLabels: List<*> get() { throw UnsupportedFunctionException(this, "categoriesLabels") }
    open val domainLabels: List<*> get() { throw UnsupportedFunctionException(this, "domainLabels") }
    open val domainValues: List<*> get() { throw UnsupportedFunctionException(this, "domainValues") }
    /**
     * Reads the answer as a string from the store manager on first access and reuses it until
     * storeValue resets valueCached; a null from the store is cached the same way.
     */
    open val stringValue: String? get() {
        if(!valueCached) {
            cachedValue = engineContext.storeManager.getValue(String::class.java, declarator, loopQualifyArgs.map { it.toString() })
            valueCached = true
        }
        return cachedValue
    }
    /**
     * Parses the cached string, so null or unparsable text gives NaN: "3.5" yields 3.5, while ""
     * or "abc" yields NaN.
     */
    open val doubleValue: Double get() {
        return stringValue?.toDoubleOrNull() ?: Double.NaN
    }
    open fun setStringValues(stringList: List<String>) { throw UnsupportedFunctionException(this, "set") }
    /**
     * Returns the text actually written to the store, which may be null or a shortened value
     * instead of the input; a write to a recoded declarator always throws.
     */
    open fun storeValue(type: Class<*>, value: Any?): String? {
        if(declarator.kind == DataType.RECODED) {
            throw UnsupportedFunctionException(this, "set")
        }

        // Any value type other than Int, Double, Date or String becomes null, and a null value
        // skips all the checks below and is stored as null.
        var newValue: String? = when(value) {
            is Int -> value.toString()
            is Double -> value.toString()
            is Date -> {
                // Dates are written as UTC timestamps in the pattern above with a literal Z
                // suffix, and the English locale keeps the digits from following the device
                // locale.
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH).apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }.format(value)
            }
            is String -> value
            else -> null
        }

        // The checks run only for default question items, and a declarator whose label equals
        // CapiInterviewerId, compared case-insensitively, is stored unchecked.
        if(questionItem is DefaultQuestionItem && declarator.label.lowercase(Locale.getDefault()) != "CapiInterviewerId".lowercase(Locale.getDefault())) {
            val engineSettings = engineContext.visibilityManager.engineContext.configs
            //check code handling
            if(newValue != null) {
                // For single and grid questions the value must equal a member code of the root
                // declarator, and first throws NoSuchElementException when none does. When the
                // matching member is a DefaultMemberInfo the undefined-precode setting decides:
                // both silent settings store null and STOP throws. Other question types pass.
                val codeStatus = if (questionItem.nodeType in arrayOf(QuestionType2.SINGLE, QuestionType2.GRID, QuestionType2.GRID_3D)) {
                    val mappedMember = questionItem.rootDeclarator.childItems.first { (it as DeclaratorMemberInfo).code == newValue } as DeclaratorMemberInfo
                    if(mappedMember is DefaultMemberInfo) {
                        when (engineSettings.handlingUndefinedPrecodes) {
                            UndefinedPrecodeHandling.SILENTLY_REJECT_WITHOUT_STORING -> ValidationOutcome(false, null)
                            UndefinedPrecodeHandling.SILENTLY_ACCEPT_WITHOUT_STORING -> ValidationOutcome(false, null)
                            UndefinedPrecodeHandling.STOP -> throw SdkException("An attempt to store this invalid code '$newValue' has occurred for question '${declarator.label}'")
                        }
                    } else ValidationOutcome(true, null)
                } else ValidationOutcome(true, null)

                // The checks run in order (code, then numeric, then text length), and each later
                // check runs only when the previous outcome has required true. Otherwise that
                // outcome's message, either null or a replacement value, becomes the value to
                // store.
                if (!codeStatus.required){
                    newValue = codeStatus.message
                } else {
                    //check numeric constraints
                    val constraintNumericStatus = run {
                        val numberConstraints = (questionItem as DefaultQuestionItem).getConstraintsByType(ConstraintType2.NUMBER)
                        var result = ValidationOutcome(true, null)
                        // Constraints are checked in order and the first failing one ends the
                        // loop, so only its outcome counts; an OK result lets checking continue
                        // with the next constraint.
                        for (constraint in numberConstraints) {
                            if (constraint is NumberConstraintInfo) {
                                val constraintCheck = NumberChecks.classifyNumber(constraint, newValue)
                                when (constraintCheck) {
                                    // Non-numeric and precision failures throw unless the
                                    // invalid-numeric setting is CONTINUE_WITHOUT_STORING, in
                                    // which case null is stored.
                                    NumberErrorType.NOT_NUMERIC -> {
                                        if (engineSettings.handlingInvalidNumericData != InvalidNumericHandling.CONTINUE_WITHOUT_STORING) {
                                            throw SdkException("Numeric constraint check failed for ${declarator.label}: Value $newValue is not a number")
                                        }
                                        result = ValidationOutcome(false, null)
                                        break
                                    }
                                    NumberErrorType.OK -> {
                                        result = ValidationOutcome(true, null)
                                    }
                                    NumberErrorType.PRECISION_ERROR -> {
                                        if (engineSettings.handlingInvalidNumericData != InvalidNumericHandling.CONTINUE_WITHOUT_STORING) {
                                            throw SdkException("Numeric constraint check failed for ${declarator.label}: Value $newValue did not comply with the total number of digits/decimals places (${constraint.precision})/${constraint.scale}")
                                        }
                                        result = ValidationOutcome(false, null)
                                        break
                                    }
                                    // Too many decimals are cut instead of rejected: the value is
                                    // multiplied by 10 to the power of scale, passed through
                                    // NumberConversions.truncate and divided back. With scale 2
                                    // the factor is 100, so 3.14159 is passed as 314.159 and the
                                    // result is divided by 100, then stored as its Double text.
                                    NumberErrorType.SCALE_ERROR -> {
                                        val truncateDecimalPlace = 10.0.pow(constraint.scale.toDouble())
                                        val truncated = NumberConversions.truncate(newValue.toDouble() * truncateDecimalPlace) / truncateDecimalPlace
                                        result = ValidationOutcome(false, "$truncated")
                                        break
                                    }
                                }

                            }
                        }
                        result
                    }

                    if (!constraintNumericStatus.required){
                        newValue = constraintNumericStatus.message
                    } else {
                        //check text length constraints
                        val constraintTextLengthStatus = run {
                            val sizeConstraints = (questionItem as DefaultQuestionItem).getConstraintsByType(ConstraintType2.SIZE)
                            var result = ValidationOutcome(true, null)
                            // Only the first oversized constraint under CONTINUE_AND_TRUNCATE
                            // changes the value; under other oversized-text settings the full text
                            // is stored unchanged.
                            for (constraint in sizeConstraints) {
                                if (constraint is SizeConstraintInfo) {
                                    val isOverSized = newValue.length > constraint.fieldWidth

                                    // only truncation is applied here, other settings keep the value
                                    if (isOverSized && engineSettings.handlingOversizedTexts == OversizedTextHandling.CONTINUE_AND_TRUNCATE) {
                                        // The text is cut to fieldWidth characters, so with
                                        // fieldWidth 5 the value "abcdefg" is stored as "abcde".
                                        val cutOff: String = newValue.take(constraint.fieldWidth).let {
                                            if(newValue.length > constraint.fieldWidth) {
                                                it
                                            } else newValue
                                        }
                                        //override value
                                        result = ValidationOutcome(false, cutOff)
                                        break
                                    }
                                }
                            }
                            result
                        }

                        if (!constraintTextLengthStatus.required){
                            newValue = constraintTextLengthStatus.message
                        }
                    }
                }
            }
        }

        //store value
        engineContext.storeManager.setValueWithArgs(declarator, loopQualifyArgs.map { it.toString() }, newValue)
        //treat cache as not created
        valueCached = false

        // The cache was cleared just before this, so a later stringValue read returns what the
        // store now holds for these loop arguments.
        return newValue
    }
    open val size: Int get() { throw UnsupportedFunctionException(this, "size") }
    open val members: List<*> get() { throw UnsupportedFunctionException(this, "members") }
    /**
     * True only when the stored string is non-null and non-empty, so a string of spaces still
     * counts as a value.
     */
    open fun hasValue(): Boolean {
        stringValue?.let {
            return it.isNotEmpty()
        } ?: return false
    }
    open fun isIncluded(value: String): Boolean { throw UnsupportedFunctionException(this, "inc") }
    open fun isBetween(min: Double, max: Double): Boolean { throw UnsupportedFunctionException(this, "between") }
    open fun allStringsMatch(stringArgs: List<String>): Boolean { throw UnsupportedFunctionException(this, "all") }
    open fun noneStringMatch(stringArgs: List<String>): Boolean { throw UnsupportedFunctionException(this, "noneString") }
    open fun anyStringMatch(stringArgs: List<String>): Boolean { throw UnsupportedFunctionException(this, "anyString") }
    open fun anyDoubleMatch(doubleArgs: List<Number>): Boolean { throw UnsupportedFunctionException(this, "anyDouble") }
    open fun noneDoubleMatch(doubleArgs: List<Number>): Boolean { throw UnsupportedFunctionException(this, "noneDouble") }
    open fun getItemByCode(code: String): ExpressionObject? { throw UnsupportedFunctionException(this, "item") }
}
