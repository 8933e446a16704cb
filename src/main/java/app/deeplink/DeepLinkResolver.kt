package app.deeplink

import android.net.Uri
import app.network.uri.UriResolver
import app.storage.PreferencesManager
import java.net.URI

/**
 * Turns a link into the deep link destination it names, or null when the app has no screen for
 * it. The matchers run from the most specific to the most general, so a product link that names a
 * store is not read as a plain product link, and a category content page not as a category. A
 * customer id carried by the link is stored for the next 30 minutes.
 */
class DeepLinkResolver(
    private val preferences: PreferencesManager,
    private val uriResolver: UriResolver
) {

    fun resolve(uri: URI?): Destination? {
        if (uri == null) return null
        Uri.parse(uri.toString()).getQueryParameter(CUSTOMER_ID)
            ?.takeIf { it.isNotEmpty() }
            ?.let { preferences.setDeeplinkCustomerId(it) }
        return with(uriResolver) {
            matchAddToBasket(uri)
                ?: matchProductWithStore(uri)
                ?: matchWriteAReview(uri)
                ?: matchProduct(uri)
                ?: matchCategoryContent(uri)
                ?: matchCategory(uri)
                ?: matchSearch(uri)
                ?: matchPdfFile(uri)
                ?: matchAppointmentBooking(uri)
                ?: matchUnsubscribe(uri)
                ?: matchStoreDetails(uri)
                ?: matchStoreFinder(uri)
                ?: matchRegister(uri)
                ?: matchLogin(uri)
                ?: matchForgotPassword(uri)
                ?: matchAccountActivation(uri)
                ?: matchOrderHistory(uri)
                ?: matchQuaneTix(uri)
                ?: matchLoyaltyLanding(uri)
                ?: matchBasket(uri)
                ?: matchHome(uri)
        }
    }

    private companion object {
        const val CUSTOMER_ID = "customerId"
    }
}
