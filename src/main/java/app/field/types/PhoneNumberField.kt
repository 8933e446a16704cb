/*
 * Defines phone-number fields that use the numeric text input type. By default a field validates
 * with a minimum-length check linked to the phone pattern. Subclasses change whether the field is
 * optional or required, swap the label, or replace the validator.
 */
package app.field.types

import app.ui.res.FieldTypeIds
import bbm.editpersonaldetails.R
import validation.MinLengthValidator
import validation.PhoneValidator
import validation.RegexValidator
import validation.Validator

sealed class PhoneNumberField(
    override val labelRes: Int,
    override val hintRes: Int,
) : FormField(labelRes, hintRes, null, FieldInputType.TEXT_NUMBER) {
    /**
     * Built once per instance and returned by every createValidator call that is not overridden.
     */
    private val validator =
        MinLengthValidator(ErrorMessage.LengthErrorMessage(9, R.string.w))
            .setNext(RegexValidator(REGEX_PHONE, ErrorMessage.ResourceErrorMessage(R.string.x)))

    override fun createValidator(): Validator = validator

    class MandatoryPhoneField : PhoneNumberField(
        labelRes = R.string.H,
        hintRes = FieldTypeIds.phone,
    ) {
        private var required = false
        private val optional = true

        override fun isOptional(): Boolean = optional

        override fun isRequired(): Boolean = required
    }

    data class ContactNumberField(
        val isMobilePhoneMandatory: Boolean,
    ) : PhoneNumberField(
        labelRes = R.string.f,
        hintRes = FieldTypeIds.phone,
    ) {
        private val required = true

        /**
         * When isMobilePhoneMandatory is true, the field reports optional, uses label g and
         * validates with the phone pattern alone, without the length step. When it is false, the
         * field keeps the inherited label and the chained validator.
         */
        private val optional: Boolean = isMobilePhoneMandatory

        override fun isOptional(): Boolean = optional

        override fun isRequired(): Boolean = required

        override val labelRes: Int
            get() = if (isMobilePhoneMandatory) R.string.g else super.labelRes

        override fun createValidator(): Validator {
            return if (isMobilePhoneMandatory) {
                RegexValidator(REGEX_PHONE, ErrorMessage.ResourceErrorMessage(R.string.x))
            } else {
                super.createValidator()
            }
        }
    }

    class PhoneNumberTextField : PhoneNumberField(
        labelRes = R.string.H,
        hintRes = FieldTypeIds.phone,
    ) {
        var phoneNumber: String? = null

        /**
         * A new validator is built on each call from the current phoneNumber, so phoneNumber must
         * be set first.
         */
        override fun createValidator(): Validator =
            PhoneValidator(
                ErrorMessage.ResourceErrorMessage(R.string.x),
                phoneNumber,
            )
    }
}
