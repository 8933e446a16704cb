/*
 * Builds the account activation presenter through TestComponents.create(), with a proxied view
 * that records the name of each method called on it and a navigation handler that collects
 * destinations. The backend replacement registers the account, and the secret it returns stands
 * for the activation link. Each test calls the presenter and then polls the main looper until the
 * expected view call or destination appears.
 */
package com.velnerix.bbm.app.di

import activationcontract.AccountActivationView
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.StartRun
import com.velnerix.bbm.app.net.BackendUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import java.lang.reflect.Proxy

/**
 * Account activation's refusals, through the presenter the app's component builds, against the
 * backend replacement (the activation itself runs on its screen: AuthScreensTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
class AccountActivationPresenterTest {

    private lateinit var backend: BackendServer
    private val viewCalls = mutableListOf<String>()
    private val destinations = mutableListOf<Destination>()
    private val navigation = object : FragmentNavigationHandler {
        override fun navigate(vararg destinations: Destination) { this@AccountActivationPresenterTest.destinations += destinations }
    }
    /**
     * The proxy returns null for every call, so it only supports view methods that have no
     * primitive result.
     */
    private val view = Proxy.newProxyInstance(AccountActivationView::class.java.classLoader,
        arrayOf(AccountActivationView::class.java)) { _, method, _ -> viewCalls += method.name; null } as AccountActivationView

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
    }

    @After
    fun tearDown() {
        backend.stop()
        // System properties are JVM-wide, so the backend address is cleared after each test.
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /**
     * Works like StartRun.awaitUntil (10 s limit, 20 ms pauses), but its failure message lists the
     * view calls seen so far.
     */
    private fun awaitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            StartRun.settle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what; view: $viewCalls")
    }

    @Test
    fun aWrongPasswordOrAnUsedLinkIsRefused() {
        // The returned secret is what a valid activation link would carry.
        val secret = backend.state().register("joiner@example.com", "Str0ngPassword", "RETAIL", null)
        val presenter = TestComponents.create().accountActivationPresenter(view, navigation)

        // The secret is right but the password is wrong, which the view shows as invalid
        // credentials.
        presenter.activateAccount("joiner@example.com", "OtherPassw0rd", secret)
        awaitUntil("the refusal") { "showInvalidCredentials" in viewCalls }

        // The password is right but the link value is wrong, which is reported as an expired link.
        // Neither refusal navigates anywhere.
        presenter.activateAccount("joiner@example.com", "Str0ngPassword", "not-the-link")
        awaitUntil("the expired link") { "showVerificationLinkExpired" in viewCalls }
        assertTrue(destinations.isEmpty())
    }

    @Test
    fun aResetAskedForAValidEmailShowsTheLoadingWhileItRuns() {
        backend.state().register("joiner@example.com", "Str0ngPassword", "RETAIL", null)
        val presenter = TestComponents.create().accountActivationPresenter(view, navigation)

        presenter.onEmailSubmitted("joiner@example.com")
        // Checked straight after the call, before the looper runs: the loading state is already
        // shown, and it is not yet hidden because the answer has not been handled.
        assertTrue(viewCalls.toString(), "showLoading" in viewCalls && "hideLoading" !in viewCalls)
        // Either outcome counts: navigation to a destination or the empty view.
        awaitUntil("the answer") { destinations.isNotEmpty() || "showEmpty" in viewCalls }
    }
}
