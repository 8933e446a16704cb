/*
 * Returns the length error for values shorter than errorType.minLength, and otherwise defers to
 * the next chained validator.
 */
package validation

import app.field.types.ErrorMessage

class MinLengthValidator(private val errorType: ErrorMessage.LengthErrorMessage) : Validator() {

    override fun validate(value: String): ErrorMessage? {
        return if (value.length >= errorType.minLength) {
            validateNext(value)
        } else {
            errorType
        }
    }
}
