/*
 * Compiles the pattern on every call, and containsMatchIn lets an unanchored pattern pass when any
 * substring matches before the chain continues.
 */
package validation

import app.field.types.ErrorMessage

class RegexValidator(
        private val regex: String,
        private val errorType: ErrorMessage.ResourceErrorMessage): Validator() {

    override fun validate(value: String): ErrorMessage? {
        return if (regex.toRegex().containsMatchIn(value)) validateNext(value) else errorType
    }
}
