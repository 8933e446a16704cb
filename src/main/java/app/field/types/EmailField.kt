/*
 * Defines an email field whose label switches when it is optional and whose validator checks
 * against referenceValue.
 */
package app.field.types

import app.ui.res.FieldTypeIds
import bbm.editpersonaldetails.R
import validation.PostcodeValidator
import validation.Validator

class EmailField(
    private val optional: Boolean = false,
) : FormField(
        labelRes = R.string.n,
        hintRes = FieldTypeIds.email,
    ) {
    private var required = false

    var referenceValue: String? = null

    override fun isOptional(): Boolean = optional

    override val labelRes: Int
        get() = if (isOptional()) R.string.m else super.labelRes

    override fun isRequired(): Boolean = required

    /**
     * A new validator is built on each call from the current referenceValue, so that property must
     * be set before the validator is requested.
     */
    override fun createValidator(): Validator = PostcodeValidator(ErrorMessage.ResourceErrorMessage(R.string.z), referenceValue)
}
