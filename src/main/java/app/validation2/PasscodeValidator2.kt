/*
 * Checks that a passcode is present and that it matches the shared passcode pattern.
 */
package app.validation2

object PasscodeValidator2 : PasscodeValidator {
    override fun validatePasscode(code: String): PasscodeValidator.PasscodeError? =
        when {
            // Emptiness is tested first, so an empty code reports PASSCODE_REQUIRED rather than
            // PASSCODE_INVALID.
            code.isEmpty() -> PasscodeValidator.PasscodeError.PASSCODE_REQUIRED
            !ValidationPatterns.getPasscodePattern().matches(code) -> PasscodeValidator.PasscodeError.PASSCODE_INVALID
            else -> null
        }
}
