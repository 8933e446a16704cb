/*
 * Builds the authenticated HTTP client by hand from the NetworkModule, NetworkModule2 and
 * ApiModule providers, signs a customer in against the local backend stub, and checks what happens
 * when the access token expires. signIn picks one AuthRepository, either the CIAM one or the OAuth
 * one. It wires that repository into the token renewal, the TokenAuthenticator and the
 * LoginUseCase, so the client's 401 handling renews through the same service that signed in.
 * Requests go through AtgTokenRepository.deleteToken, which answers with the customer id, and the
 * stub reports how many 401 responses it sent. All schedulers are immediate, so every Rx chain
 * runs on the calling thread and toBlocking returns at once.
 */
package com.velnerix.bbm.app.di

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.dispatchers.SchedulerProvider
import app.storage.UserPreferencesStore
import app.usecase.factory.TokenAuthenticator
import com.google.gson.Gson
import com.velnerix.bbm.app.domain.usecase.login.LoginUseCase
import com.velnerix.bbm.app.domain.usecase.token.RefreshTokenFactory
import com.velnerix.bbm.app.mapper.AuthResultMapper
import com.velnerix.bbm.app.net.BackendUrl
import com.velnerix.bbm.app.net.interceptor.AuthInterceptor
import com.velnerix.bbm.app.repository.AuthRepository
import com.velnerix.bbm.app.repository.AuthRepositoryImpl
import com.velnerix.bbm.app.repository.CustomerRepositoryFactory
import com.velnerix.bbm.app.repository.token.AtgTokenRepository
import com.velnerix.bbm.app.repository.token.TokenDetailsMapper
import com.velnerix.bbm.app.utils.Clock
import com.velnerix.bbm.app.view.ChangeNotifier
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import rx.schedulers.Schedulers
import stubs.backend.BackendServer
import java.util.Calendar

/** The signed-in session's client as DaggerAppComponent builds it, against the backend replacement. */
@RunWith(AndroidJUnit4::class)
class SessionClientTest {

    private lateinit var backend: BackendServer
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Preferences backed by a named SharedPreferences file that is cleared synchronously when the
     * test instance is created, so tokens from an earlier test never carry over. The Clock reads
     * the real time.
     */
    private val prefs = UserPreferencesStore(
        context.getSharedPreferences("session_client_test", Context.MODE_PRIVATE).also { it.edit().clear().commit() },
        object : Clock {
            override fun getTimeMillis() = System.currentTimeMillis()
            override fun getCalendar(): Calendar = Calendar.getInstance()
        })
    /**
     * Both schedulers run work immediately on the calling thread, which keeps LoginUseCase
     * synchronous.
     */
    private val schedulers = object : SchedulerProvider {
        override fun io() = Schedulers.immediate()
        override fun mainThread() = Schedulers.immediate()
    }

    private lateinit var tokens: AtgTokenRepository
    private lateinit var customerId: String

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        // The customer id returned by the stub is what deleteToken is expected to answer once
        // signed in.
        customerId = backend.state().addCustomer("ann@example.com", "Passw0rd1")
    }

    /** Signs in through [authRepository] and builds the session client renewing through it. */
    private fun signIn(ciam: Boolean) {
        val gson = Gson()
        // Every client built here goes through BackendUrl.RedirectInterceptor, so requests reach
        // the stub rather than the configured host.
        val base = OkHttpClient.Builder().addInterceptor(BackendUrl.RedirectInterceptor()).build()
        // Retrofit builder on the plain client, without AuthInterceptor, used for the sign-in and
        // renewal APIs.
        val plain = NetworkModule2().provideRetrofitBuilder(base, gson)
        // The two repositories AppModule4.provideAuthRepository chooses between.
        val authRepository: AuthRepository = if (ciam) {
            AuthRepositoryImpl(ApiModule().provideAuthApi(plain), AuthResultMapper())
        } else {
            // The OAuth repository comes from the factory, with the API and mapper passed as
            // suppliers; its result is cast to AuthRepository.
            CustomerRepositoryFactory.create({ ApiModule().provideOAuthApi(plain) }, { AuthResultMapper() }, { null }).get() as AuthRepository
        }
        val renewal = RefreshTokenFactory.newInstance(authRepository, prefs, ChangeNotifier(context), Schedulers.immediate(), Schedulers.immediate())
        val network = NetworkModule()
        // The auth client adds the stored access token through AuthInterceptor, and the
        // authenticator handles a 401 using the renewal and login built on the same repository.
        val client = network.provideAuthClient(base, AuthInterceptor(prefs),
            network.provideAuthenticator(TokenAuthenticator(prefs, renewal, LoginUseCase(authRepository, prefs, schedulers))))
        tokens = AtgTokenRepository(network.provideApiService(NetworkModule2().provideRetrofitBuilder(client, gson), gson), TokenDetailsMapper())
        // Blocking sign-in, after which the returned tokens are stored in prefs, where
        // AuthInterceptor and the renewal read them.
        val signIn = authRepository.authenticate("ann@example.com", "Passw0rd1", null).toBlocking().first()
        prefs.storeRegisteredTokens(signIn.accessToken, signIn.refreshToken, signIn.expiresIn)
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    @Test
    fun anExpiredTokenIsRenewedOn401AndTheRequestRetried() {
        signIn(ciam = true)
        // The first call with a fresh token succeeds with no 401, so the token read next is the
        // one that will expire.
        assertEquals(customerId, tokens.deleteToken().toBlocking().first())
        val before = prefs.getAuthToken()

        backend.state().expireAccessTokens()

        // The same call after expiry: the stub answers 401 once, the token is renewed and the
        // retry succeeds. Hence exactly one 401 and a different stored token.
        assertEquals(customerId, tokens.deleteToken().toBlocking().first())
        assertEquals(1, backend.state().unauthorizedResponses())
        assertNotEquals(before, prefs.getAuthToken())
    }

    @Test
    fun theOAuthServiceRenewsTheTokenWhenCiamIsOff() {
        signIn(ciam = false)
        backend.state().expireAccessTokens()

        assertEquals(customerId, tokens.deleteToken().toBlocking().first())
        assertEquals(1, backend.state().unauthorizedResponses())
    }

    @Test
    fun aRefusedRenewalEndsTheSession() {
        signIn(ciam = true)
        backend.state().expireAccessTokens()
        // Keeps the expired access token but stores a refresh token the stub does not know, so the
        // renewal is refused.
        prefs.storeRegisteredTokens(prefs.getAuthToken(), "rt-unknown", 60)

        val failure = runCatching { tokens.deleteToken().toBlocking().first() }

        assertEquals(true, failure.isFailure)
        // Besides the request failing, the stored access token is gone after the refused renewal.
        assertFalse(prefs.hasAuthToken())
    }
}
