/*
 * Hosts a stack of site-builder content pages inside one activity and wires the toolbar back arrow
 * to the same back handling. Each page load, whether from the launch extra, showTitle or
 * openContentPage, goes through showContentFragment, which replaces the container and pushes a
 * back-stack entry. onBackPressed pops those entries and reloads the page underneath, finishing
 * the activity only when a single page is left. Link taps arriving through openUri are forwarded
 * to the presenter. The presenter must be assigned before the base class calls createPresenter, or
 * the lateinit read throws.
 */
package bbm.browse.nonProductPages.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import bbm.browse.sitebuilder.view.SiteBuilderFragment as SiteBuilderContentFragment
import bbm.browse.view.MainToolbarSet
import com.velnerix.bbm.app.base.StatefulActivity
import com.velnerix.bbm.app.utils.IntentUtils
import app.productlinks.view.ProductLinksView
import java.net.URI
import app.bbm.DrawableRes
import app.bbm.LayoutIds
import app.bbm.ViewIds
import app.deeplink.Destination
import app.nonproductpages.ApiClient as NonProductPagesView
import app.nonproductpages.NonProductPagesPresenter

class NonProductPagesActivity : StatefulActivity(), NonProductPagesView,
    ProductLinksView, MainToolbarSet.ToolbarCallback2 {
    override val layoutResId: Int = LayoutIds.contentLayout

    lateinit var presenter: NonProductPagesPresenter

    override fun createPresenter(): NonProductPagesPresenter = presenter

    override fun setTitle(title: String) {
        supportActionBar?.title = title
    }

    override fun showDetail(
        categoryDeepLink: Destination.ParcelableDestination.Category?,
        categoryName: String
    ) {
    }

    /**
     * Loads the page when a content path is given; a null path leaves the current page unchanged.
     */
    override fun showTitle(htmlContentPath: String?) {
        htmlContentPath?.let {
            showContentFragment(it)
        }
    }

    override fun openExternalUrl(url: String) {
        IntentUtils.openUrl(this, url)
    }

    override fun openContentPage(url: String) {
        showContentFragment(url)
    }

    /**
     * The presenter decides what a tapped link leads to, for example by calling back into
     * openExternalUrl or openContentPage.
     */
    override fun openUri(uri: URI) {
        presenter.onLinkClicked(uri)
    }

    override fun onBackPressed() {
        supportFragmentManager.run {
            // Every page, including the first, is added to the back stack, so a count of 1 means
            // only the first page is showing. For example, opening A and then B gives 2 entries:
            // back pops B and reloads A, and a second back finishes the activity instead of
            // leaving the container empty.
            if (backStackEntryCount > 1) {
                popBackStackImmediate()
                // Assumes the container holds a SiteBuilderContentFragment after the pop,
                // otherwise the cast throws.
                val fragment =
                    findFragmentById(ViewIds.fragmentContainer) as SiteBuilderContentFragment
                fragment.reloadContent()
            } else finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()

        // Without the extra, no page is shown. After recreation the restored back stack is kept.
        if (savedInstanceState == null) {
            intent.getStringExtra(INTENT_EXTRA_CONTENT_PATH)?.let { showContentFragment(it) }
        }
    }

    private fun showContentFragment(path: String) {
        // commit() is asynchronous, so the new fragment is not yet in the container when this
        // method returns.
        supportFragmentManager.beginTransaction()
            .replace(
                ViewIds.fragmentContainer,
                SiteBuilderContentFragment.newInstance(path, true)
            )
            .addToBackStack(null)
            .commit()
    }

    private fun setupToolbar() {
        // Throws if the layout has no view with this id.
        val toolbar: Toolbar = findViewById<Toolbar>(ViewIds.toolbar)!!

        this.setSupportActionBar(toolbar)

        supportActionBar?.run {
            setHomeAsUpIndicator(DrawableRes.backIcon)
            setDisplayHomeAsUpEnabled(true)

            // Makes the toolbar arrow take the same page-popping path as the system back button.
            toolbar.setNavigationOnClickListener { onBackPressed() }
        }
    }

    companion object {
        private const val INTENT_EXTRA_CONTENT_PATH = "INTENT_EXTRA_CONTENT_PATH"

        /**
         * The extra key is private, so this is the only way callers can supply the starting page
         * path.
         */
        fun newIntent(context: Context, contentPath: String): Intent {
            val intent = Intent(context, NonProductPagesActivity::class.java).apply {
                putExtra(INTENT_EXTRA_CONTENT_PATH, contentPath)
            }
            return intent
        }
    }
}
