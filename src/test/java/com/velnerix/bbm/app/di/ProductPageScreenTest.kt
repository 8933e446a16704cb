/*
 * Runs the product details fragment inside a Robolectric host activity against a local
 * BackendServer, and checks what the page shows and which screens or destinations it opens.
 * HostActivity records what the page reports back: navigation destinations, action strings and the
 * last number passed to onStop(Int). Most tests open the page through product and open, then poll
 * with awaitUntil and assert on visible texts. awaitUntil keeps advancing the main looper until a
 * condition holds or ten seconds pass. Every activity controller a test builds is added to opened,
 * so tearDown can destroy it before it restores the remote-config flags, stops the backend and
 * clears the backend URL property.
 */
package com.velnerix.bbm.app.di

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.dispatchers.AppDispatchers
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import app.query.stream.QueryRelay
import app.query.stream.QueryRelayImpl
import app.variant.picker.VariantDialog
import bbm.browse.product.search.view.ProductSearchFragment
import app.browse.product.results.view.ResultsFragmentFactory
import bbm.browse.product.details.view.ProductDetailsFragment
import bbm.browse.view.AddToBasketBannerView
import bbm.browse.view.ErrorView
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ProgressView
import bbm.browse.view.StatusView
import bbm.stock.view.StoreStockLevelActivity
import bbm.review.view.WriteReviewActivity
import bbm.techspecsbom.view.GarroNorActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.velnerix.bbm.R
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.StartRun
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.usecase.product.ProductDetailsUseCase
import com.velnerix.bbm.app.domain.usecase.product.ProductUpdateUseCase
import com.velnerix.bbm.app.net.BackendUrl
import com.velnerix.bbm.app.net.model.store.StoreRequestType
import com.velnerix.bbm.app.repository.ContentFetcher
import com.velnerix.bbm.place.model.Location
import com.velnerix.bbm.router.dialog.DialogEvent
import com.velnerix.bbm.router.dialog.DialogLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import rx.Observable
import stubs.backend.BackendServer
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.concurrent.atomic.AtomicReference

