/*
 * Turns optional prices into display strings: each path formats the amount through
 * CurrencyFormatter.formatWithRounding and may add a container type or unit code after a
 * delimiter. The secondary price is chosen only when isAutoRenew is on, the caller asks for it and
 * it is above zero; hasPin decides whether the secondary prefix is added.
 */
package com.velnerix.bbm.app.utils

import app.config2.AccountSettings

class PriceFormatter(
    private val productPriceUnitPer: String,
    private val delimiter: String,
    private val secondaryPricePrefix: String,
    private val appConfig: AccountSettings
) {

    fun isAppConfigFlagEnabled(): Boolean {
        return this.appConfig.isAutoRenew()
    }

    /**
     * Prefix and price are joined by one space when hasPin is true.
     */
    fun withSecondaryPrefix(price: String): String =
        if (this.appConfig.hasPin()) {
            "$secondaryPricePrefix $price"
        } else {
            price
        }


    /**
     * The fields the formatters read: the currency code always, and the container type or unit
     * code as optional suffixes.
     */
    interface PriceFormatData {
        val containerType: String?
        val currencyCode: String
        val unitCode: String?
    }

    /**
     * If formatPrice gives P and the delimiter is "/", the secondary path yields "P / each" for
     * unitCode "each" and the primary path yields "P / case" for containerType "case"; a null or
     * empty suffix leaves just P.
     */
    fun formatPriceWithOptionalSecondary(
        dataForFormatting: PriceFormatData,
        price: Double?,
        secondaryPrice: Double?,
        useSecondary: Boolean
    ): String {
        val formattedString: StringBuilder
        // A null, zero or negative secondary price falls back to price even when useSecondary is
        // true.
        if (this.appConfig.isAutoRenew() && useSecondary && isPositivePrice(secondaryPrice)){
            formattedString = StringBuilder(formatPrice(dataForFormatting.currencyCode, secondaryPrice))
            if (dataForFormatting.unitCode.isNullOrEmpty()) return formattedString.toString()
            formattedString.append(" ").append(this.delimiter).append(" ").append(dataForFormatting.unitCode)

        }else{
            formattedString = StringBuilder(formatPrice(dataForFormatting.currencyCode, price))
            if (dataForFormatting.containerType.isNullOrEmpty()) return formattedString.toString()
            formattedString.append(" ").append(this.delimiter).append(" ").append(dataForFormatting.containerType)

        }

        return formattedString.toString()
    }

    /**
     * Gives the same strings as formatPriceWithOptionalSecondary, built with templates instead of
     * a StringBuilder.
     */
    fun formatPriceWithOptionalSecondaryFallback(
        dataForFormatting: PriceFormatData,
        price: Double?,
        secondaryPrice: Double?,
        useSecondary: Boolean
    ): String {
        return if (this.appConfig.isAutoRenew() && useSecondary && isPositivePrice(secondaryPrice)) {
            formatPrice(dataForFormatting.currencyCode, secondaryPrice).run {
                val unitCode = dataForFormatting.unitCode
                if (unitCode.isNullOrEmpty()) this else "$this $delimiter $unitCode"
            }
        } else {
            formatPrice(dataForFormatting.currencyCode, price).run {
                val containerType = dataForFormatting.containerType
                if (containerType.isNullOrEmpty()) this else "$this $delimiter $containerType"
            }
        }
    }

    fun formatWithContainer(dataForFormatting: PriceFormatData, price: Double?): String {
        return formatPrice(dataForFormatting.currencyCode, price).run {
            val containerType = dataForFormatting.containerType

            when {
                containerType.isNullOrEmpty() -> this
                else -> "$this $delimiter $containerType"
            }
        }
    }

    /**
     * Joins with productPriceUnitPer instead of delimiter.
     */
    fun formatWithUnit(dataForFormatting: PriceFormatData, price: Double?): String {
        return formatPrice(dataForFormatting.currencyCode, price).run {
            val unitCode = dataForFormatting.unitCode

            when {
                unitCode.isNullOrEmpty() -> this
                else -> "$this $productPriceUnitPer $unitCode"
            }
        }
    }

    private fun formatPrice(currencyCode: String, price: Double?): String =
        CurrencyFormatter.formatWithRounding(currencyCode, price)

    private fun isPositivePrice(price: Double?): Boolean =
        price != null && price > 0
}
