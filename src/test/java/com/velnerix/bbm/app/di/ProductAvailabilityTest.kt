/*
 * Runs FulfilmentUseCase and a postcode availability view model, built from DaggerAppComponent
 * over a wrapped application, against a BackendServer, and checks which callbacks fire and what
 * the availability results carry. setUp builds and injects the component and resets feature flags
 * before creating the use case, so every test starts from default flags. check pushes a strategy
 * through the use case and pumps the main looper until the first callback lands. The callback
 * object turns each callback into a short tag in events and keeps the latest result.
 */
package com.velnerix.bbm.app.di

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.base.injection.InjectingApplication
import com.velnerix.bbm.app.domain.model.fulfilment.FulfilmentResult
import com.velnerix.bbm.app.domain.usecase.availability.fulfilment.FulfilmentStrategy
import com.velnerix.bbm.app.domain.usecase.availability.fulfilment.FulfilmentUseCase
import com.velnerix.bbm.app.net.BackendUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import rx.Observable
import stubs.backend.BackendServer

/**
 * The product page's availability check (FulfilmentRequest on the channel repository) against the
 * backend replacement: click and collect at a store, and the postcode rules.
 */
@RunWith(AndroidJUnit4::class)
class ProductAvailabilityTest {

    private class App(base: Context) : InjectingApplication() {
        init {
            // attachBaseContext gives this Application the test context, so it can be handed to
            // the component without being the running app.
            attachBaseContext(base)
        }
    }

    private lateinit var backend: BackendServer
    private lateinit var useCase: FulfilmentUseCase
    private val events = mutableListOf<String>()
    /**
     * JUnit creates a new instance for each test, so events starts empty and result starts null in
     * every test.
     */
    private var result: FulfilmentResult? = null

    private val callback = object : FulfilmentUseCase.FulfilmentCallback {
        override fun onChannelResult(fulfilmentResult: FulfilmentResult, productId: String) { events += "channel"; result = fulfilmentResult }
        override fun onCompleted() { events += "completed" }
        override fun onFailed() { events += "failed" }
        override fun onResultReceived(fulfilmentResult: FulfilmentResult, productId: String) { events += "result"; result = fulfilmentResult }
        override fun onStarted() { events += "started" }
        override fun onStoreResult(fulfilmentResult: FulfilmentResult, productId: String) { events += "home"; result = fulfilmentResult }
        override fun onPostcodeInvalid() { events += "invalid" }
        override fun onPostcodeNotCorrectable() { events += "notCorrectable" }
        override fun onRetrofitError() { events += "retrofit" }
        override fun onNoStoresFound() { events += "noStores" }
        override fun onLoadFailed() { events += "loadFailed" }
    }

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        val app = App(ApplicationProvider.getApplicationContext())
        val component = DaggerAppComponent.builder().create(app) as DaggerAppComponent
        component.inject(app)
        app.featureFlagsRepository.resetFlags()
        // The strategies below name their store, so the nearby-store lookups are never asked.
        useCase = component.fulfilmentUseCase({ Observable.error<Any>(IllegalStateException()) }, { Observable.error<Any>(IllegalStateException()) })
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    private fun check(strategy: FulfilmentStrategy) {
        useCase.checkFulfilment(strategy, callback)
        val end = System.currentTimeMillis() + 10_000
        // The loop ends at the first callback or result, or after 10 seconds, and the idle after
        // it delivers callbacks queued behind the first one, which is how a test can see two
        // events.
        while (result == null && events.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun clickAndCollectAtAKnownStore() {
        check(FulfilmentStrategy.StoreOnly("3663602431090", "1001", "", false))
        // Both "failed" and "result" are expected here, in that order, with home delivery and
        // click and collect both available in the first options.
        assertEquals(listOf("failed", "result"), events)
        val options = result!!.firstFulfilmentOptions!!
        assertTrue(options.isHomeDeliveryMethodAvailable)
        assertTrue(options.isClickCollectMethodAvailable)
    }

    @Test
    fun outOfStockProductCannotBeCollected() {
        check(FulfilmentStrategy.StoreOnly("5052931053259", "1001", "", false))
        val options = result!!.firstFulfilmentOptions!!
        assertFalse(options.isHomeDeliveryMethodAvailable)
        assertFalse(options.isClickCollectMethodAvailable)
    }

    @Test
    fun postcodeCheckWithNoStoreNearbyShowsItsMessage() {
        val application = App(ApplicationProvider.getApplicationContext())
        val component = DaggerAppComponent.builder().create(application) as DaggerAppComponent
        val immediate = object : app.dispatchers.SchedulerProvider {
            // Both schedulers run work on the calling thread, so the view model's state can be
            // read right after each call with no waiting.
            override fun io() = rx.schedulers.Schedulers.immediate()
            override fun mainThread() = rx.schedulers.Schedulers.immediate()
        }
        val viewModel = com.zennonix.checkAvailability.PostCodeAvailabilityViewModel(app.validation.PostcodeChecker, { null },
            com.velnerix.bbm.app.domain.usecase.availability.store.StoreAvailabilityUseCaseImpl(
                { Observable.just(emptyList<Any>()) }, { Observable.error<Any>(IllegalStateException()) },
                immediate, component.preferencesManagerProvider().get()))
        viewModel.onPostcodeChanged("SW1A 1AA")
        assertEquals(com.velnerix.bbm.app.base.ViewStateSelector.ThirdState.INSTANCE4, viewModel.uiStateFlow.value.postcodeValidation)
        viewModel.savePostcode()
        // A well-formed postcode passes validation, and saving it with no stores found gives the
        // titleCheckAvailability string as the error message.
        assertEquals(com.velnerix.bbm.R.string.titleCheckAvailability, viewModel.uiStateFlow.value.errorMessage)
    }

    @Test
    fun malformedPostcodeIsRefusedWithoutAsking() {
        check(FulfilmentStrategy.PostcodeStrategy.HomeDeliveryOnly("3663602431090", "1001", "NOT A CODE"))
        // Only "invalid" is recorded, and result stays null.
        assertEquals(listOf("invalid"), events)
    }
}
