/*
 * Routes a web link or a chosen category to an in-app screen, an external URL or a content page
 * through a FragmentNavigationHandler. Both public methods parse the link, turn its query into
 * facets with uriFacetsParser and ask the resolver for a destination. handleDeepLink then tries an
 * ordered chain of cases and returns whether it navigated. When it returns false, the caller falls
 * back to an external URL or a content page built from the link's path. appConfig.displayName is
 * used as the base prefix when links are made absolute or relative.
 */
package com.velnerix.bbm.navigation

import com.velnerix.bbm.app.domain.model.categories.Category
import com.velnerix.bbm.app.mapper.UrlTrackingParams
import com.velnerix.bbm.app.domain.model.Facet
import com.velnerix.bbm.app.utils.UrlParser
import com.velnerix.bbm.extension.shouldOpenExternally
import com.velnerix.bbm.extension.toFacets
import app.config2.AccountSettings
import app.deeplink.DeepLinkResolver
import app.deeplink.Destination as DeepLinkDestination
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import app.urlfilter.ExternalUrlChecker
import java.net.URI

/**
 * Keeps no mutable state of its own, and every navigation in this class goes to navigationHandler.
 */
class DeepLinkNavigator(
    private val appConfig: AccountSettings,
    private val deepLinkParser: DeepLinkResolver,
    private val navigationHandler: FragmentNavigationHandler,
    private val shouldOpenLinkExternally: ExternalUrlChecker,
    private val uriFacetsParser: UrlTrackingParams
) : CategoryNavigator {

    /**
     * Dispatches [destination] to the appropriate [handler] entry point.
     */
    private fun dispatchHandlerAction(
        handler: FragmentNavigationHandler,
        destination: DeepLinkDestination.ParcelableDestination,
        facets: Set<Facet>
    ) {
        // Only Category gets the facets merged into its own copy. ValsparContent and Content
        // receive just the facet ids, and the other destinations ignore the facets. ValsparContent
        // passes FindTab together with the content path in one navigate call.
        when (destination) {
            is DeepLinkDestination.ParcelableDestination.Category ->
                handler.navigate(Destination.ProductSource.WithCategory(withFacets(destination, facets)))
            is DeepLinkDestination.ParcelableDestination.Search ->
                handler.navigate(Destination.ProductSource.WithSearch(destination))
            is DeepLinkDestination.ParcelableDestination.WriteAReview ->
                handler.navigate(Destination.ProductSource.WithReviewProduct(destination))
            is DeepLinkDestination.ParcelableDestination.Product ->
                handler.navigate(Destination.ProductSource.WithProduct(destination))
            is DeepLinkDestination.ParcelableDestination.ValsparContent ->
                handler.navigate(
                    Destination.FindTab,
                    Destination.ContentDestination.WithPath(destination.path, facets.ids())
                )
            is DeepLinkDestination.ParcelableDestination.CategoryContent ->
                handler.navigate(Destination.ContentDestination.WithDeepLinkCategoryContent(destination))
            is DeepLinkDestination.ParcelableDestination.Content ->
                handler.navigate(Destination.ContentDestination.WithDeepLink(destination, facets.ids()))
            is DeepLinkDestination.ParcelableDestination.ProductWithNewStore ->
                handler.navigate(Destination.ProductSource.WithNewStoreProduct(destination, destination.storeId))
        }
    }

    /**
     * Resolves the destination type and dispatches it to the matching [handler] entry point.
     *
     * Returns false if nothing was dispatched.
     */
    private fun handleDeepLink(
        handler: FragmentNavigationHandler,
        link: String?,
        destination: DeepLinkDestination?,
        category: Category? = null,
        shouldRouteInternally: Boolean = false,
        facets: Set<Facet> = emptySet(),
        listingPageTitle: String? = null
    ): Boolean {
        // The first matching branch wins, so order decides routing. The first branch needs a
        // parcelable destination plus one of three things: the destination is ValsparContent, the
        // link path starts with "/search", or the caller asked for internal routing. For example,
        // with base B, the link "B/search?q=1" strips to "/search?q=1" and is dispatched.
        return when {
            (destination is DeepLinkDestination.ParcelableDestination.ValsparContent ||
                ((link?.stripBaseUrl()?.startsWith("/search") == true) ||
                    shouldRouteInternally)
                ) && destination is DeepLinkDestination.ParcelableDestination -> {
                dispatchHandlerAction(handler, destination, facets)
                true
            }
            // Reached only when the earlier branch did not match. A product-lister category swaps
            // in its categoryRef as the category id, applies the facets, and passes the category's
            // display name and the page title.
            category != null && category.isProductListerCategory &&
                destination is DeepLinkDestination.ParcelableDestination.Category -> {
                val resolvedDestination = withFacets(withCategoryRef(destination, category), facets)
                handler.navigate(
                    Destination.ProductSource.WithCategory(
                        resolvedDestination,
                        category.displayName,
                        listingPageTitle
                    )
                )
                true
            }
            // Category is WCMS: derive the path from [link], not from [destination].
            category != null && category.isWCMSType() -> {
                // A null link yields false, so the caller's fallback runs instead.
                link?.stripBaseUrl()?.let { navUrl ->
                    handler.navigate(Destination.ContentDestination.WithPath(navUrl, facets.ids()))
                    true
                } ?: false
            }
            (destination is DeepLinkDestination.ParcelableDestination.Product) -> {
                // Product destinations reach this branch only when none of the branches above
                // matched. Here the facets are dropped.
                handler.navigate(Destination.ProductSource.WithProduct(destination))
                true
            }
            (destination is DeepLinkDestination.Home) -> {
                handler.navigate(Destination.Home)
                true
            }
            (destination is DeepLinkDestination.Store) -> {
                handler.navigate(Destination.StoreTab)
                true
            }
            (destination is DeepLinkDestination.StoreDetails) -> {
                handler.navigate(Destination.StoreDetails(destination.storeId))
                true
            }
            (destination is DeepLinkDestination.Unsubscribe) -> {
                // Unsubscribe opens its path as an external URL rather than an in-app screen.
                handler.navigate(Destination.ExternalUrl(destination.path))
                true
            }
            (destination is DeepLinkDestination.AccountDestination.ForgotPassword) -> {
                handler.navigate(Destination.ForgotPassword(destination.token))
                true
            }
            (destination is DeepLinkDestination.AccountActivation) -> {
                handler.navigate(Destination.AccountActivation(destination.token))
                true
            }
            (destination is DeepLinkDestination.AppointmentBooking) -> {
                handler.navigate(Destination.AppointmentBooking(destination.originUrl))
                true
            }
            (destination is DeepLinkDestination.PdfFile) -> {
                handler.navigate(Destination.PDF(destination.originUrl))
                true
            }
            (destination is DeepLinkDestination.AccountDestination.Login) -> {
                handler.navigate(Destination.OriginDestination.WithLoginLink(destination.originUrl))
                true
            }
            (destination is DeepLinkDestination.AccountDestination.Register) -> {
                handler.navigate(Destination.OriginDestination.WithRegisterLink(destination.originUrl))
                true
            }
            (destination is DeepLinkDestination.AccountDestination.OrderHistory) -> {
                handler.navigate(Destination.WithOriginLink.WithOrderHistoryLink(destination.originUrl))
                true
            }
            (destination is DeepLinkDestination.AccountDestination.QuaneTix) -> {
                handler.navigate(Destination.WithOriginLink.WithQuaneTixLink(destination.originUrl))
                true
            }
            (destination is DeepLinkDestination.AccountDestination.LoyaltyLanding) -> {
                handler.navigate(Destination.WithOriginLink.WithLoyaltyLandingLink(destination.originUrl))
                true
            }
            (destination is DeepLinkDestination.AddToBasket) -> {
                handler.navigate(Destination.AddToBasket(destination.originUrl))
                true
            }
            (destination is DeepLinkDestination.Basket) -> {
                handler.navigate(Destination.Basket2)
                true
            }
            else -> false
        }
    }

    /**
     * A link that UrlParser cannot parse is ignored with no navigation. Facets are read before the
     * external check, though only the internal paths use them.
     */
    override fun navigateTo(link: String, shouldRouteInternally: Boolean) {
        val uri = UrlParser.parseUri(link) ?: return
        val shouldLaunchExternally = link.shouldOpenExternally(appConfig, shouldOpenLinkExternally)
        val facets = uriFacetsParser.stripTrackingParams(uri).toFacets()
        when {
            shouldLaunchExternally -> {
                // A relative link is made absolute with the base prefix before it is opened
                // outside the app.
                navigationHandler.navigate(Destination.ExternalUrl(link.toAbsoluteUrl()))
            }
            // Evaluating this condition performs the navigation. A true result ends the method,
            // and false falls through to the content-page fallback.
            handleDeepLink(
                navigationHandler,
                link,
                deepLinkParser.resolve(uri),
                shouldRouteInternally = shouldRouteInternally,
                facets = facets
            ) -> return
            else -> {
                // For example, with base B, "B/paint/ideas" becomes the content path
                // "/paint/ideas".
                val path = link.stripBaseUrl()
                navigationHandler.navigate(Destination.ContentDestination.WithPath(path, facets.ids()))
            }
        }
    }

    override fun navigateToCategory(
        category: Category,
        facets: Set<Facet>,
        listingPageTitle: String?
    ) {
        // Declared as var because the query part is removed after its facets are read. It may be
        // null, and every later use allows for that.
        var link = category.url
        // The check is lazy, so it runs on the link after its query has been dropped. It runs only
        // if the non-leaf case below does not match first.
        val shouldLaunchExternally by lazy {
            link.shouldOpenExternally(appConfig, shouldOpenLinkExternally)
        }
        var deepLinkFacets = emptySet<Facet>()

        // Links containing "/search" keep their query and contribute no URL facets. URI.create
        // throws IllegalArgumentException on a malformed string.
        link?.takeIf { !it.contains("/search") }?.let { safeUrl ->
            val categoryUri = URI.create(safeUrl)
            deepLinkFacets = uriFacetsParser.stripTrackingParams(categoryUri).toFacets()
            // drop the query part once its facets have been read
            link = safeUrl.split("?").first()
        }

        // if the user has selected facets they are preferred over url facets
        val resolvedFacets = facets.ifEmpty { deepLinkFacets }

        // Passing category enables the product-lister and WCMS branches. shouldRouteInternally
        // keeps its default of false here.
        if (handleDeepLink(
                navigationHandler,
                link,
                deepLinkParser.resolve(UrlParser.parseUri(link)),
                category,
                facets = resolvedFacets,
                listingPageTitle = listingPageTitle
            )
        ) return

        // A non-leaf category opens its category screen by id, even when its link would open
        // externally. Only a leaf category is checked for external handling. After that, an
        // isExternalUrl flag that is null counts as false.
        when {
            !category.isLeaf() ->
                navigationHandler.navigate(Destination.CategoryScreen.WithCategoryId(category.id))
            // When the link is null, the inline return leaves the method with no navigation.
            shouldLaunchExternally ->
                navigationHandler.navigate(Destination.ExternalUrl(link?.toAbsoluteUrl() ?: return))
            category.isExternalUrl == true ->
                navigationHandler.navigate(Destination.ExternalUrl(link?.toAbsoluteUrl() ?: return))
            else -> {
                // A null link navigates nowhere.
                link?.stripBaseUrl()?.let { path ->
                    navigationHandler.navigate(Destination.ContentDestination.WithPath(path, resolvedFacets.ids()))
                }
            }
        }
    }

    /**
     * Any string starting with "http" (which includes "https") is kept as it is. Anything else
     * gets the base prefix in front, for example "/a" becomes "B/a" with base B.
     */
    private fun String.toAbsoluteUrl(): String =
        if (!startsWith("http")) appConfig.displayName + this else this

    /**
     * A link without the base prefix is returned unchanged, so relative paths pass straight
     * through.
     */
    private fun String.stripBaseUrl(): String =
        if (startsWith(appConfig.displayName)) removePrefix(appConfig.displayName) else this

    /**
     * When there is no categoryRef, the destination is returned as it was.
     */
    private fun withCategoryRef(
        destination: DeepLinkDestination.ParcelableDestination.Category,
        category: Category
    ): DeepLinkDestination.ParcelableDestination.Category =
        category.categoryRef?.let { ref -> destination.copy(categoryId = ref) } ?: destination

    /**
     * An empty set leaves the destination's own facetList untouched. A non-empty set replaces that
     * list in a copy.
     */
    private fun withFacets(
        destination: DeepLinkDestination.ParcelableDestination.Category,
        facets: Set<Facet>
    ): DeepLinkDestination.ParcelableDestination.Category =
        facets.takeIf { it.isNotEmpty() }
            ?.let { destination.copy(facetList = it.toMutableSet()) } ?: destination

    /** Content pages take the facets' ids, as BrowseRouter does for a deep-link category page. */
    private fun Set<Facet>.ids(): Set<String> = map { it.id }.toSet()

    private companion object
}
