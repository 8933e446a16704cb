package app.field.types

import androidx.annotation.StringRes

/**
 * The error a form field shows when a validator rejects its value.
 */
sealed class ErrorMessage {
    @get:StringRes
    abstract val messageRes: Int

    /** A plain message. */
    data class ResourceErrorMessage(@StringRes override val messageRes: Int) : ErrorMessage()

    /** A message about the value's length; [minLength] is the fewest characters that pass. */
    data class LengthErrorMessage(val minLength: Int, @StringRes override val messageRes: Int) : ErrorMessage()
}