/**
 * The product page (ProductDetailsFragment, joined in the running app) and the screens it opens,
 * against the backend replacement's catalogue, stores, basket and reviews.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class ProductPageScreenTest {

    /** The browse shell's part for the page: navigation, toolbar, basket badge, banners and dialogs. */
    class HostActivity : AppCompatActivity(), FragmentNavigationHandler, MainToolbarSet.ToolbarCallback2,
        ProgressView.ProgressCallback, ErrorView.ErrorViewCallback, StatusView, DialogLauncher,
        AddToBasketBannerView.ConfirmationListener, QueryRelay.QueryRelayProvider {
        /**
         * queryRelay hands out this same instance, so the search fragment listens on the relay the
         * test emits into.
         */
        val relay = QueryRelayImpl()
        /**
         * Every navigate call appends here in order and nothing is opened; tests read entries back
         * and may remove them.
         */
        val destinations = mutableListOf<Destination>()
        /**
         * Holds each string passed to onActionClicked; the unknown-product test expects exactly
         * one message here.
         */
        val errors = mutableListOf<String>()
        /**
         * -1 means onStop(Int) has not been called; the basket test expects 1 after one add, and
         * the unknown-product test expects -1 to remain.
         */
        var basketCount = -1

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme has to be set before super.onCreate, because AppCompatActivity needs an
            // AppCompat theme when it creates its views.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun navigate(vararg destinations: Destination) {
            // Appends every destination from the vararg, so one call with two destinations adds
            // two entries.
            this.destinations += destinations
        }

        override fun onStart4(i: Int) {}
        /**
         * This Int overload is the callback's method, not the lifecycle onStop(); the value it
         * receives is kept as basketCount.
         */
        override fun onStop(i: Int) {
            basketCount = i
        }
        override fun onActionClicked(str: String) {
            errors += str
        }
        /**
         * The remaining callbacks are accepted and ignored, and getText always answers an empty
         * string; no test asserts through them.
         */
        override fun onCancelled() {}
        override fun clearStatus() {}
        override fun getText(): String = ""
        override fun setText(str: String) {}
        override fun showStatus(str: String) {}
        override fun show(event: DialogEvent, onDialogDismissed: () -> Unit) {}
        override fun onConfirmed(confirmationType: AddToBasketBannerView.ConfirmationType) {}
        override fun queryRelay(): QueryRelay = relay
    }

    /**
     * JUnit builds a new instance for each test, so each test gets its own server; the result of
     * pointAppHere is kept so tearDown can stop it.
     */
    private val backend = BackendServer().start(0).pointAppHere()
    /**
     * Only activities added here are paused, stopped and destroyed after the test; an activity a
     * test builds but does not add is not torn down.
     */
    private val opened = mutableListOf<ActivityController<out Activity>>()

    @After
    fun tearDown() {
        // Each controller goes through pause, stop and destroy in lifecycle order, then the looper
        // is idled so work posted during teardown runs before the backend goes away.
        opened.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        // All five flags are set back to true whatever the test did, so a test that turns one off
        // does not change later tests.
        setFlag("show_calculator", true)
        setFlag("add_to_basket_interstitial_block", true)
        setFlag("local_pricing", true)
        setFlag("store_synchronization_flow", true)
        setFlag("pdp_postcode_fulfilment", true)
        backend.stop()
        // Clearing the property after stopping the server leaves the next test's server to set its
        // own address.
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /**
     * The value is published, then fetched and activated in that order, so it is the active value
     * when the page next reads it; apply returns the config instance.
     */
    private fun setFlag(key: String, on: Boolean) = FirebaseRemoteConfig.getInstance().apply {
        publish(key, on)
        fetch(0)
        activate()
    }

    private fun awaitUntil(what: String, condition: () -> Boolean) {
        // The deadline is wall-clock time, while settle advances looper time by 50 ms per pass, so
        // both main-thread work and background threads get time to progress.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            settle()
            if (condition()) return
            // The short real sleep lets background threads deliver results that settle alone would
            // not wait for.
            Thread.sleep(20)
        }
        // On timeout the message lists the visible texts of the most recently opened activity, or
        // null if nothing was opened.
        throw AssertionError("timed out waiting for $what; shown: " + opened.lastOrNull()?.let { texts(it.get()) })
    }

    /** The product as the results list hands it on: looked up on the catalogue by EAN. */
    private fun product(ean: String): Product {
        var found: Product? = null
        // The three trailing arguments are null; only onSuccess sets found, so a cancel or error
        // leaves it null and awaitUntil times out.
        TestComponents.create().productLookupUseCaseProvider().get().updateProduct(ean,
            object : ProductUpdateUseCase.ProductUpdateCallback {
                override fun onSuccess(product: Product) { found = product }
                override fun onCancel() {}
                override fun onError() {}
            }, null, null, null)
        awaitUntil("the product") { found != null }
        return found!!
    }

    private fun open(product: Product, host: HostActivity? = null): HostActivity {
        // A given host is reused and is not added to opened again; otherwise a new activity is
        // created, started and resumed and is registered for teardown.
        val activity = host ?: Robolectric.buildActivity(HostActivity::class.java).setup().also { opened += it }.get()
        // The last argument is false here; the review-link test passes true and expects the
        // write-review screen to start at once.
        val fragment = ProductDetailsFragment.newInstance("drill", product, false, null, false)
        activity.supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment).commitNow()
        return activity
    }

    /** Runs the due tasks and the next frames (lists lay out their rows on a frame). */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))

    /**
     * Gives the activity's texts as StartRun.visibleTexts collects them; the assertions and the
     * timeout message both use it.
     */
    private fun texts(activity: Activity) = StartRun.visibleTexts(activity)

    /** Clicks the shown text, or the nearest view around it that takes clicks. */
    private fun click(activity: Activity, text: String) {
        val found = ArrayList<View>()
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the string, ignoring case, so
        // the next line keeps only shown TextViews whose text is exactly equal.
        activity.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // first throws if no shown view has that exact text, so the test fails at the click
        // instead of later.
        var view: View = found.first { it.isShown && (it as TextView).text.toString() == text }
        // Walks up parents until a view with a click listener is found, because labels are often
        // inside a clickable container.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        settle()
    }

    @Test
    fun aProductFromTheResultsShowsItsDetailsPromotionAndReviews() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().also { opened += it }.get()
        // A typed search with more than one match (one match opens its page at once), and the results
        // the shell shows for it (DefaultScreenFactory.getPlpFragment).
        val search = ProductSearchFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, search).commitNow()
        // onDismiss2 is called and the looper settled before any emission, so the fragment has
        // processed it first.
        search.onDismiss2()
        settle()
        // The search fragment gets its input from the host's relay, so emitting here stands in for
        // typing.
        host.relay.emitSecond("d")
        awaitUntil("the search") { host.destinations.isNotEmpty() }
        // The first destination is removed, so the later filter only sees what the results list
        // produces; the cast fails if the search gave any other kind of destination.
        val found = host.destinations.removeAt(0) as Destination.ProductSource.WithMultipleProducts
        // The results fragment is built from the destination's own fields, in the order the
        // factory takes them.
        val results = ResultsFragmentFactory.createSearchResultsFragment(found.seoUrl, found.title, found.products, found.meta, found.entryMethod)
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, results).commitNow()
        val list = results.binding!!.thumbnailList
        // The adapter fills in asynchronously, so the rows are awaited before any layout.
        awaitUntil("the results") { list.adapter!!.itemCount > 0 }
        // measure(0, 0) passes UNSPECIFIED specs, and the 1000 by 5000 layout is tall enough for
        // the rows to be bound as children.
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.requireViewById<TextView>(R.id.product_name).text == "Cordless drill 18V" }
            .requireViewById<View>(R.id.clickableArea).performClick()
        // The shell's route to the page (DefaultScreenFactory.getProductFragment).
        val activity = open(host.destinations.filterIsInstance<Destination.ProductDetailsPage>().single().product, host)
        // The reviews and the promotion arrive separately, so the test waits for a text from each
        // before asserting.
        awaitUntil("the reviews and the promotion") {
            texts(activity).containsAll(listOf("Great drill", "Buy the drill, get a 2nd battery half price"))
        }
        val shown = texts(activity)
        assertTrue(shown.toString(), shown.containsAll(listOf("Cordless drill 18V", "£59",
            "Buy the drill, get a 2nd battery half price", "Does the job")))
        // Two reviews: all are shown, so there is no "see all".
        assertTrue(!shown.contains("See all reviews"))
    }

    @Test
    fun pickingAVariantOpensThatVariantsPage() {
        // The page is opened with the product exactly as the catalogue lookup returns it.
        val activity = open(product("5010212579656"))
        // Both the label and its current value must be shown before the click, or click would not
        // find the text.
        awaitUntil("the variant button") { texts(activity).containsAll(listOf("Finish", "Silk")) }
        click(activity, "Finish")
        settle()
        // The page's loading dialog may come up over the picker meanwhile.
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<VariantDialog>().single()
        // The variant list's id comes from another module's R class.
        val list = dialog.findViewById<RecyclerView>(app.productdetails.binding.R.id.variantList)!!
        // An exact width of 1080 with an unspecified height measures every row, so getChildAt(1)
        // exists after layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, 1080, list.measuredHeight)
        // Selects the second row, then the action button confirms the choice.
        list.getChildAt(1).performClick()
        dialog.findViewById<Button>(app.productdetails.binding.R.id.actionButton)!!.performClick()
        // The variant's page is reached through navigation, not by replacing the fragment, so the
        // test waits on destinations.
        awaitUntil("the variant's page") { activity.destinations.any { it is Destination.ProductDetailsPage } }
        val page = activity.destinations.filterIsInstance<Destination.ProductDetailsPage>().single()
        assertEquals("Matt emulsion paint, magnolia 5L", page.product.name)
    }

    @Test
    fun aSavedStoreShowsClickAndCollectThereAndItsStoresWithStock() {
        // The saved store's own path: without postcode fulfilment (the deployment's value is restored after).
        setFlag("pdp_postcode_fulfilment", false)
        // The favourite store is stored through the preferences manager before the page is opened,
        // so the page reads it when it loads.
        TestComponents.create().preferencesManagerProvider().get().setFavouriteStore("1003", "North Park")
        val product = product("3663602431090")
        val activity = open(product)
        awaitUntil("the store") { texts(activity).contains("North Park") }
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The store stocks the drill: click and collect there, with its stock.
        assertTrue(texts(activity).toString(), texts(activity).contains(context.getString(R.string.d0)))

        // "Find a local store": the stock screen for click and collect, around a place.
        activity.findViewById<View>(R.id.tripleTextFirst)!!.performClick()
        // nextStartedActivity consumes the intent, and the same intent is used to build the stock
        // screen.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(StoreStockLevelActivity::class.java.name, started.component!!.className)
        val stock = Robolectric.buildActivity(StoreStockLevelActivity::class.java, started).setup()
        // Registered so the stock screen is destroyed in tearDown.
        opened += stock
        // The place the store search gives back (the place search).
        stock.get().presenter.showLocationMessage("Manchester", Location(53.47, -2.24))
        awaitUntil("the stores") { texts(stock.get()).any { it.contains("Riverside") } }
        val stores = texts(stock.get())
        // North Park must come before the first entry containing Riverside.
        assertTrue(stores.toString(), stores.indexOf("North Park") < stores.indexOfFirst { it.contains("Riverside") })
    }

    @Test
    fun aReviewLinkOpensTheWriteReviewScreenOnce() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().also { opened += it }.get()
        // With the last argument true, the page starts the write-review screen once its view is
        // made.
        val page = ProductDetailsFragment.newInstance("drill", product("3663602431090"), false, null, true)
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, page).commitNow()
        settle()
        // The first started activity must be the write-review screen, and reading it consumes it.
        assertEquals(WriteReviewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Another page over it, then back: the page's view is made again.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
        activity.supportFragmentManager.executePendingTransactions()
        activity.supportFragmentManager.popBackStackImmediate()
        settle()
        // Null means nothing else was started, so making the view again did not start the
        // write-review screen a second time.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun theStoresAvailabilityStaysShownWhenThePageComesBack() {
        // The flag is turned off and the store saved before the page opens, just as in the
        // saved-store test.
        setFlag("pdp_postcode_fulfilment", false)
        TestComponents.create().preferencesManagerProvider().get().setFavouriteStore("1003", "North Park")
        val activity = open(product("3663602431090"))
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Waits until the store's availability is shown before the backend is taken away.
        awaitUntil("the store") { texts(activity).contains(context.getString(R.string.d0)) }
        // The shell starts the page again (its tab comes back), with the backend out of reach.
        backend.stop()
        (activity.supportFragmentManager.findFragmentById(android.R.id.content) as ProductDetailsFragment).onBackPressed()
        // A fixed 20 passes, because the expected outcome is that nothing changes and there is no
        // condition to wait for.
        repeat(20) { settle(); Thread.sleep(20) }
        // The store name and its availability text must both still be shown after the page is
        // started again without a backend.
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("North Park", context.getString(R.string.d0))))
    }

    @Test
    fun aPostcodeGetsItsHomeDelivery() {
        val activity = open(product("3663602431090"))
        // The postcode field only appears once the page has loaded, so it is awaited before
        // typing.
        awaitUntil("the postcode field") { activity.findViewById<View>(R.id.loginInput)?.isShown == true }
        activity.findViewById<EditText>(R.id.loginInput)!!.setText("m1 1ae")
        activity.findViewById<View>(R.id.loginSubmit)!!.performClick()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The page is expected to show the typed postcode as M11AE, in upper case and without its
        // space.
        awaitUntil("the delivery") { texts(activity).contains(context.getString(R.string.l1, "M11AE")) }
    }

    @Test
    fun addingToTheBasketPutsItInTheBasketAndUpdatesTheBadge() {
        // Turned off for this test only; tearDown sets it back to true.
        setFlag("add_to_basket_interstitial_block", false)
        val activity = open(product("3663602982103"))
        awaitUntil("the page") { texts(activity).contains("Claw hammer 16oz") }
        click(activity, "Add to basket")
        awaitUntil("the banner") { texts(activity).contains("Added to your basket") }
        // The badge value comes through onStop(Int) on the host, and one add gives 1.
        assertEquals(1, activity.basketCount)
        // A fresh component reads the basket from the backend; toBlocking().first() waits for the
        // first emission.
        val basket = TestComponents.create().channelRepositoryProvider().get().getBasket(false, false).toBlocking().first()
        assertEquals(1, basket.totalQuantity)
    }

    @Test
    fun aKitsTechnicalSpecificationsOpenAPagePerPart() {
        val activity = open(product("5059340123456"))
        // The section label is awaited before clicking, since click fails if the text is not shown
        // yet.
        awaitUntil("the kit's parts") { texts(activity).contains("Technical specifications") }
        click(activity, "Technical specifications")
        // peekNextStartedActivity leaves the intent in place, so the next line can still consume
        // it.
        awaitUntil("the specifications") { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(GarroNorActivity::class.java.name, started.component!!.className)
        val specs = Robolectric.buildActivity(GarroNorActivity::class.java, started).setup()
        opened += specs
        settle()
        // Texts from the built specifications screen must include the part's value and the "x 1"
        // entry.
        assertTrue(texts(specs.get()).toString(), texts(specs.get()).containsAll(listOf("Voltage", "18V", "x 1")))
    }

    @Test
    fun theCalculatorWorksOutThePacksForAnAreaAndKeepsItsWastageWhenThePageComesBack() {
        // The same value tearDown restores, set here so the calculator shows whatever value an
        // earlier test left.
        setFlag("show_calculator", true)
        val activity = open(product("5010212579656"))
        awaitUntil("the calculator") { activity.findViewById<View>(R.id.resIdLowerV)?.isShown == true }
        // Clicking the calculator header shows the area fields, which are then awaited.
        activity.findViewById<View>(R.id.calculatorContent)!!.performClick()
        awaitUntil("the area fields") { activity.findViewById<View>(R.id.firstInput)?.isShown == true }
        activity.findViewById<EditText>(R.id.firstInput)!!.setText("400")
        activity.findViewById<EditText>(R.id.secondInput)!!.setText("500")
        // The contingency option is selected before Calculate, and the check below expects the
        // wastage summary to stay shown.
        activity.findViewById<View>(R.id.calculatorContingency)!!.performClick()
        activity.findViewById<View>(R.id.calculatorCalculate)!!.performClick()
        settle()
        // 400 cm by 500 cm plus 10%, 22 m2 at 13 m2 a tin: 2 tins, put into the add-to-basket quantity.
        assertEquals("2", activity.findViewById<TextView>(R.id.g)!!.text.toString())
        // The total-area text is saved so it can be compared after the view is made again.
        val ticked = activity.findViewById<TextView>(R.id.calculatorTotalArea)!!.text.toString()
        // Another page over it, then back: the page's view is made again from its saved state.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
        activity.supportFragmentManager.executePendingTransactions()
        activity.supportFragmentManager.popBackStackImmediate()
        settle()
        // The same total must come back after the back-stack pop, together with the shown wastage
        // summary.
        assertEquals(ticked, activity.findViewById<TextView>(R.id.calculatorTotalArea)!!.text.toString())
        assertTrue(activity.findViewById<View>(R.id.calculatorWastageSummary)!!.isShown)
    }

    @Test
    fun aDecimalSideInTheCalculatorOnlyHoldsBackCalculate() {
        val activity = open(product("5010212579656"))
        awaitUntil("the calculator") { activity.findViewById<View>(R.id.resIdLowerV)?.isShown == true }
        activity.findViewById<View>(R.id.calculatorContent)!!.performClick()
        awaitUntil("the area fields") { activity.findViewById<View>(R.id.firstInput)?.isShown == true }
        // Only the first side is filled in, so this checks that a decimal alone keeps Calculate
        // disabled.
        activity.findViewById<EditText>(R.id.firstInput)!!.setText("2.5")
        settle()
        // The button must still be disabled after the looper settles.
        assertEquals(false, activity.findViewById<View>(R.id.calculatorCalculate)!!.isEnabled)
    }

    @Test
    fun aProductTheBackendDoesNotKnowCannotBeAddedToTheBasket() {
        setFlag("add_to_basket_interstitial_block", false)
        // With these three flags off the add goes straight to the backend; all three are turned
        // back on in tearDown.
        setFlag("local_pricing", false)
        setFlag("store_synchronization_flow", false)
        // copy keeps the rest of a real product's data, so only the EAN and name differ from a
        // product the backend knows.
        val unknown = product("3663602982103").copy(ean = "0000000000000", name = "Discontinued saw")
        val activity = open(unknown)
        awaitUntil("the page") { texts(activity).contains("Discontinued saw") }
        click(activity, "Add to basket")
        // The failure comes back as an action string on the host, so the test waits for the first
        // one.
        awaitUntil("the error") { activity.errors.isNotEmpty() }
        assertEquals(listOf("Sorry, the product couldn't be added to your basket."), activity.errors)
        // The badge callback is never reached when the add fails.
        assertEquals(-1, activity.basketCount)
    }

    /** A stand-in whose every call answers false (a flag that is off); the case below reaches no other. */
    private inline fun <reified T> answeringFalse(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> false } as T

    @Test
    fun theRelatedProductsAreFetchedOffTheMainThread() {
        // Set from the fetcher's own thread, so the assertion can compare it with the main thread.
        val fetchedOn = AtomicReference<Thread>()
        // The fetch records its thread and then throws IOException, so the use case gets an error
        // after the thread has been captured.
        val related = ContentFetcher { _, _ ->
            Observable.fromCallable<List<String>> { fetchedOn.set(Thread.currentThread()); throw IOException("offline") }
        }
        // Every other dependency answers false to any call, so only the related-products fetch
        // does real work.
        val useCase = ProductDetailsUseCase(answeringFalse(), related, answeringFalse(), answeringFalse(),
            AppDispatchers(), answeringFalse(), answeringFalse(), answeringFalse())
        // Main.immediate starts the call on the main thread, so any switch to another thread has
        // to come from the use case; runCatching keeps the offline error from failing the
        // coroutine.
        CoroutineScope(Dispatchers.Main.immediate).launch { runCatching { useCase.refreshProduct("5010212579656", false) } }
        awaitUntil("the related products' fetch") { fetchedOn.get() != null }
        // The fetch must have run on some thread other than the main looper's thread.
        assertTrue(fetchedOn.get() != Looper.getMainLooper().thread)
    }
}
