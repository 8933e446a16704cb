package app.locale

import java.util.Locale

object CountryCodes {
    /**
     * Built once, on first use. Locale("", code) has only a country part, so isO3Country gives the
     * alpha-3 code, e.g. "GB" gives "GBR".
     */
    private val countryCodes = Locale.getISOCountries().map {
        val locale = Locale("", it)
        CountryCode(locale.isO3Country.uppercase(), locale)
    }

    // Maps an upper-case ISO 3166 alpha-3 code to its two-letter country code, or null if unknown.
    fun findCountryByIso3Code(iso3CountryCode: String?): String? {
        // Lower-case input never matches.
        return countryCodes.find { it.iso3CountryCode == iso3CountryCode }?.locale?.country
    }
}
