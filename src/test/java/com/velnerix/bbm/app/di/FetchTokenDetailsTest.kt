/*
 * Exercises FetchTokenDetailsUseCase, built from the component's scheduler, preferences and token
 * source. Each callback it fires is recorded as a string in heard, so a test can compare the whole
 * sequence at once. Without stored tokens the callback comes back before fetchToken returns. With
 * tokens, the answer arrives through the main looper, so await idles the Robolectric main looper
 * until something is heard or 10 seconds pass.
 */
package com.velnerix.bbm.app.di

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velnerix.bbm.app.domain.usecase.token.FetchTokenDetailsUseCase
import com.velnerix.bbm.app.net.BackendUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * The valid-token check before checkout (FetchTokenDetailsUseCase on the component's token source):
 * with no stored token the caller is told at once; a signed-in shopper's token is confirmed by the
 * backend's customer resources and handed back with its expiry.
 */
@RunWith(AndroidJUnit4::class)
class FetchTokenDetailsTest {

    private lateinit var backend: BackendServer
    private lateinit var component: DaggerAppComponent
    /**
     * Order and count matter: the assertions compare the full list, so a second callback would
     * fail a test.
     */
    private val heard = mutableListOf<String>()
    private val callback = object : FetchTokenDetailsUseCase.TokenCallback {
        override fun onError15() { heard += "error" }
        override fun onNoRefreshToken() { heard += "no token" }
        override fun onTokenReceived(token: String, expiry: Long) { heard += "token $token $expiry" }
    }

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
     * Built fresh for each call from the component's providers.
     */
    private fun useCase() = FetchTokenDetailsUseCase(component.schedulerProvider().get(),
        component.preferencesManagerProvider().get(), component.tokenSourceProvider().get())

    private fun await() {
        val end = System.currentTimeMillis() + 10_000
        // Idling the shadowed main looper runs the posted callbacks, and the sleep gives
        // background work time. On timeout the loop just ends, and the following assertion shows
        // what was heard.
        while (heard.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun withoutAStoredTokenTheCallerIsToldAtOnce() {
        useCase().fetchToken(callback)
        // No await here: the callback must already have fired by the time fetchToken returns.
        assertEquals(listOf("no token"), heard)
    }

    @Test
    fun aSignedInShoppersTokenIsConfirmedWithItsExpiry() {
        val user = component.authRepositoryProvider().get().authenticate("shopper@example.com", "Passw0rd!", null).toBlocking().first()
        val prefs = component.preferencesManagerProvider().get()
        prefs.storeRegisteredTokens(user.accessToken, user.refreshToken, user.expiresIn)

        useCase().fetchToken(callback)
        await()
        // The expected expiry is read back from preferences after storeRegisteredTokens, so the
        // check follows however preferences derive it from expiresIn.
        assertEquals(listOf("token ${user.accessToken} ${prefs.getTokenExpirationTimestampSeconds()}"), heard)
    }
}
