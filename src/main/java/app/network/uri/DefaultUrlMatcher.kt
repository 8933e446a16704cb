package app.network.uri

import android.net.Uri
import app.config2.AccountSettings
import app.deeplink.Destination
import com.velnerix.bbm.app.mapper.UrlTrackingParams
import com.velnerix.bbm.app.utils.UrlParser
import com.velnerix.bbm.extension.toFacets
import logging.Logger2
import java.io.UnsupportedEncodingException
import java.net.URI
import java.net.URLDecoder
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

public class DefaultUrlMatcher(
    private val appConfig: AccountSettings,
    private val uriFacetsParser: UrlTrackingParams
) : UriResolver {

    /**
     * A non-numeric page such as "page=abc" is logged and treated as absent, so the destination
     * still builds without a page.
     */
    private fun parsePage(uriQuery: Map<String, String>): Int? {
        return try {
            uriQuery["page"]?.toInt()
        } catch (e: NumberFormatException) {
            Logger2.error(e, "Unable to convert to Int")
            null
        }
    }

    public override fun matchAddToBasket(uri: URI): Destination? {
        if (basketPattern.matcher(uri.toString()).find()) {
            val uriQuery: String = uri.getQuery()
            val uriParamsList: List<String> = uriQuery.split("&")
            // the first query parameter ("p=...") carries the EAN
            val ean = uriParamsList.first().split("=").last()
            return Destination.AddToBasket(uri.toString(), ean)
        }
        return null
    }

    public override fun matchProductWithStore(uri: URI): Destination? {
        val id: String? = matchFirstGroup(prdPattern, uri)
        val parsedUri: Uri = Uri.parse(uri.toString())
        val storeId: String? = parsedUri.getQueryParameter("storeId")
        // Only the last four characters are kept, so "region_0042" gives "0042".
        val regionNumber: String? = parsedUri.getQueryParameter("region_id")?.takeLast(4)

        // an explicit store id takes precedence over the region id
        if (storeId != null) {
            // When storeId is present but no product id matches, this returns null without falling
            // back to region_id.
            return if (id != null) {
                Destination.ParcelableDestination.ProductWithNewStore(id, uri, storeId)
            } else {
                null
            }
        }

        return if (regionNumber != null && id != null) {
            Destination.ParcelableDestination.ProductWithNewStore(id, uri, regionNumber)
        } else {
            null
        }
    }

    public override fun matchLoyaltyLanding(uri: URI): Destination.AccountDestination.LoyaltyLanding? {
        val path = uri.rawPath
        if (path != null && path.startsWith("/customer/my_account/loyalty_landing_page")) {
            return Destination.AccountDestination.LoyaltyLanding(uri.toString())
        }
        return null
    }

    public override fun matchAppointmentBooking(uri: URI): Destination? {
        val path: String = uri.rawPath
        if (path.contains("/appointment-booking")) {
            return Destination.AppointmentBooking(uri.toString(), path)
        }

        return null
    }

    public override fun matchUnsubscribe(uri: URI): Destination? {
        val path: String = uri.rawPath
        if (path.contains("/unsubscribe")) {
            return Destination.Unsubscribe(uri.toString(), path)
        }
        return null
    }

    public override fun matchHome(uri: URI): Destination? {
        // Home Page
        return if (uri.getPath().isEmpty() || "/" == uri.getPath()) {
            Destination.Home(uri.toString())
        } else {
            null
        }
    }

    public override fun matchStoreFinder(uri: URI): Destination? {
        // Store finder
        val pathSegments: List<String> = uri.getRawPath().split("/".toRegex()).dropLastWhile { it.isEmpty() }

        // The leading "/" yields an empty first segment, so the first non-empty segment is
        // compared.
        if ("find-a-store" == pathSegments.firstOrNull { it.isNotEmpty() }) {
            return Destination.Store(uri.toString())
        }

        return null
    }

    public override fun matchWriteAReview(uri: URI): Destination? {
        // Product review
        val query: String? = uri.getQuery()
        if (query != null && query.contains("bvdata=action=rr_submit_review")) {
            val id: String? = matchFirstGroup(prdPattern, uri)
            if (id != null) {
                return Destination.ParcelableDestination.WriteAReview(id, uri)
            }
        }

        return null
    }

    public override fun matchPdfFile(uri: URI): Destination? {
        // handle PDF file download
        if (uri.getPath().lowercase(Locale.getDefault()).endsWith(".pdf")) {
            return Destination.PdfFile(uri.toString())
        }
        return null
    }

    public override fun matchRegister(uri: URI): Destination.AccountDestination.Register? {
        return if ("/customer/register" == uri.rawPath) {
            Destination.AccountDestination.Register(uri.toString())
        } else {
            null
        }
    }

    public override fun matchProduct(uri: URI): Destination? {
        // Products
        val productId: String? = matchFirstGroup(prdPattern, uri)
        return if (productId != null) {
            Destination.ParcelableDestination.Product(productId, uri)
        } else {
            null
        }
    }

    public override fun matchOrderHistory(uri: URI): Destination.AccountDestination.OrderHistory? {
        val path = uri.rawPath
        if (path != null && path.startsWith("/customer/my_account/order_history")) {
            return Destination.AccountDestination.OrderHistory(uri.toString())
        }
        return null
    }

    public override fun matchCategory(uri: URI): Destination? {
        // Primary categories
        return if (uri.getPath().contains(".cat")) {
            buildMatch(uri, SearchMode.CATEGORY)
        } else {
            null
        }
    }

    public override fun matchSearch(uri: URI): Destination? {
        // Search
        return if (uri.getRawPath().startsWith("/search")) {
            buildMatch(uri, SearchMode.SEARCH, null)
        } else {
            null
        }
    }

    public override fun matchAccountActivation(uri: URI): Destination? {
        val path: String = uri.rawPath
        if (path.contains("/customer/account-activation")) {
            val url = uri.toString()
            // The token is "" when the parameter is missing.
            val customerToken = getQueryParam(uri, "send_email=")
            return Destination.AccountActivation(url, customerToken)
        }
        return null
    }

    public override fun matchBasket(uri: URI): Destination.Basket? {
        // Basket
        val basket = Destination.Basket(uri.toString())
        val path: String? = uri.rawPath
        if (path != null && path.startsWith("/basket")) {
            return basket
        } else {
            return null
        }
    }

    public override fun matchLogin(uri: URI): Destination.AccountDestination.Login? {
        val path: String? = uri.rawPath
        if (path != null && path.startsWith("/customer/signin")) {
            return Destination.AccountDestination.Login(uri.toString())
        } else {
            return null
        }
    }

    public override fun matchCategoryContent(uri: URI): Destination? {
        // Only ".cat" paths that do not match isCategoryPath become CategoryContent.
        if (uri.getPath().contains(".cat") && !isCategoryPath(uri.rawPath)) {
            val skywalkerPagePath: String = uri.rawPath
            val urlPath: String = uri.toString()
            val params: Map<String, List<String>> = uriFacetsParser.stripTrackingParams(uri)

            return Destination.ParcelableDestination.CategoryContent(
                originUrl = urlPath,
                path = skywalkerPagePath,
                facets = params.toFacets().toMutableSet()
            )
        } else {
            return null
        }
    }

    private fun isCategoryPath(urlPath: String): Boolean {
        // The configured value goes into the regex unescaped, so any regex metacharacters in it
        // take effect, and the "." before "cat" matches any character.
        return Pattern.compile("\\b" + appConfig.getSecondaryPhone() + "\\w*.cat\\b")
            .matcher(urlPath)
            .find()
    }

    public override fun matchStoreDetails(uri: URI): Destination? {
        // Store details
        val path: String = uri.getRawPath()
        val pathParts: List<String> = path.split("/".toRegex())
        // "/store/leeds-123" gives store id "123"; with no trailing digits the id is "".
        if ("store" == pathParts.firstOrNull { it.isNotEmpty() }) {
            val storeId = trailingDigits(pathParts.last())
            return Destination.StoreDetails(uri.toString(), storeId)
        }
        return null
    }


    private fun buildMatch(uri: URI, mode: SearchMode, uriFacets: Map<String, List<String>>? = null): Destination? {
        val uriQuery: Map<String, String> = UrlParser.parseQuery(uri)
        val sort: String? = uriQuery["sort"]
        val page: Int? = parsePage(uriQuery)
        // With no facets passed in, they come from the URI with tracking parameters stripped.
        val uriParams = uriFacets ?: uriFacetsParser.stripTrackingParams(uri)

        return when (mode) {
            SearchMode.SEARCH -> {
                // A search path with no query at all is not a match.
                if (uriQuery.isEmpty()) return null
                // "Ntt" wins over "term" when both are present; with neither, the URI is not a
                // search destination.
                val searchTerm: String? = if (uriQuery.containsKey("Ntt")) {
                    uriQuery["Ntt"]
                } else if (uriQuery.containsKey("term")) {
                    uriQuery["term"]
                } else {
                    return null
                }
                createSearchResult(uri.toString(), searchTerm, sort, uriParams, page)
            }

            SearchMode.CATEGORY -> {
                var searchTerm: String? = null
                // Uses the first segment ending in ".cat"; replace strips every ".cat", so
                // "/tools/drills.cat" gives "drills".
                val pathValues: List<String?> = Uri.parse(uri.getPath()).getPathSegments()
                for (i in pathValues.indices) {
                    val pathValue = pathValues.get(i)
                    if (pathValue!!.endsWith(".cat")) {
                        searchTerm = pathValue.replace(".cat", "")
                        break
                    }
                }
                if (searchTerm != null) {
                    createCategoryResult(uri.toString(), searchTerm, sort, uriParams, page)
                } else {
                    null
                }
            }
        }
    }

    private fun createCategoryResult(url: String, searchTerm: String, sort: String?,
                                     uriParams: Map<String, List<String>>, page: Int?): Destination? {
        return Destination.ParcelableDestination.Category(url, searchTerm, sort, facetList = uriParams.toFacets().toMutableSet(), page = page)
    }

    private fun createSearchResult(url: String, searchTerm: String?, sort: String?,
                                   uriParams: Map<String, List<String>>, page: Int?): Destination? {
        try {
            // Turns "+" into a space and decodes %XX escapes, so "cordless+drill" becomes
            // "cordless drill". UTF-8 is always supported, so the catch below is not reached for
            // this charset.
            val decodedSearchTerm: String = URLDecoder.decode(searchTerm, Charsets.UTF_8.name())
            return Destination.ParcelableDestination.Search(
                originUrl = url,
                query = decodedSearchTerm,
                sort = sort,
                facetList = uriParams.toFacets().toMutableSet(),
                page = page
            )
        } catch (e: UnsupportedEncodingException) {
            Logger2.error(e, "Unable to encode searchTerm parameter")
            return null
        }
    }

    public override fun matchQuaneTix(uri: URI): Destination.AccountDestination.QuaneTix? {
        val path = uri.rawPath
        return if (path != null && path.startsWith("/customer/my_account/marketing_prefs")) {
            Destination.AccountDestination.QuaneTix(uri.toString())
        } else null
    }

    public override fun matchForgotPassword(uri: URI): Destination? {
        return if (uri.getRawPath().contains("/customer/reset_password")) {
            // Get the temporary token
            val resetToken: String = getQueryParam(uri, "tmpLinkResetPasswd=")
            // A reset link with no token is not a match.
            if (!resetToken.isEmpty()) {
                return Destination.AccountDestination.ForgotPassword(uri.toString(), resetToken)
            }
            null
        } else {
            null
        }
    }


    /**
     * Walks back from the end, collecting digits until the first non-digit, then reverses them;
     * "leeds-0123" gives "0123", and a value with no trailing digits gives "".
     */
    private fun trailingDigits(string: String): String {
        var isDigitsValue: Boolean = true
        var i: Int = string.length - 1
        val regexP = StringBuilder()
        while ((i > -1) && isDigitsValue) {
            if (Character.isDigit(string.get(i))) {
                regexP.append(string.get(i))
            } else {
                isDigitsValue = false
            }
            i--
        }
        return regexP.reverse().toString()
    }

    private enum class SearchMode {
        SEARCH, CATEGORY
    }

    /**
     * Matches by substring and returns whatever follows the first occurrence of key in the first
     * parameter containing it; "a=1&send_email=xyz" with key "send_email=" gives "xyz". Returns ""
     * when there is no query or no parameter matches.
     */
    private fun getQueryParam(uri: URI, key: String): String {
        val query: String? = uri.getQuery()
        val params: List<String>? = query?.split("&")
        if (params != null) {
            for (param in params) {
                if (param.contains(key)) return param.split(key)[1]
            }
        }
        return ""
    }

    private fun matchFirstGroup(pattern: Pattern, url: URI): String? {
        val matcher: Matcher = pattern.matcher(url.toString())
        if (matcher.find()) {
            return matcher.group(1)
        }
        return null
    }

    public companion object {
        private val prdPattern: Pattern

        private val basketPattern: Pattern

        /**
         * Exposes the same compiled pattern used by matchAddToBasket.
         */
        public fun getBasketPattern(): Pattern {
            return basketPattern
        }

        init {
            // Group 1 is the text before ".prd" back to the previous "/", so ".../drill_123.prd"
            // gives "drill_123". It is matched against the whole URI string, query included.
            prdPattern = Pattern.compile("([^/]+)\\.prd")
            // Anchored with $, so "basket?p=...&source=..." must end the URI and the parameters
            // must come in that order.
            basketPattern = Pattern.compile("(basket\\?p=([^&]+)&source=([^&]+))$")
        }
    }
}
