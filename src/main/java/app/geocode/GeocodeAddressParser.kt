/*
 * Extracts a postal code from a geocode response. It takes the first result whose country
 * component matches one of the comma-separated codes held in the supportPhone setting.
 */
package app.geocode

import app.config2.AccountSettings
import com.velnerix.bbm.app.net.model.woosmap.address.GeocodeResponse
import java.util.Locale

class GeocodeAddressParser(
    private val appConfig: AccountSettings,
) {

    fun findPostalCode(response: GeocodeResponse): String? {
        val result = response.results.find {
            // Split entries are not trimmed or lowercased, so they must be lowercase and have no
            // spaces to match.
            it.matchesCountry(appConfig.supportPhone.split(","))
        }
        // Only a component whose first type is postal_code counts, and null comes back when no
        // result matches or that result has no such component.
        return result?.addressComponents?.find { "postal_code" == it.typesList.firstOrNull() }?.longName
    }

    private fun GeocodeResponse.GeocodeResult.matchesCountry(supportPhoneCountries: List<String>): Boolean =
        this.addressComponents.any { "country" == it.typesList.firstOrNull() && supportPhoneCountries.contains(it.shortName.lowercase(Locale.ROOT)) }

    private companion object
}
