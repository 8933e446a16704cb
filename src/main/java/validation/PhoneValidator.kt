/*
 * Matches prefix plus value against a regex: a stricter pattern when the prefix is "+48", and
 * otherwise a plus followed by 9 to 16 digits with optional spaces.
 */
package validation

import app.field.types.ErrorMessage

class PhoneValidator(errorType: ErrorMessage.ResourceErrorMessage, private val prefix: String?) : Validator() {

    private val regexValidator = RegexValidator(if (prefix == "+48") "\\+48(50|51|53|57|60|66|69|72|73|78|79|88)(?:\\d\\s*){7}$" else "\\+(?:\\d\\s*){9,16}$", errorType)

    override fun validate(value: String): ErrorMessage? {
        return regexValidator.validate(prefix + value)
    }
}
