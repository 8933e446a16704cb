/*
 * Opens NonProductPagesActivity on a help path and follows links from it while the backend stub
 * serves two HTML pages. Each page is a SiteBuilderFragment in the activity's fragment container.
 * page polls until that fragment's WebView has loaded data, and html reads the data it loaded
 * last. The back stack count shows whether a link pushed a page or left it alone.
 */
package content

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import bbm.browse.nonProductPages.view.NonProductPagesActivity
import bbm.browse.sitebuilder.view.SiteBuilderFragment
import com.velnerix.bbm.app.ReleaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import java.net.URI

/**
 * Content pages outside the tabs in the real ReleaseApp (NonProductPagesActivity, LinkPresenter,
 * its pages SiteBuilderFragment) against the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
class NonProductPagesTest {

    /**
     * This is set up per test instance, so each test gets a new server with both pages registered
     * under their paths.
     */
    private val backend = BackendServer().start(0).pointAppHere().apply {
        state().putPage("/help/delivery", "Delivery", "<h1>Delivery</h1>")
        state().putPage("/help/returns", "Returns", "<h1>Returns</h1>")
    }
    private var controller: ActivityController<NonProductPagesActivity>? = null

    @After
    fun tearDown() {
        // The activity is taken down and the looper drained before the backend stops, so queued
        // work does not run against a stopped server.
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    private fun NonProductPagesActivity.page(): SiteBuilderFragment {
        // Loading follows network work, so the loop idles the main looper and retries every 20 ms
        // for up to 10 seconds. It returns only once the page has called loadDataWithBaseURL.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val page = supportFragmentManager.findFragmentById(app.bbm.ViewIds.fragmentContainer) as SiteBuilderFragment?
            if (page?.binding?.webView?.let { shadowOf(it).lastLoadDataWithBaseURL } != null) return page
            Thread.sleep(20)
        }
        error("no page loaded")
    }

    private fun SiteBuilderFragment.html() = shadowOf(binding!!.webView).lastLoadDataWithBaseURL.data

    @Test
    fun aShopLinkOpensTheNextPageAndBackReturns() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        controller = Robolectric.buildActivity(NonProductPagesActivity::class.java,
            NonProductPagesActivity.newIntent(context, "/help/delivery")).setup()
        val activity = controller!!.get()
        assertTrue(activity.page().html().contains("<h1>Delivery</h1>"))

        activity.openUri(URI("https://www.shop.example/help/returns"))
        shadowOf(Looper.getMainLooper()).idle()
        // The first page counts as one back stack entry, so a followed link makes the count 2.
        assertEquals(2, activity.supportFragmentManager.backStackEntryCount)
        assertTrue(activity.page().html().contains("<h1>Returns</h1>"))

        // Back pops the returns page, and the delivery page is shown again.
        activity.onBackPressed()
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
        assertTrue(activity.page().html().contains("<h1>Delivery</h1>"))
    }

    @Test
    fun aRecreatedScreenKeepsItsOnePage() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        controller = Robolectric.buildActivity(NonProductPagesActivity::class.java,
            NonProductPagesActivity.newIntent(context, "/help/delivery")).setup()
        // Recreating the activity restores the page without adding a second back stack entry.
        controller!!.recreate()
        val activity = controller!!.get()
        assertTrue(activity.page().html().contains("<h1>Delivery</h1>"))
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun aSharedBasketLinkOpensInTheBrowser() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        controller = Robolectric.buildActivity(NonProductPagesActivity::class.java,
            NonProductPagesActivity.newIntent(context, "/help/delivery")).setup()
        val activity = controller!!.get()
        activity.openUri(URI("https://www.shop.example/basket?mw=1&hash=x"))
        // The shared basket link leaves the app as an intent carrying the exact URI, and no page
        // is pushed.
        val opened: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(Uri.parse("https://www.shop.example/basket?mw=1&hash=x"), opened.data)
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
    }
}
