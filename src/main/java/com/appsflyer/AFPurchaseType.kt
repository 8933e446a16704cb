/*
 * Purchase kinds, each carrying the lowercase string exposed through value.
 */
package com.appsflyer

enum class AFPurchaseType private constructor(private val rawValue: String) {

    SUBSCRIPTION("subscription"),
    ONE_TIME_PURCHASE("one_time_purchase");

    val value: String
        get() = rawValue
}
