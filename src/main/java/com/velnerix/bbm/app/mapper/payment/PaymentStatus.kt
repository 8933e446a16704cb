/*
 * Parses payment status strings by exact, case-sensitive match; null or unknown text gives
 * UNKNOWN.
 */
package com.velnerix.bbm.app.mapper.payment

enum class PaymentStatus(val value: String) {
    AWAITING_PAYMENT("AWAITING_PAYMENT"),
    UNKNOWN("UNKNOWN");

    companion object {
        fun fromValue(value: String?) = values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
