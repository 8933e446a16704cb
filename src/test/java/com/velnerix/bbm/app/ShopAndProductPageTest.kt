package com.velnerix.bbm.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.storage.UserPreferencesStore
import bbm.review.view.WriteReviewActivity
import bbm.stock.view.StoreStockLevelActivity
import com.velnerix.bbm.app.di.AppModule2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import java.text.DecimalFormat

/**
 * The Shop tab's departments and the product page, driven from the browse shell against the
 * backend replacement.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class ShopAndProductPageTest {

    private lateinit var backend: BackendServer

    @Before
    fun startBackend() {
        backend = BackendServer().start(0).pointAppHere()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    /** The shown view whose text passes the check. */
    private fun shown(activity: Activity, check: (String) -> Boolean): TextView {
        fun find(view: View): TextView? = when {
            !view.isShown -> null
            view is TextView && check(view.text.toString()) -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return find(activity.window.decorView) ?: throw AssertionError("not shown: ${StartRun.visibleTexts(activity)}")
    }

    /** Where a view's top and bottom edges are in the window. */
    private fun edges(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1].let { it to it + view.height }

    /** Taps the results row that names this product. */
    private fun openResult(activity: Activity, name: String) {
        var row: View = shown(activity) { it == name }
        while (row.parent !is RecyclerView) row = row.parent as View
        row.findViewById<View>(R.id.clickableArea)!!.performClick()
        StartRun.settle()
    }

    /** Searches the product from the toolbar: a search with one hit opens its page. */
    private fun openProduct(shell: Activity, name: String) {
        StartRun.type(shell, "search_src_text", name, EditorInfo.IME_ACTION_SEARCH)
        StartRun.awaitUntil("$name's page") { StartRun.visibleTexts(shell).containsAll(listOf(name, "Add to basket")) }
    }

    /** The activity the app started last with this action or class (others started before it are passed over). */
    private fun started(shell: Activity, match: (Intent) -> Boolean): Intent =
        generateSequence { shadowOf(shell.application).nextStartedActivity }.first(match)

    /** Types a postcode into the "check availability" dialog and checks it: the nearest store is chosen. */
    private fun checkAvailabilityNear(postcode: String) {
        // The page's loading dialog may come up over it meanwhile.
        StartRun.awaitUntil("the check availability dialog") {
            ShadowDialog.getShownDialogs().any { it.findViewById<View>(R.id.check_availability_postcode) != null }
        }
        val dialog = ShadowDialog.getShownDialogs().last { it.findViewById<View>(R.id.check_availability_postcode) != null }
        dialog.findViewById<TextView>(R.id.check_availability_postcode)!!.text = postcode
        StartRun.settle()
        dialog.findViewById<View>(R.id.check_availability_button)!!.performClick()
        StartRun.awaitUntil("the dialog to close") { !dialog.isShowing }
    }

    /** The seller's name on a product's page is a link to the seller's page. */
    private fun openSeller(shell: Activity) {
        StartRun.awaitUntil("the seller") { StartRun.visibleTexts(shell).any { "Garden Tools Ltd" in it } }
        val seller = shown(shell) { "Garden Tools Ltd" in it }
        val caption = seller.text as Spanned
        caption.getSpans(0, caption.length, ClickableSpan::class.java)
            .single { caption.substring(caption.getSpanStart(it), caption.getSpanEnd(it)) == "Garden Tools Ltd" }.onClick(seller)
        StartRun.awaitUntil("the seller's page") { "VAT number: GB123456789" in StartRun.visibleTexts(shell) }
    }

    @Test
    fun aDepartmentListsItsProductsAndOneOpensItsPage() {
        val shell = StartRun.openShell().get()
        StartRun.clickText(shell, "Shop")
        StartRun.awaitUntil("the departments") { "Tools" in StartRun.visibleTexts(shell) }
        StartRun.clickText(shell, "Tools")
        StartRun.awaitUntil("the department's products") {
            StartRun.visibleTexts(shell).containsAll(listOf("Results: 2", "Cordless drill 18V"))
        }
        openResult(shell, "Cordless drill 18V")
        StartRun.awaitUntil("the product page") { StartRun.visibleTexts(shell).containsAll(listOf("Cordless drill 18V", "Add to basket")) }
        // Its reviews in, the page still shows its top.
        StartRun.awaitUntil("the reviews") { "Great drill" in StartRun.visibleTexts(shell) }
        assertEquals(0, shell.requireViewById<NestedScrollView>(R.id.resIdLowerF2).scrollY)
    }

    @Test
    fun sharingAProductOffersItsLink() {
        val shell = StartRun.openShell().get()
        openProduct(shell, "Claw hammer 16oz")
        val found = ArrayList<View>()
        shell.window.decorView.findViewsWithText(found, "Share", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        (found.single { it.isShown }.parent as View).performClick()

        val chooser = started(shell) { it.action == Intent.ACTION_CHOOSER }
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The product's page on the site's name, as the app's own links are.
        assertTrue(text, text.endsWith(": https://www.shop.example/p/3663602982103.prd"))
    }

    @Test
    fun thePagesReviewSellerAndWishListControlsOpenWhatTheyName() {
        backend.state().product("3663602982103").sellerId = "S-100"
        val shell = StartRun.openShell().get()
        openProduct(shell, "Claw hammer 16oz")
        StartRun.awaitUntil("the reviews") { "Write a review" in StartRun.visibleTexts(shell) }
        StartRun.clickText(shell, "Write a review")
        assertEquals(WriteReviewActivity::class.java.name, started(shell) { it.component != null }.component!!.className)
        // Four reviews: the page shows three and offers them all on their own page.
        assertEquals(3, listOf("Solid", "Good grip", "Heavy", "Fine").count { it in StartRun.visibleTexts(shell) })
        StartRun.clickText(shell, "See all reviews")
        // The reviews page: how the ratings spread, then the reviews.
        StartRun.awaitUntil("the reviews page") { "5 stars" in StartRun.visibleTexts(shell) }

        // The marketplace seller's name is a link to the seller's page.
        StartRun.clickText(shell, "Home")
        openProduct(shell, "Claw hammer 16oz")
        openSeller(shell)

        // Wish lists are a signed-in customer's: the sign-in opens first.
        StartRun.clickText(shell, "Home")
        openProduct(shell, "Claw hammer 16oz")
        StartRun.clickText(shell, "Add to wish list")
        StartRun.awaitUntil("the sign-in") { "Forgotten your password?" in StartRun.visibleTexts(shell) }
        StartRun.type(shell, "Email address", "shopper@example.com")
        StartRun.type(shell, "Password", "Passw0rd!")
        shell.requireViewById<View>(R.id.login_button).performClick()
        StartRun.awaitUntil("the sign-in done") { "Forgotten your password?" !in StartRun.visibleTexts(shell) }

        // Signed in, the lists (none yet) are opened first; a list made from a product's page then shows
        // among them and is offered on the next product's page.
        fun wishLists(shows: String) {
            StartRun.clickText(shell, "Home")
            StartRun.clickText(shell, "Wish lists")
            StartRun.awaitUntil(shows) { shows in StartRun.visibleTexts(shell) }
        }
        fun addToWishList(product: String): Activity {
            StartRun.clickText(shell, "Home")
            openProduct(shell, product)
            StartRun.clickText(shell, "Add to wish list")
            return StartRun.openStarted()!!.get()
        }
        wishLists("No wish lists yet")
        val picker = addToWishList("Claw hammer 16oz")
        StartRun.type(picker, "New wish list name", "Hallway refit")
        StartRun.clickText(picker, "Create and add")
        StartRun.awaitUntil("the list created") { picker.isFinishing }
        StartRun.returnResult(shell, picker)
        wishLists("Hallway refit")
        val next = addToWishList("Cordless drill 18V")
        StartRun.awaitUntil("the list offered") { "Hallway refit" in StartRun.visibleTexts(next) }
    }

    @Test
    fun theStoreNearAPostcodeShowsItsStockAndLeadsToTheStoresStock() {
        // The hammer in the stores: North Park holds 4, Riverside the catalogue's 30, City Centre none.
        backend.state().setStoreStock("1003", "3663602982103", 4)
        backend.state().setStoreStock("1001", "3663602982103", 0)
        val shell = StartRun.openShell().get()
        openProduct(shell, "Claw hammer 16oz")
        StartRun.clickText(shell, "Check the price in store near you")
        checkAvailabilityNear("M1 1AE")
        // The nearest store with the product's click and collect there; the link lists the stores' stock.
        StartRun.awaitUntil("the store") { "North Park" in StartRun.visibleTexts(shell) }
        StartRun.clickText(shell, "Change store")
        val intent = started(shell) { it.component?.className == StoreStockLevelActivity::class.java.name }
        assertEquals("3663602982103", intent.getParcelableExtra<com.velnerix.bbm.app.domain.model.Product>("INTENT_EXTRA_PRODUCT")!!.ean)

        // The stores' stock asks for a place first: the user's own, 0.09° due south of North Park
        // (53.4808, -2.2426).
        StartRun.placeDevice(53.4808 - 0.09, -2.2426)
        val stock = Robolectric.buildActivity(StoreStockLevelActivity::class.java, intent).setup().visible().get()
        StartRun.useMyLocation(stock)
        // The stores holding the hammer, nearest first, each with its own stock; City Centre holds none.
        // 0.09° of latitude is 10.0 km (to 0.1 km), shown in miles (0.621 a km).
        StartRun.awaitUntil("the stores' stock") {
            StartRun.visibleTexts(stock).filter { it in listOf("North Park", "Riverside", "City Centre") } == listOf("North Park", "Riverside")
        }
        val miles = DecimalFormat("0.0#").format(Math.round(6371 * Math.toRadians(0.09) * 10) / 10.0 * 0.621)
        val northPark = StartRun.rowTexts(stock, "North Park")
        assertTrue(northPark.toString(), northPark.containsAll(listOf("4 available", stock.getString(R.string.store_distance_format, miles))))
        assertTrue("30 available" in StartRun.rowTexts(stock, "Riverside"))
        // The switch off: every store near the place, City Centre's click and collect not available.
        StartRun.clickText(stock, "In stock only")
        val list = stock.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as RecyclerView
        StartRun.awaitUntil("every store") { list.scrollToPosition(list.adapter!!.itemCount - 1); "City Centre" in StartRun.visibleTexts(stock) }
        assertTrue("Not available" in StartRun.rowTexts(stock, "City Centre"))
    }

    @Test
    fun aResultsRowsStoreCheckGivesThatStoresStockOnTheProductPage() {
        val shell = StartRun.openShell().get()
        StartRun.type(shell, "search_src_text", "emulsion", EditorInfo.IME_ACTION_SEARCH)
        StartRun.awaitUntil("the results") { "Results: 2" in StartRun.visibleTexts(shell) }
        StartRun.clickText(shell, "Check availability in a store")
        checkAvailabilityNear("M1 1AE")
        // The chosen store is the customer's: the product's page gives its click and collect there.
        openResult(shell, "Silk emulsion paint, white 2.5L")
        StartRun.awaitUntil("the store's stock") {
            StartRun.visibleTexts(shell).containsAll(listOf("Silk emulsion paint, white 2.5L", "North Park", shell.getString(R.string.d0)))
        }
    }

    @Test
    fun thePageScrollsClearOfTheStickyAddToBasketBar() {
        val shell = StartRun.openShell().get()
        openProduct(shell, "Claw hammer 16oz")
        StartRun.awaitUntil("the reviews") { "See all reviews" in StartRun.visibleTexts(shell) }
        // Scrolled to its end, the page's last part ends above the bar.
        shell.requireViewById<NestedScrollView>(R.id.resIdLowerF2).scrollTo(0, Int.MAX_VALUE)
        StartRun.settle()
        val bar = edges(shell.requireViewById(R.id.resIdUpperE2))
        val last = edges(shown(shell) { it == "See all reviews" })
        assertTrue("$last under the bar $bar", last.second <= bar.first)
    }

    /** The app's basket in the backend (the guest's, named by the app's origin basket id): EAN and quantity. */
    private fun basketLines(): List<Pair<String, Int>> {
        val prefs = UserPreferencesStore(ApplicationProvider.getApplicationContext<Application>()
            .getSharedPreferences(AppModule2.APP_PREFERENCES, Context.MODE_PRIVATE), StartRun.systemClock())
        val owner = backend.state().basketOwner(prefs.getOriginBasketId()) ?: return emptyList()
        return backend.state().basket(owner).lines.map { it.ean to it.quantity }
    }

    @Test
    fun aProductsPageOffersWhatIsBoughtWithItAndAddsTheSelectedOnes() {
        val hammer = "3663602982103"
        backend.state().product(hammer).sellerId = "S-100"
        val drill = "3663602431090"
        // Other customers' orders: the hammer with the drill twice, with the silk emulsion once, with the
        // (out of stock) hose once.
        fun order(vararg eans: String) {
            eans.forEach { backend.state().addToBasket("customer-fbt", it, 1, null) }
            backend.state().placeOrder("customer-fbt", "2026-01-01")
        }
        order(hammer, drill)
        order(hammer, drill)
        order(hammer, "5010212579656")
        order(hammer, "5052931053259")
        val shell = StartRun.openShell().get()
        openProduct(shell, "Claw hammer 16oz")
        // The block: this item and the product most often bought with it, each with its price, then
        // their total (neither has a was price, so no saving line).
        StartRun.awaitUntil("the block") { "Add selected to basket" in StartRun.visibleTexts(shell) }
        val texts = StartRun.visibleTexts(shell)
        assertEquals(listOf("This item: Claw hammer 16oz", "£9.50", "Cordless drill 18V", "£59", "£68.50", "Add selected to basket"),
            texts.subList(texts.indexOf("This item: Claw hammer 16oz"), texts.indexOf("Add selected to basket") + 1))
        // The seller's page, then back (the system back): the page shows its blocks again.
        openSeller(shell)
        shell.onBackPressed()
        StartRun.awaitUntil("the blocks again") {
            StartRun.visibleTexts(shell).containsAll(listOf("Sold by Garden Tools Ltd   ", "See all reviews", "Cordless drill 18V", "Add selected to basket"))
        }

        // This item unticked: the total is the drill's price, and only the drill goes into the basket.
        var row: View = shown(shell) { it == "This item: Claw hammer 16oz" }
        while (row.parent !is RecyclerView) row = row.parent as View
        row.findViewById<View>(R.id.checkBox)!!.performClick()
        StartRun.settle()
        assertEquals(listOf("£59", "Add selected to basket"), StartRun.rowTexts(shell, "Add selected to basket"))
        StartRun.clickText(shell, "Add selected to basket")
        StartRun.awaitUntil("the drill in the basket") { basketLines() == listOf(drill to 1) }

        // The hose, out of stock, bought with the hammer: its page has no block.
        StartRun.clickText(shell, "Home")
        openProduct(shell, "Garden hose 30m")
        StartRun.awaitUntil("the hose unavailable") { "Home delivery unavailable" in StartRun.visibleTexts(shell) }
        assertTrue(StartRun.visibleTexts(shell).toString(), "Add selected to basket" !in StartRun.visibleTexts(shell))
    }
}
