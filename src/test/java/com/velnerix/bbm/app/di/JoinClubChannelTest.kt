/*
 * Tests ClubCardPresenter joining the club, with its use cases taken from a DaggerAppComponent
 * built by hand on an App wrapper around the Robolectric context. setUp empties the default shared
 * preferences, enables global CIAM in the persisted config, then creates and injects the
 * component. It wires the presenter with a recording navigation handler and an ExternalUrlChecker.
 * Screen labels its loading, loaded and dialog callbacks in calls, and await idles the main looper
 * until enough have arrived. One test signs in first and expects the card screen; the other skips
 * sign-in and expects the failure dialog.
 */
package com.velnerix.bbm.app.di

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.base.injection.InjectingApplication
import app.club.di.ClubCardPresenter
import app.config2.AppConfig2
import app.mvp.customer.ConfirmView
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import app.urlfilter.ExternalUrlChecker
import externalurl.ExternalUrlRepositoryImpl
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.net.BackendUrl
import config.ConfigPersistentRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * Join the club (GCI side): app.club.di.ClubCardPresenter asks CustomerDataUseCase for a new card on
 * the signed-in customer and opens the card screen with the issued number.
 */
@RunWith(AndroidJUnit4::class)
class JoinClubChannelTest {

    /**
     * Gives the component builder an InjectingApplication. attachBaseContext in init hands it the
     * test context before create receives it.
     */
    private class App(base: Context) : InjectingApplication() {
        init {
            attachBaseContext(base)
        }
    }

    private class Screen : ConfirmView {
        val calls = mutableListOf<String>()
        override fun showEmailError(message: String) {}
        override fun showPhoneError(message: String) {}
        /**
         * The tests match these labels as they stand: showCancelDialog records "failed" and
         * showSuccess records "offline".
         */
        override fun showCancelDialog() { calls += "failed" }
        override fun showSuccess() { calls += "offline" }
        override fun showLoading() { calls += "loading" }
        override fun navigateHome() {}
        override fun navigateBack() {}
        override fun hideLoading() { calls += "loaded" }
        override fun showEmpty() {}
    }

    private lateinit var backend: BackendServer
    private lateinit var component: DaggerAppComponent
    private val screen = Screen()
    private val destinations = mutableListOf<Destination>()
    private lateinit var presenter: ClubCardPresenter

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Empties the app's default shared preferences file, so the signed-out test starts without
        // anything an earlier test stored there.
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit().clear().commit()
        val config = ConfigPersistentRepositoryImpl(context).also { it.setGlobalCiamEnabled(true) }
        val app = App(context)
        // The builder's create result is cast, so the provider methods of DaggerAppComponent can
        // be used below.
        component = DaggerAppComponent.builder().create(app) as DaggerAppComponent
        // The app is injected before the presenter is built from the component's providers.
        component.inject(app)
        val navigation = object : FragmentNavigationHandler {
            override fun navigate(vararg destinations: Destination) {
                this@JoinClubChannelTest.destinations += destinations
            }
        }
        presenter = ClubCardPresenter(screen, component.channelJoinClubUseCaseProvider().get(),
            component.gciJoinClubUseCaseProvider().get(),
            ExternalUrlChecker(ExternalUrlRepositoryImpl(context), config, AppConfig2()), navigation, config, AppConfig2())
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    private fun await(size: Int) {
        val end = System.currentTimeMillis() + 10_000
        // Polls until Screen has at least size labels or 10 seconds pass, idling the main looper
        // each round. It does not fail on timeout; the assertion that follows does.
        while (screen.calls.size < size && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun joiningIssuesACardAndOpensIt() {
        // Signing in and storing the tokens is the precondition for the join request to succeed.
        val user = component.authRepositoryProvider().get().authenticate("shopper@example.com", "Passw0rd!", null).toBlocking().first()
        component.preferencesManagerProvider().get().storeRegisteredTokens(user.accessToken, user.refreshToken, user.expiresIn)

        // showCustomer sets the customer and showProgress starts the request. A successful run is
        // expected to show loading and then hide it.
        presenter.showCustomer(CustomerData(email = "shopper@example.com"))
        presenter.showProgress()
        await(2)

        assertEquals(listOf("loading", "loaded"), screen.calls)
        // The card screen is the second navigation target. The issued membership number is
        // expected to be 16 characters long.
        val card = (destinations[1] as Destination.ClubCardInfo).customerData!!.loyaltyMembershipNumber!!
        assertEquals(16, card.length)
    }

    @Test
    fun withoutASessionTheRequestFailsWithTheDialog() {
        presenter.showCustomer(CustomerData(email = "shopper@example.com"))
        presenter.showProgress()
        await(2)

        // Only the first three labels are compared, so any later callbacks do not affect the
        // result.
        assertEquals(listOf("loading", "loaded", "failed"), screen.calls.take(3))
    }
}
