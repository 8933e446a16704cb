/*
 * Builds BasketPresenter from component-provided use cases plus local objects. The BrowseView is a
 * reflective proxy that logs every call, and the navigation handler keeps every destination list
 * it receives. The badge test resumes the presenter and waits for the first showCount call. It
 * then pauses, adds items to the backend basket through the channel repository, and resumes again.
 * The order history test uses the preferences manager that setUp assigns to the presenter after
 * construction.
 */
package com.velnerix.bbm.app.di

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.analytics.search.SearchBoxAnalytics
import app.connectivity.NetworkStatus
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import app.notifications.NotificationPermissionSyncer
import app.view.contract.BrowseView
import bbm.browse.browse.presenter.BasketPresenter
import com.urbanairship.Autopilot
import com.velnerix.bbm.R
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.model.basket.BasketProduct
import com.velnerix.bbm.app.domain.usecase.user.UpdateUserData
import com.velnerix.bbm.app.feedback.SurveyTriggerSdk
import com.velnerix.bbm.app.net.BackendUrl
import com.velnerix.bbm.app.repository.CustomerLocalSource
import com.velnerix.bbm.app.view.ChangeNotifier
import com.velnerix.bbm.app.view.ErrorDisplayMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import rx.Observable
import rx.schedulers.Schedulers
import stubs.backend.BackendServer
import java.lang.reflect.Proxy
import java.util.Collections

/**
 * The browse shell's presenter (BasketPresenter) as the component joins its basket count: on
 * resume the badge gets the backend basket's count; the account menu's order history goes through
 * sign-in when logged out.
 */
@RunWith(AndroidJUnit4::class)
class BrowsePresenterTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var backend: BackendServer
    private lateinit var component: DaggerAppComponent
    private lateinit var presenter: BasketPresenter
    /**
     * The list is synchronized because view calls may arrive off the test thread while awaitCount
     * polls it.
     */
    private val shown = Collections.synchronizedList(mutableListOf<String>())
    private val navigated = mutableListOf<List<Destination>>()

    /** The activity's side: each call is recorded by name (with its argument). */
    private val view = Proxy.newProxyInstance(BrowseView::class.java.classLoader, arrayOf(BrowseView::class.java)) { _, method, args ->
        shown += method.name + (args?.joinToString(prefix = " ") ?: "")
        // Methods returning a primitive int get 0, since returning null from a proxy for a
        // primitive return type throws. Every other method gets null.
        if (method.returnType == Int::class.javaPrimitiveType) 0 else null
    } as BrowseView

    private val customers = object : CustomerLocalSource {
        // An empty customer stream and a null stored customer give UpdateUserData no local
        // customer to work with.
        override fun observeCustomer(): Observable<CustomerData> = Observable.empty()
        override fun getCustomer(): CustomerData? = null
        override fun saveCustomer(customerData: CustomerData?) {}
    }

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        component = TestComponents.create()
        // Airship takes off as the app's start has it (the manifest's autopilot).
        context.setTheme(R.style.BBM_Theme_BQUK)
        Autopilot.c(context as android.app.Application)
        val prefs = component.preferencesManagerProvider().get()
        presenter = BasketPresenter(
            view,
            component.basketCountUseCaseProvider().get(),
            component.addToBasketUseCaseProvider().get(),
            UpdateUserData(customers, prefs, component.analyticsEventDispatcherProvider().get(),
                Schedulers.immediate(), Schedulers.immediate()),
            object : FragmentNavigationHandler {
                // Each navigate call adds one entry holding all of its destinations, so
                // navigated.single() checks that exactly one call was made.
                override fun navigate(vararg destinations: Destination) { navigated += destinations.toList() }
            },
            component.deepLinkResolverProvider().get(),
            SurveyTriggerSdk(),
            NetworkStatus(context),
            ChangeNotifier(context),
            ErrorDisplayMode.NATIVE_TOAST,
            object : NotificationPermissionSyncer { override fun syncPushSubscription() {} },
            SearchBoxAnalytics(component.eventListenerProvider().get())
        )
        // Set after construction because it is not a constructor argument.
        presenter.preferencesManager = prefs
    }

    @After
    fun tearDown() {
        // Pauses the presenter before the server stops, matching the tests' onResume calls.
        presenter.onPause()
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    private fun awaitCount(): String {
        val end = System.currentTimeMillis() + 10_000
        // Waits up to 10 seconds for a showCount record. If none came, first then throws
        // NoSuchElementException and fails the test.
        while (shown.none { it.startsWith("showCount") } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return shown.first { it.startsWith("showCount") }
    }

    @Test
    fun theBadgeShowsTheBackendBasketsCountOnResume() {
        presenter.onResume()
        assertEquals("showCount 0", awaitCount())
        // Pausing before the basket change and clearing shown makes the next awaitCount see only
        // the count from the second resume.
        presenter.onPause()

        component.channelRepositoryProvider().get()
            .addToBasket(listOf(BasketProduct(2, "3663602982103")), "1001").toBlocking().first()
        shown.clear()
        presenter.onResume()
        assertEquals("showCount 2", awaitCount())
    }

    @Test
    fun orderHistoryGoesThroughSignInWhenLoggedOut() {
        presenter.showDialog()
        // While logged out, the single navigation goes to Login2, which carries the account tab
        // and order history as the destinations that follow sign-in.
        assertEquals(listOf(Destination.Login2(nextDestinations = listOf(Destination.AccountTab, Destination.OrderHistory()))),
            navigated.single())

        // Storing registered tokens through the component's preferences manager makes the second
        // call go straight to the account tab and order history.
        component.preferencesManagerProvider().get().storeRegisteredTokens("token", "refresh", 3600)
        presenter.showDialog()
        assertEquals(listOf(Destination.AccountTab, Destination.OrderHistory()), navigated.last())
    }
}
