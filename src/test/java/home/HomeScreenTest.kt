/*
 * Drives the Home tab and content-page fragments inside a small host activity under Robolectric,
 * with network calls served by a BackendServer started before each test and stopped after it.
 * openHome and openPage build the host, attach the fragment with commitNow, then poll the main
 * looper until the web view has HTML or the error page is up. Tests then read that HTML from the
 * WebView shadow, and the host's recorded destinations and title. The host only records navigation
 * and status, so a navigate call opens nothing. The PDF and booking tests build their own host
 * without polling, and one test calls the content repository directly against the backend URL.
 */
package home

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import bbm.browse.appointment.view.AppointmentBookingFragment
import bbm.browse.home.view.HomeFragment
import bbm.browse.pdfviewer.view.PdfFileViewerFragment
import bbm.browse.sitebuilder.view.SiteBuilderFragment
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.StatusView
import com.velnerix.bbm.app.ReleaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer

/**
 * The Home tab and content pages in the real ReleaseApp (DaggerAppComponent's HomeFragment and
 * SiteBuilderFragment injectors) against the backend replacement: quick actions, the store modal,
 * the home and department pages, links, and the empty and error pages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
class HomeScreenTest {

    /** The browse shell's part for the Home tab: toolbar callbacks, status line, navigation. */
    class HostActivity : AppCompatActivity(), MainToolbarSet.ToolbarCallback2,
        StatusView, FragmentNavigationHandler {
        /**
         * Each navigate call appends its destinations here in order, so a test can assert exactly
         * which screens a click asked for.
         */
        val destinations = mutableListOf<Destination>()
        /**
         * Last title passed to setTitle; the department page test expects the page's title here.
         */
        var shownTitle = ""
        /**
         * Shared by setText, showStatus and clearStatus and read back by getText; setText and
         * showStatus both overwrite it.
         */
        private var status = ""

        override fun setTitle(title: String) { shownTitle = title }

        override fun onCreate(savedInstanceState: Bundle?) {
            // The AppCompat theme has to be in place before super.onCreate, because
            // AppCompatActivity will not set up its window under a non-AppCompat theme.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun navigate(vararg destinations: Destination) { this.destinations += destinations }
        override fun clearStatus() { status = "" }
        override fun getText() = status
        override fun setText(str: String) { status = str }
        override fun showStatus(str: String) { status = str }
    }

    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        // A fresh backend for each test, so state changed in one test, such as a stopped server,
        // does not carry into the next.
        backend = BackendServer().start(0).pointAppHere()
    }

    /**
     * Null until a test builds its host; the safe calls in tearDown skip the lifecycle steps while
     * it is still null.
     */
    private var controller: ActivityController<HostActivity>? = null

    @After
    fun tearDown() {
        // Pause, stop and destroy run in lifecycle order, and the idle drains callbacks posted
        // during teardown before the backend is stopped.
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    private fun openHome(): Pair<HostActivity, HomeFragment> {
        controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        val activity = controller!!.get()
        val fragment = HomeFragment.newInstance("https://www.shop.example")
        // commitNow attaches the fragment synchronously, so its binding exists before polling
        // starts.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Loading waits on the backend, so this polls until either the fragment is resumed with
        // HTML handed to its WebView, or the error page is shown; && binds tighter than ||, so the
        // error page ends the wait even if the fragment is not resumed.
        waitFor { fragment.isResumed && fragment.binding?.webView?.let { shadowOf(it).lastLoadDataWithBaseURL } != null || fragment.isErrorPageShown() }
        return activity to fragment
    }

    /**
     * Checks the condition for up to ten seconds, idling the main looper and sleeping 20 ms
     * between checks so background work can post its results. It returns quietly on timeout and
     * leaves failure to the test's own assertions. The last idle runs anything posted after the
     * final check.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun homeShowsQuickActionsAndTheHomePageFromTheBackend() {
        val (activity, fragment) = openHome()
        // The page may carry the ampersand escaped or raw, so both spellings are accepted.
        val html = shadowOf(fragment.binding!!.webView).lastLoadDataWithBaseURL.data
        assertTrue(html, html.contains("Paint &amp; decorating") || html.contains("Paint & decorating"))
        val actions = fragment.homeBinding!!.homeActions.adapter!!
        // Four quick actions; wishListsAskForSignInFirst relies on the third one being wish lists.
        assertEquals(4, actions.itemCount)
        // No store chosen yet: the modal offers to find one.
        assertEquals(View.VISIBLE, fragment.homeBinding!!.homeModalFindStore.visibility)

        fragment.homeBinding!!.homeModalFindStore.performClick()
        // The click only records StoreFinder in the host, and it must be the sole destination.
        assertEquals(listOf<Destination>(Destination.StoreFinder), activity.destinations)
    }

    @Test
    fun aShopLinkOfTheHomePageOpensItsDepartment() {
        val (activity, fragment) = openHome()
        // The link goes straight to the fragment's handler rather than through a tap in the web
        // view; from the path ending garden.cat the test expects category id garden.
        fragment.onContentUrlSelected("https://www.shop.example/departments/garden.cat")
        val opened = activity.destinations.single() as Destination.OriginDestination.WithCategory
        assertEquals("garden", opened.category.id)
    }

    private fun openPage(path: String): Pair<HostActivity, SiteBuilderFragment> {
        controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        val activity = controller!!.get()
        val fragment = SiteBuilderFragment.newInstance(path, true)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Unlike openHome this does not wait for the resumed state; it stops on loaded HTML or the
        // error page.
        waitFor { fragment.binding?.webView?.let { shadowOf(it).lastLoadDataWithBaseURL } != null || fragment.isErrorPageShown() }
        return activity to fragment
    }

    @Test
    fun aDepartmentPageListsItsProductsUnderItsTitle() {
        val (activity, fragment) = openPage("https://www.shop.example/departments/tools.cat")
        val html = shadowOf(fragment.binding!!.webView).lastLoadDataWithBaseURL.data
        // &pound; is the HTML entity for the pound sign, so the price is matched as escaped
        // markup.
        assertTrue(html, html.contains("Cordless drill 18V") && html.contains("&pound;59.00"))
        // The page title reaches the host through setTitle, which stores it in shownTitle.
        assertEquals("Tools", activity.shownTitle)
    }

    @Test
    fun anUnknownPageShowsTheErrorPage() {
        // An unknown path gives the error page with the generic error title, not the empty-page
        // title that openHome shows when the backend is down.
        val (_, fragment) = openPage("https://www.shop.example/no-such-page")
        assertTrue(fragment.isErrorPageShown())
        assertEquals("Sorry, something went wrong", fragment.containerBinding.contentBlock.title.text.toString())
    }

    @Test
    fun aPdfOpensInTheViewer() {
        controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        val fragment = PdfFileViewerFragment.newInstance("https://www.shop.example/leaflets/spring.pdf")
        controller!!.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // The fragment loads a viewer page from the app's assets and passes the document URL
        // percent-encoded as its url parameter, so ":" becomes %3A and "/" becomes %2F.
        assertEquals("file:///android_asset/viewer/viewer.html?url=https%3A%2F%2Fwww.shop.example%2Fleaflets%2Fspring.pdf",
            shadowOf(fragment.binding!!.webView).lastLoadedUrl)
    }

    @Test
    fun bookingAnAppointmentOpensTheShopsBookingPage() {
        controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        val activity = controller!!.get()
        val fragment = AppointmentBookingFragment.newInstance("/book-an-appointment")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.binding!!.bookButton.performClick()
        val opened = shadowOf(activity.application).nextStartedActivity
        assertEquals("https://www.shop.example/book-an-appointment", opened.data.toString())
    }

    @Test
    fun aStoreCodeGivesThatStoresPrices() {
        // Builds the content API by hand on the backend under v1/mobile-channel/, with Gson and
        // RxJava 1 adapters, so the repository is called without any fragment.
        val api = retrofit2.Retrofit.Builder().baseUrl(backend.url() + "v1/mobile-channel/")
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .addCallAdapterFactory(retrofit2.adapter.rxjava.RxJavaCallAdapterFactory.create())
            .build().create(com.velnerix.bbm.app.net.api.MobileChannelApi::class.java)
        val repository = content.BmRepositoryImpl(api, com.velnerix.bbm.app.mapper.ContentMapper(com.velnerix.bbm.app.utils.Base64Decoder()))
        // A null store code gives national prices, and store 1002 gives that store's prices plus a
        // note naming it; toBlocking().first() waits for the first emitted content.
        val national = repository.getContent("/departments/paint.cat", null).toBlocking().first().fullHtml!!
        val local = repository.getContent("/departments/paint.cat", "1002").toBlocking().first().fullHtml!!
        assertTrue(national, national.contains("&pound;18.00"))
        assertTrue(local, local.contains("&pound;16.00") && local.contains("Prices at Riverside"))
    }

    @Test
    fun wishListsAskForSignInFirst() {
        val (activity, fragment) = openHome()
        val list = fragment.homeBinding!!.homeActions
        // RecyclerView creates view holders only during layout, so the list is measured with
        // unspecified specs and laid out by hand before position 2 can be found.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Third quick action: wish lists, which need a signed-in customer.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // single() also asserts nothing else was navigated to; WishListsSummary is queued as where
        // to go after signing in.
        val login = activity.destinations.single() as Destination.Login2
        assertEquals(listOf<Destination>(Destination.WishListsSummary), login.nextDestinations)
    }

    @Test
    fun homeShowsTheEmptyPageWhenTheContentCantBeHad() {
        // With the backend stopped before opening, the content fetch fails and the empty-page
        // title appears instead of the generic error title.
        backend.stop()
        val (_, fragment) = openHome()
        assertTrue(fragment.isErrorPageShown())
        assertEquals("Nothing to show yet", fragment.containerBinding.contentBlock.title.text.toString())
    }
}
