/*
 * Checks the basket fulfilment view model that the component builds, and the postcode presenter
 * built straight from its factory. Tests call the view model's actions and then poll its state
 * flow through awaitState. awaitState idles the main looper between reads, because results are
 * posted there. The backend is started fresh for each test and stopped afterwards, and its URL
 * property is cleared.
 */
package com.velnerix.bbm.app.di

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import addresses.MyAddressesErrorState
import com.velnerix.bbm.app.domain.model.basket.BasketProduct
import app.text.NullResolver
import app.validation.PostcodeChecker
import com.velnerix.bbm.app.base.ViewStateSelector
import com.velnerix.bbm.app.net.BackendUrl
import com.velnerix.bbm.app.view.dialog.postcode.PostcodePresenterFactory
import com.velnerix.bbm.basketfulfilment.basket.BasketFulfilmentUiState
import com.velnerix.bbm.basketfulfilment.basket.BasketViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * Review how the basket's lines are fulfilled and set the delivery postcode (the basket fulfilment
 * view model as DaggerAppComponent builds it), against the backend replacement: a guest with a
 * line and nothing saved is asked for a postcode; a postcode saves its nearest store as the
 * preferred one; a postcode no place matches ends in the error state.
 */
@RunWith(AndroidJUnit4::class)
class BasketFulfilmentTest {

    private lateinit var backend: BackendServer
    private lateinit var component: DaggerAppComponent

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        component = TestComponents.create()
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /**
     * Returns the first state value the condition accepts, so the assertions work on that
     * snapshot. The value is polled every 20 ms for up to 10 seconds. On timeout it throws with
     * the last state in the message, which shows how far the flow got.
     */
    private fun BasketViewModel.awaitState(what: String, condition: (BasketFulfilmentUiState) -> Boolean): BasketFulfilmentUiState {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition(state.value)) return state.value
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what: ${state.value}")
    }

    @Test
    fun aPostcodeSavesItsNearestStoreForTheBasket() {
        val prefs = component.preferencesManagerProvider().get()
        val guest = component.authRepositoryProvider().get().authenticate("ANON", "ANON", null).toBlocking().first()
        prefs.storeUnregisteredTokens(guest.accessToken, guest.refreshToken, guest.expiresIn)
        component.channelRepositoryProvider().get()
            .addToBasket(listOf(BasketProduct(2, "5010212579656")), "1001").toBlocking().first()

        val viewModel = component.basketFulfilmentViewModelProvider().get()
        viewModel.loadBasketFulfilment()
        // Not loading is taken as loaded; the item count and the dialog flag are read from that
        // same state.
        val loaded = viewModel.awaitState("the basket") { !it.isLoading }
        assertEquals(1, loaded.basketFulfilment!!.items.size)
        assertEquals(true, loaded.shouldDisplayPostcodeDialog)

        viewModel.savePostcode("BS1 5DB")
        // Both parts are required: a state that has stopped loading but has no postcode yet does
        // not end the wait.
        val saved = viewModel.awaitState("the saved postcode") { !it.isLoading && it.fulfilmentPreferences?.deliveryPostcode != null }
        assertEquals("BS1 5DB", saved.fulfilmentPreferences!!.deliveryPostcode)
        assertNotNull(saved.fulfilmentPreferences!!.preferredStoreName)
        assertEquals(false, saved.shouldDisplayPostcodeDialog)
    }

    @Test
    fun aPostcodeNoPlaceMatchesEndsInTheErrorState() {
        // No sign-in and no basket line here; savePostcode is called on a fresh view model.
        val viewModel = component.basketFulfilmentViewModelProvider().get()
        viewModel.savePostcode("ZZ9 9ZZ")
        val failed = viewModel.awaitState("the error") { it.error != null }
        // The no-match outcome is reported as NetworkErrorState, not as a separate error value.
        assertEquals(MyAddressesErrorState.NetworkErrorState, failed.error)
    }

    @Test
    fun thePostcodeDialogTakesOnlyAWholePostcode() {
        // Built from the factory with PostcodeChecker and NullResolver, with no component or
        // backend involved.
        val viewModel = PostcodePresenterFactory.newInstance(PostcodeChecker, NullResolver())
        // A partial postcode gives INSTANCE2 and an invalid geocode flag; the full one gives
        // INSTANCE4 and true.
        viewModel.onPostcodeChanged("BS1")
        assertEquals(ViewStateSelector.FirstState.INSTANCE2, viewModel.uiState.value.postcodeValidation)
        assertEquals(false, viewModel.uiState.value.isGeoCodeValid)
        viewModel.onPostcodeChanged("BS1 5DB")
        assertEquals(ViewStateSelector.ThirdState.INSTANCE4, viewModel.uiState.value.postcodeValidation)
        assertEquals(true, viewModel.uiState.value.isGeoCodeValid)
    }
}
