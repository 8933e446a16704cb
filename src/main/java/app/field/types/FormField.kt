/*
 * Defines the sealed hierarchy of form fields. Each field holds its label, hint, description,
 * input type, current value and error message, and supplies a Validator through createValidator.
 * Every instance builds a minimum-length validator and an address-pattern validator that nested
 * subclasses return or chain. Apart from that, the subclasses differ only in label, hint and
 * validator, and every field is required unless a subclass overrides isRequired.
 */
package app.field.types

import app.ui.res.FieldTypeIds
import bbm.editpersonaldetails.R
import validation.MinLengthValidator
import validation.RegexValidator
import validation.Validator

sealed class FormField(
    override val labelRes: Int,
    override val hintRes: Int? = null,
    override val descriptionRes: Int? = null,
    override val type: FieldInputType = FieldInputType.TEXT,
) : FieldDefinition {
    private val required = true

    var value: String = ""

    var errorMessage: ErrorMessage? = null

    /**
     * Created per field instance and protected so that subclasses reuse these objects instead of
     * building new ones.
     */
    protected val requiredValidator = MinLengthValidator(ErrorMessage.LengthErrorMessage(1, R.string.w))
    protected val patternValidator = RegexValidator(ADDRESS_REGEX, ErrorMessage.ResourceErrorMessage(R.string.y))

    class OptionalDateField(
        private val optional: Boolean = false,
    ) : FormField(
        labelRes = R.string.e,
        hintRes = FieldTypeIds.date,
    ) {
        // Returns the instance's shared patternValidator, so an empty value passes because
        // ADDRESS_REGEX ends in *.
        private val validator = patternValidator

        override fun isOptional(): Boolean = optional
        override fun createValidator(): RegexValidator = validator
    }

    class OptionalField(
        private val optional: Boolean = false,
    ) : FormField(
        labelRes = R.string.i,
        hintRes = FieldTypeIds.optional,
    ) {
        private val validator = patternValidator

        override fun isOptional(): Boolean = optional
        override fun createValidator(): RegexValidator = validator
    }

    class AddressField : FormField(
        labelRes = R.string.t,
        hintRes = FieldTypeIds.address,
    ) {
        /**
         * Allows only word characters, whitespace, dots, slashes and commas, so "12, Main St."
         * passes, but a hyphen or apostrophe fails, unlike with ADDRESS_REGEX.
         */
        private val validator = RegexValidator(ADDRESS_REGEX_WITH_COMMA, ErrorMessage.ResourceErrorMessage(R.string.u))

        override fun createValidator(): RegexValidator = validator
    }

    class MaxLengthField : FormField(
        labelRes = R.string.B,
    ) {
        /**
         * Caps the value at 40 characters: a 41-character value fails, an empty one passes, and a
         * newline never matches the dot.
         */
        private val validator = RegexValidator(MAX_LOCATION, ErrorMessage.ResourceErrorMessage(R.string.C))

        override fun createValidator(): RegexValidator = validator
    }

    sealed class TypedField(
        labelRes: Int,
        typeId: Int,
        descriptionRes: Int? = null,
    ) : FormField(
        labelRes = labelRes,
        hintRes = typeId,
        descriptionRes = descriptionRes,
    ) {
        /**
         * Links patternValidator after requiredValidator, so every typed field gets both checks.
         */
        override fun createValidator(): Validator {
            // Set up the validator chain
            return requiredValidator.setNext(patternValidator)
        }

        class DateField(descriptionRes: Int? = null) : TypedField(
            labelRes = R.string.d,
            typeId = FieldTypeIds.date,
            descriptionRes = descriptionRes,
        )

        class SurnameField : TypedField(
            labelRes = R.string.l,
            typeId = FieldTypeIds.name,
        )

        class ForenameField : TypedField(
            labelRes = R.string.o,
            typeId = FieldTypeIds.name,
        )

        class CodeField(descriptionRes: Int? = null) : TypedField(
            labelRes = R.string.s,
            typeId = FieldTypeIds.code,
            descriptionRes = descriptionRes,
        )
    }

    override fun isRequired(): Boolean = required

    abstract fun createValidator(): Validator

    protected companion object {
        /**
         * Word characters, whitespace and . - , ' & #; the * lets an empty string match.
         */
        const val ADDRESS_REGEX = "^[\\w\\s\\.\\-,'&#]*$"
        const val ADDRESS_REGEX_WITH_COMMA = "^[\\w\\s\\./,]*$"
        /**
         * The ADDRESS_REGEX set plus a forward slash.
         */
        const val ADDRESS_REGEX_WITH_COMMA_SLASH = "^[\\w\\s\\.\\-,'&#\\/]*$"
        const val MAX_LOCATION = "^.{0,40}$"
        /**
         * An optional plus sign, then 9 to 16 digits, each optionally followed by whitespace,
         * anchored only at the end. "+12 345 678 90" has 10 digits and matches; 8 digits do not.
         */
        const val REGEX_PHONE = "[\\+]?(?:\\d\\s*){9,16}$"
    }
}
