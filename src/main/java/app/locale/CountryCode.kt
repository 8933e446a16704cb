/*
 * Pairs an ISO 3166 alpha-3 country code with its country Locale.
 */
package app.locale

import java.util.Locale

data class CountryCode (
    val iso3CountryCode: String,
    val locale: Locale,
)
