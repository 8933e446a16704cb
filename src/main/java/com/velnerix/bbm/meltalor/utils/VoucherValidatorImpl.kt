package com.velnerix.bbm.meltalor.utils

import com.velnerix.bbm.meltalor.domain.EcreboCodeValidator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.ValidationResult

/**
 * Ecrebo Voucher Validator Implementation
 *
 * @param isVoucherValidEcreboCodeUseCase the usecase to validate the ecrebo code
 */
class VoucherValidatorImpl(private val isVoucherValidEcreboCodeUseCase: EcreboCodeValidator) : FeatureFlags {

    /**
     * Ecrebo voucher codes: "36" followed by 16 letters, digits or underscores.
     */
    private val voucherCodeRegex = Regex("^36[a-zA-Z0-9_]{16}")

    /**
     * Validates the voucher code with the Ecrebo use case on the IO dispatcher.
     *
     * @param voucherCode the voucher code to validate
     * @return the validation result of the use case
     */
    override suspend fun fetchFlagValue(voucherCode: String): ValidationResult = withContext(Dispatchers.IO) {
            // Runs on IO so a main-thread caller is not blocked. The result is returned unchanged.
            isVoucherValidEcreboCodeUseCase.validateCode(voucherCode)
        }

    override fun isFlagEnabled(voucher: String): Boolean {
        // Whitespace-only input is rejected before any format check.
        return voucher.isNotBlank()
    }

    override fun hasFlag(voucher: String): Boolean {
        // matches needs the whole string to fit, so only 18 characters pass: "36" plus 16.
        return voucher.matches(voucherCodeRegex)
    }
}
