/*
 * Loads category content through GetContentUseCase, keeps the last result with its load time, and
 * either renders the returned HTML on the ArticleScreen or hands matching categories to
 * SiteBuilderContentResolver. showFilters starts each reload and stores the path and filters that
 * showContent later uses to pick the current category. Loaded content comes back through
 * showArticle or onContentRefreshed, both of which go to showContent. Links go through
 * showMessage, which navigates with the router if there is one and otherwise asks the resolver.
 * With LocalPricing on, a change of favourite store forces a reload.
 */
package categorypage

import app.analytics.events.AnalyticsEventSpecBuilder
import app.config2.AccountSettings
import app.deeplink.DeepLinkResolver
import app.deeplink.Destination as DeepLinkDestination
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import app.presenter.contract.ArticleScreen
import app.presenter.contract.ContentScreen
import app.productlinks.view.CategoryLinksView
import app.productlinks.view.ProductLinksView
import app.productlinks.view.SiteBuilderContentResolver
import analytics.tracking.EventListener
import com.velnerix.bbm.app.analytics.AnalyticsProvider
import com.velnerix.bbm.app.domain.model.Facet
import com.velnerix.bbm.app.domain.model.categories.Category
import com.velnerix.bbm.app.domain.model.content.Content
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.mapper.UrlTrackingParams
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.app.utils.Clock
import com.velnerix.bbm.app.utils.UrlParser
import com.velnerix.bbm.extension.isNull
import com.velnerix.bbm.extension.toFacets
import logging.Logger2
import app.storage.PreferencesManager
import usecase.GetContentUseCase
import com.velnerix.bbm.app.analytics.events.AnalyticsEventType
import java.net.URI

