package com.velnerix.bbm.meltalor.utils

import model.ValidationResult

/**
 * Voucher checks for the basket discount screen: whether an entry may be sent at all, whether it
 * has the Ecrebo format, and the Ecrebo validation of the code.
 */
interface FeatureFlags {

    suspend fun fetchFlagValue(voucherCode: String): ValidationResult

    fun hasFlag(voucher: String): Boolean

    fun isFlagEnabled(voucher: String): Boolean
}
