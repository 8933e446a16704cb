package com.velnerix.bbm.meltalor.utils

/**
 * Accepts a discount card only when every field has been filled in.
 */
class NonBlankCardValidator : DiscountRule {


    override fun isDiscountApplicable(
        card: String,
        name: String,
        month: String,
        year: String
    ): Boolean =
        listOf(card, name, month, year).all {
            // Whitespace-only fields count as not filled.
            it.isNotBlank()
        }
}