open class CategoryPagePresenter(
    private val getContentUseCase: GetContentUseCase,
    private val view: ArticleScreen,
    private val deepLinkParser: DeepLinkResolver,
    private val siteBuilderContentResolver: SiteBuilderContentResolver,
    private val navigator: ProductLinksView?,
    private val dateTimeProvider: Clock,
    private val featureFlagsRepository: FeatureFlagRepository,
    private val appConfig: AccountSettings,
    private val router: FragmentNavigationHandler?,
    private val cacheTimeoutMillis: Long,
    private val uriFacetsParser: UrlTrackingParams,
    private val preferencesManager: PreferencesManager,
    private val dispatchAnalyticsEventUseCase: EventListener
) : ContentScreen, GetContentUseCase.GetContentCallback, CategoryLinksView {
    /**
     * Last content shown; while null, showFilters reloads on every call.
     */
    private var content: Content? = null
    /**
     * Clock millis taken in showContent; showFilters compares the age against cacheTimeoutMillis.
     */
    private var lastLoadTime: Long = 0
    /**
     * Set together with filters only in the reload branch of showFilters, then used to match the
     * current category.
     */
    private var htmlContentPath: String? = null
    private var filters: Set<*>? = null
    private var categories = mutableListOf<Category>()
    /**
     * Set by setBookmarked; while false, showFilters re-shows cached content instead of leaving
     * the view alone.
     */
    private var visible = false
    /**
     * Store id at construction or at the last refresh; a differing preference value means the
     * store changed.
     */
    private var currentStoreId: String? = preferencesManager.getFavouriteStoreId()

    /**
     * Returns the first category whose path equals the stored one; if both are null, a category
     * without a path matches.
     */
    private fun findCurrentCategory(categories: List<Category>): Category? {
        for (category in categories) {
            if (category.htmlContentPath == htmlContentPath) {
                return category
            }
        }
        return null
    }

    /**
     * Sorts the shared list in place, so the first match in CategoriesComparator order wins. For
     * example, id "42" matches ".../42.cat". A null url or an empty list gives null.
     */
    private fun findCategoryForUrl(url: String?): Category? {
        if (url != null && categories.isNotEmpty()) {
            categories.sortWith(Category.CategoriesComparator)
            for (category in categories) {
                val contentPath = category.htmlContentPath
                if (url.endsWith(
                        category.id + ".cat") || contentPath != null && url.endsWith(
                        contentPath)) {
                    return category
                }
            }
        }
        return null
    }

    /**
     * Every category whose path equals the stored one gets its rewritten path written back into
     * the list, so later lookups see it, and is then resolved. Each category that does not match
     * logs one warning. For example, "shop/old.cat" with categoryRef "abc" becomes "shop/abc.cat".
     */
    private fun updateCategoryPaths() {
        for ((index, category) in categories.withIndex()) {
            if (category.htmlContentPath == htmlContentPath) {
                val html = category.htmlContentPath
                // Swap the trailing "<name>.cat" segment for the category reference
                val update = category.copy(htmlContentPath = html?.replace(
                    Regex("\\w*.cat\\b"),
                    category.categoryRef + ".cat"))
                categories[index] = update
                siteBuilderContentResolver.resolveCategory(update, update.htmlContentPath, filters, this)
            } else {
                Logger2.warn("Unable to properly handle Content without html")
            }
        }
    }

    /**
     * True only when LocalPricing is enabled and the stored store id differs from the current
     * favourite.
     */
    private fun shouldUseLocalPricing(): Boolean {
        return featureFlagsRepository.isEnabled(FeatureFlag.LocalPricing) && currentStoreId != preferencesManager.getFavouriteStoreId()
    }

    /**
     * Sends nothing when the page name is null or a subclass turns tracking off.
     */
    private fun trackScreenView(pageName: String?) {
        if (pageName != null && isTrackingEnabled()) {
            val eventBuilder = AnalyticsEventSpecBuilder("Category Page")
            eventBuilder.addTrackers(AnalyticsProvider.TEALIUM)
            eventBuilder.setType(AnalyticsEventType.SCREEN_DISPLAYED)
            eventBuilder.addParamPairs("basicPageName" to pageName, "basicPageType" to "Category Page")
            dispatchAnalyticsEventUseCase.track(eventBuilder.build())
        }
    }

    /**
     * Adopting the new id makes shouldUseLocalPricing false until the store changes again.
     */
    private fun refreshStoreIfChanged() {
        if (shouldUseLocalPricing()) {
            currentStoreId = preferencesManager.getFavouriteStoreId()
            view.hideRetry()
        }
    }

    open fun isTrackingEnabled(): Boolean {
        return true
    }

    /**
     * The router runs only when the navigator call yields null, for example when no navigator is
     * given. It pops back without animation, then opens the category with only the Facet filters,
     * or none when filters is null.
     */
    override fun showCategoryTree(destination: DeepLinkDestination.ParcelableDestination.Category?,
                                  category: Category,
                                  filters: Set<*>?) {
        view.showEmpty()
        navigator?.showDetail(destination, category.displayName) ?: router?.navigate(
            Destination.Back(animated = false),
            Destination.OriginDestination.WithCategory(category, filters?.filterIsInstance<Facet>()?.toSet() ?: emptySet()))
    }

    override fun openLink(uri: URI) {
        navigator?.openUri(uri)
    }

    override fun clearContent() {
        getContentUseCase.cancel()
    }

    override fun showTitle(url: String?) {
        // Only URLs that start with the configured display name are resolved as deep links. A PDF
        // destination shows its origin URL, and everything else shows the raw URL.
        val destination: DeepLinkDestination? = if (url != null && url.startsWith(appConfig.getDisplayName())) {
            deepLinkParser.resolve(UrlParser.parseUri(url))
        } else {
            null
        }
        if (destination is DeepLinkDestination.PdfFile) {
            view.showDate(destination.originUrl)
        } else {
            view.showHeadline(url)
        }
    }

    override fun setBookmarked(bookmarked: Boolean) {
        // Becoming bookmarked is the point at which a store change is picked up.
        visible = bookmarked
        if (bookmarked) {
            refreshStoreIfChanged()
        }
    }

    override fun showSubtitle(htmlContentPath: String) {
        navigator?.showTitle(htmlContentPath)
    }

    override fun showTags(categoryPath: String?, filters: Set<*>?) {
        // Reloads only after a store change under LocalPricing.
        if (shouldUseLocalPricing()) {
            showFilters(categoryPath, filters)
        }
    }

    override fun showArticle(content: Content) {
        showContent(content)
    }

    /**
     * The content, categories and timestamp are stored before branching, so both the cache check
     * and the category matching see this load. HTML is rendered and tracked only for categories
     * that are not product listers. Otherwise, or when there is no HTML, the categories are
     * resolved.
     */
    private fun showContent(content: Content) {
        this.content = content
        categories = content.categories.toMutableList()
        lastLoadTime = dateTimeProvider.getTimeMillis()
        val currentCategory = findCurrentCategory(categories)
        val isProductListerCategory: Boolean = currentCategory != null && currentCategory.isProductListerCategory
        val title = content.title
        if (title != null) {
            view.showAuthor(title)
        }
        val fullHtml = content.fullHtml
        if (fullHtml != null) {
            if (!isProductListerCategory) {
                view.showSource(fullHtml)
                trackScreenView(content.pageName)
            } else {
                updateCategoryPaths()
            }
        } else {
            updateCategoryPaths()
        }
    }

    override fun dismiss() {
        view.showEmpty2()
    }

    override fun showFilters(categoryPath: String?, filters: Set<*>?) {
        if (categoryPath == null) {
            view.showError()
        } else {
            // Reloads when the cache is stale, nothing is loaded, or the store changed. For
            // example, with a timeout of 60000 and a load at 1000, a call at 62000 gives an age of
            // 61000 and reloads.
            if (dateTimeProvider.getTimeMillis() - lastLoadTime > cacheTimeoutMillis ||
                content.isNull() || shouldUseLocalPricing()) {
                view.hideLoading()
                htmlContentPath = categoryPath
                this.filters = filters
                getContentUseCase.loadContent(this, categoryPath)
            } else if (!visible) {
                content?.let { content ->
                    view.showBody(content)
                    view.showLoading()
                }
            }
        }
    }

    /**
     * Refreshed content goes down the same path as the first load.
     */
    override fun onContentRefreshed(content: Content) {
        showContent(content)
    }

    override fun onEmptyContent() {
        view.showError()
    }

    override fun onContentUnavailable() {
        view.showContent()
    }

    override fun showMessage(urlString: String) {
        // The category is looked up before parsing, but a URL that fails URI.create is logged and
        // the screen dismissed before any navigation.
        val category = findCategoryForUrl(urlString)
        val uri = try {
            URI.create(urlString)
        } catch (e: IllegalArgumentException) {
            Logger2.error(e)
            dismiss()
            return
        }
        // Facets come from the URL after tracking parameters are removed.
        val facets = uriFacetsParser.stripTrackingParams(uri).toFacets()
        // With a router, a matched category opens with its facets and anything else opens as a
        // link. Without one, the resolver receives the category, which may be null, and the raw
        // URL.
        router?.let { navigationHandler ->
            if (category != null) {
                navigationHandler.navigate(
                    Destination.OriginDestination.WithCategory(category, facets))
            } else urlString.let { link ->
                navigationHandler.navigate(Destination.OriginDestination.WithLink(link, false))
            }
        } ?: siteBuilderContentResolver.openCategory(category, urlString, listener = this)
    }

    private companion object
}
