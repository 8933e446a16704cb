/*
 * Defines fields whose validator is always requiredValidator chained with a pattern validator that
 * each subclass chooses through createPatternValidator.
 */
package app.field.types

import app.ui.res.FieldTypeIds
import bbm.editpersonaldetails.R
import validation.RegexValidator
import validation.Validator

sealed class ValidatedField(
    override val labelRes: Int,
    override val hintRes: Int,
) : FormField(labelRes, hintRes) {
    override fun createValidator(): Validator {
        // Set up the validator chain
        return requiredValidator.setNext(createPatternValidator())
    }

    class DefaultValidatedField(
        private val optional: Boolean = false,
    ) : ValidatedField(
        labelRes = R.string.j,
        hintRes = FieldTypeIds.validated,
    ) {
        override fun isOptional(): Boolean = optional

        /**
         * Reuses the inherited ADDRESS_REGEX validator instance rather than building one.
         */
        override fun createPatternValidator(): RegexValidator = patternValidator
    }

    open class CustomValidatedField(
        private val optional: Boolean = false,
    ) : ValidatedField(
        labelRes = R.string.k,
        hintRes = FieldTypeIds.customValidated,
    ) {
        /**
         * Nested subclass that takes the constructor default, so it is never optional.
         */
        class CustomValidatedFieldDefault : CustomValidatedField()

        override fun isOptional(): Boolean = optional

        /**
         * Builds a fresh validator on every call, accepting the ADDRESS_REGEX characters plus a
         * forward slash.
         */
        override fun createPatternValidator(): RegexValidator =
            RegexValidator(ADDRESS_REGEX_WITH_COMMA_SLASH, ErrorMessage.ResourceErrorMessage(R.string.v))
    }

    abstract fun createPatternValidator(): RegexValidator
}
