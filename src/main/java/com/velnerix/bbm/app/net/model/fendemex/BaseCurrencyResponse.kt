/*
 * Gson model for a LocaleResponse object carrying locale, currency, symbol, language and country
 * strings, all nullable, plus an optional BusinessError reduced to its description.
 */
package com.velnerix.bbm.app.net.model.fendemex

import com.google.gson.annotations.SerializedName

data class BaseCurrencyResponse(@SerializedName("LocaleResponse") val locale: Locale) {
    data class Locale(
        @SerializedName("Locale") val locale: String?,
        @SerializedName("Currency") val currency: String?,
        @SerializedName("CurrencySymbol") val currencySymbol: String?,
        @SerializedName("LanguageCode") val languageCode: String?,
        @SerializedName("CountryCode") val countryCode: String?,
        @SerializedName("BusinessError") val shortenBusinessError: ShortenBusinessError?
    )

    /**
     * Reads only Description from BusinessError; Gson skips any other keys in that object.
     */
    data class ShortenBusinessError(
        @SerializedName("Description") val description: String
    )
}
