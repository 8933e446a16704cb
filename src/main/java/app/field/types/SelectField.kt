package app.field.types

import app.ui.res.StringArrays
import bbm.editpersonaldetails.R

/**
 * A field chosen from a string array ([optionsRes]); [value] is the chosen entry's index, null
 * while none is chosen. Written from its callers (FormModel, the spinner view holders, the
 * personal details presenter, FeatureFlagItemsModule).
 */
sealed class SelectField(
    override val labelRes: Int,
    val optionsRes: Int,
    override val hintRes: Int? = null,
    override val type: FieldInputType = FieldInputType.SPINNER,
) : FieldDefinition {
    override val descriptionRes: Int? = null

    var value: Int? = null

    override fun isRequired(): Boolean = !isOptional()

    /** The customer's title; the array's first entry is the hint ([hintRes]). */
    class HonorificField(private val optional: Boolean = false) : SelectField(
        labelRes = R.string.honorific_label,
        optionsRes = StringArrays.honorifics,
        hintRes = R.string.honorific_hint,
        type = FieldInputType.SPINNER_HONORIFICS,
    ) {
        override fun isOptional(): Boolean = optional
    }

    /** The address's country, by its code; a change of country refreshes the form (FormModel). */
    class ShippingCountryField : SelectField(R.string.country_label, StringArrays.country_codes)

    /** The mobile number's dialling code (PrefixSpinnerAdapter). */
    class PrefixSelectField : SelectField(R.string.mobile_prefix_label, StringArrays.mobile_codes)
}
