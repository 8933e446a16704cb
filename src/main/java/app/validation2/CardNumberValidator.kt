/*
 * Acts as a base for card number checks that reject a number with the wrong prefix or the wrong
 * length.
 */
package app.validation2

import com.velnerix.bbm.app.utils.CheckDigitValidator

abstract class CardNumberValidator : CheckDigitValidator {

    /**
     * The prefix is checked first, so a number that fails both checks reports WRONG_PREFIX, and
     * null means both checks passed.
     */
    override fun validate(cardNumber: String): CheckDigitValidator.ValidationResult? =
        when {
            !cardNumber.startsWith(prefix) -> CheckDigitValidator.ValidationResult.WRONG_PREFIX
            cardNumber.length != length -> CheckDigitValidator.ValidationResult.WRONG_LENGTH
            else -> null
        }
}
