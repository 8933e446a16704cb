/*
 * Concrete site builder screen driven by the injected ContentScreen presenter. Its arguments carry
 * a content path, facets and a title toolbar flag, read in onViewCreated and passed to the
 * presenter's showFilters on resume, on reload and from reloadContent. The presenter answers
 * through the ArticleScreen methods: showSource loads HTML against the account display name as
 * base URL, and showDate loads a viewer URL. Navigation requests go to an optional
 * ProductLinksView listener set from outside, and the presenter's content is cleared on pause.
 */
package bbm.browse.sitebuilder.view

import android.os.Bundle
import android.view.View
import app.deeplink.Destination
import com.velnerix.bbm.app.domain.model.Facet
import com.velnerix.bbm.app.domain.model.categories.Category
import com.velnerix.bbm.app.domain.model.content.Content
import app.presenter.contract.ArticleScreen
import app.presenter.contract.ContentScreen
import app.productlinks.view.CategoryLinksView
import app.productlinks.view.ProductLinksView
import com.velnerix.bbm.app.utils.ExternalIntents
import com.velnerix.bbm.app.utils.IntentResolver
import com.velnerix.bbm.app.utils.IntentUtils
import java.net.URI
import javax.inject.Inject

open class SiteBuilderFragment : BaseSiteBuilderFragment(), ArticleScreen, CategoryLinksView {

    private var htmlContentPath: String? = null
    private var facets: Set<Facet>? = null
    /**
     * The base class field of the same name is private, so this is a separate copy; both are read
     * from the SHOW_TITLE_TOOLBAR argument.
     */
    private var showTitleToolbar: Boolean = false
    /**
     * Stays null until setNavigationListener is called, and while null every forwarded navigation
     * call is skipped.
     */
    private var navigationListener: ProductLinksView? = null
    @Inject lateinit var intentResolver: IntentResolver
    @Inject lateinit var siteBuilderPresenter: ContentScreen
    private val presenter: Lazy<ContentScreen> = lazy { siteBuilderPresenter }

    override fun showBody(body: Content) = siteBuilderPresenter.showArticle(body)

    /**
     * The else branch returns Unit so both branches fit the function's single expression type.
     */
    override fun showAuthor(title: String) = if (showTitleToolbar) getToolbar().setTitle(title) else Unit

    override fun showSubtitle(htmlContentPath: String) {
        navigationListener?.showTitle(htmlContentPath)
    }

    override fun showDate(url: String) {
        val viewerUrl = IntentUtils.buildViewerUrl(url)
        // buildViewerUrl can yield null, and then nothing is loaded and the current page stays.
        if (viewerUrl != null) {
            binding?.webView?.loadUrl(viewerUrl)
        }
    }

    override fun showSource(html: String) {
        // A path such as "page.html#faq" takes the fragment branch; a path without '#', or a null
        // path, loads with the plain display name as base URL.
        if (htmlContentPath != null && (htmlContentPath as String).contains("#")) {
            loadHtmlWithFragment(html)
        } else {
            binding?.webView?.loadDataWithBaseURL(
                appConfig.displayName,
                html,
                "text/html",
                Charsets.UTF_8.name(),
                null
            )
        }
    }

    private fun loadHtmlWithFragment(html: String) {
        // Splitting on every '#' means path[1] is the text between the first and second '#', so
        // "a#b#c" gives the base URL displayName + "#b".
        val path = htmlContentPath?.split("#")
        val fragment: String? = if (path != null) {
            path[1]
        } else {
            null
        }
        binding?.webView?.loadDataWithBaseURL(
            appConfig.displayName + "#" + fragment,
            html,
            "text/html",
            Charsets.UTF_8.name(),
            null
        )
    }

    override fun showHeadline(url: String?) {
        IntentUtils.openUrl(requireContext(), url)
    }

    override fun showCategoryTree(categoryDeepLink: Destination.ParcelableDestination.Category?, category: Category, facets: Set<*>?) {
        navigationListener?.showDetail(categoryDeepLink, category.displayName)
    }

    override fun onContentUrlSelected(url: String) = siteBuilderPresenter.showMessage(url)

    override fun onUrlClicked(url: String) = siteBuilderPresenter.showTitle(url)

    override fun onErrorAction() {
        // reloadContent resets this flag to false, while the error action sets it to true before
        // calling showContent2.
        siteBuilderPresenter.setBookmarked(true)
        showContent2()
    }

    override fun onReloadRequested() {
        siteBuilderPresenter.showFilters(htmlContentPath, facets)
    }

    fun reloadContent() {
        siteBuilderPresenter.setBookmarked(false)
        siteBuilderPresenter.showFilters(htmlContentPath, facets)
    }

    override fun openLink(uri: URI) {
        navigationListener?.openUri(uri)
    }

    fun setNavigationListener(listener: ProductLinksView?) {
        navigationListener = listener
    }

    override fun dialPhoneNumber(phoneNumber: String) {
        val dialIntent = ExternalIntents.createDialIntent(phoneNumber)
        // The intent is only started when canResolve accepts it, so a device with no dialer does
        // nothing instead of failing in startActivity.
        if (intentResolver.canResolve(context, dialIntent)) {
            startActivity(dialIntent)
        }
    }

    override fun onWebViewCreated(webViewId: Int) {
        siteBuilderPresenter.dismiss()
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, which asks the presenter again for the same path and facets after
        // this clear.
        siteBuilderPresenter.clearContent()
    }

    override fun onResume() {
        super.onResume()
        siteBuilderPresenter.showFilters(htmlContentPath, facets)
    }

    override fun onDismiss2() {
        super.onDismiss2()
        siteBuilderPresenter.showTags(htmlContentPath, facets)
    }

    override fun showEmpty2() {
        // showError calls getString, which needs the fragment attached to a context, so the check
        // skips calls that come in after detachment.
        if (this.isAdded) {
            showError()
        }
    }

    override fun hideRetry() {
        // With the history cleared, the base shouldKeepAlive returns false until the web view
        // navigates again.
        binding?.webView?.clearHistory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            htmlContentPath = it.getString(HTML_CONTENT_PATH_KEY, null)
            // The Parcelable array is turned into a set; when the key is absent, facets stays
            // null.
            facets = it.getParcelableArray(FACETS_KEY)?.toSet() as Set<Facet>?
            showTitleToolbar = it.getBoolean(SHOW_TITLE_TOOLBAR)
        }
        // Runs after the arguments are read, so the presenter starts each new view with the flag
        // off.
        siteBuilderPresenter.setBookmarked(false)
    }

    companion object {
        private const val HTML_CONTENT_PATH_KEY = "HTML_CONTENT_PATH_KEY"
        private const val FACETS_KEY = "FACETS_KEY"

        fun newInstance(htmlContentPath: String?, showTitleToolbar: Boolean, facets: Set<Facet>? = null) =
                SiteBuilderFragment().apply {
                    arguments = createArguments(htmlContentPath, facets, showTitleToolbar)
                }

        /**
         * The facets key is only written when facets is non-null, so onViewCreated then reads
         * null, and the flag goes under the base class key so both copies of it read the same
         * value.
         */
        fun createArguments(htmlContentPath: String?, facets: Set<Facet>? = null, showTitleToolbar: Boolean) = Bundle().apply {
            putString(HTML_CONTENT_PATH_KEY, htmlContentPath)
            putBoolean(SHOW_TITLE_TOOLBAR, showTitleToolbar)
            facets?.let {
                putParcelableArray(FACETS_KEY, it.toTypedArray())
            }
        }
    }
}
