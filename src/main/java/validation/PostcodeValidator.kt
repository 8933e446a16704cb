/*
 * Picks one regex by country code at construction and delegates every check to it. PL, FR, GB and
 * RO get fixed formats; for example, PL expects two digits, a hyphen and three digits, as in
 * 12-345. Any other or null code only limits the allowed characters.
 */
package validation

import app.field.types.ErrorMessage

class PostcodeValidator(errorType: ErrorMessage.ResourceErrorMessage, countryCode: String?) : Validator() {
    private val regexValidator = when (countryCode) {
        "PL" -> RegexValidator("^[0-9]{2}[-]{1}[0-9]{3}$", errorType)
        "FR" -> RegexValidator("^[0-9]{5}$", errorType)
        "GB" -> RegexValidator("^(?:([Gg][Ii][Rr] 0[Aa]{2})|((([A-Za-z][0-9]{1,2})|(([A-Za-z][A-Ha-hJ-Yj-y][0-9]{1,2})|(([A-Za-z][0-9][A-Za-z])|([A-Za-z][A-Ha-hJ-Yj-y][0-9]?[A-Za-z])))) [0-9][A-Za-z]{2}))$", errorType)
        "RO" -> RegexValidator("^[0-9]{6}$", errorType)
        else -> RegexValidator("^[\\w\\s\\.\\-,'&#]+$", errorType)
    }

    override fun validate(value: String) = regexValidator.validate(value)
}
