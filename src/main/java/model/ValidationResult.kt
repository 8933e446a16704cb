package model

import androidx.annotation.StringRes

/**
 * The outcome of validating a voucher code: valid with the code to apply (the Ecrebo static
 * code), or invalid with the message to show.
 */
sealed class ValidationResult {

    data class Valid(val code: String?) : ValidationResult()

    data class Invalid(@StringRes val errorMessageRes: Int) : ValidationResult()
}
