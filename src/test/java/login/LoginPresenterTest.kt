/*
 * Builds the sign-in presenter through MemberInjectorFactory from hand-made providers, with real
 * use cases and preferences and an auth repository whose Retrofit calls are sent to the local
 * backend. The view is a proxy that records each call. The tracker records events and the
 * navigation handler records destinations, so tests assert on those lists. Collaborators that
 * sign-in should never reach throw AssertionError on any call. Schedulers run immediately, so
 * login completes before the assertions, and each test starts with cleared preferences and a fresh
 * backend.
 */
package login

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import analytics.tracking.EventListener
import app.analytics.account.AnalyticsUnactivatedAccount
import app.analytics.authorization.AnalyticsAuthorizationUseCase
import app.analytics.model.AnalyticsEvent
import app.config2.AppConfig2
import app.dispatchers.SchedulerProvider
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import app.presenter.login.MemberInjectorFactory
import app.storage.PreferencesManager
import app.storage.UserPreferencesStore
import app.validation2.EmailValidatorImpl
import app.validation2.PasswordValidator2
import com.google.gson.Gson
import com.velnerix.bbm.app.analytics.AnalyticsEventDispatcher
import com.velnerix.bbm.app.analytics.TrackerProvider
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.usecase.customer.CustomerMobileUseCase
import com.velnerix.bbm.app.domain.usecase.forgottenpassword.SendPasscodeUseCase
import com.velnerix.bbm.app.domain.usecase.login.LoginAndMergeBasketUseCase
import com.velnerix.bbm.app.domain.usecase.user.UpdateUserData
import com.velnerix.bbm.app.mapper.AuthResultMapper
import com.velnerix.bbm.app.net.BackendUrl
import com.velnerix.bbm.app.net.api.GciLoginService
import com.velnerix.bbm.app.repository.AuthRepositoryImpl
import com.velnerix.bbm.app.repository.BasketRepository
import com.velnerix.bbm.app.repository.CustomerLocalSource
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.app.repository.token.TokenSource
import com.velnerix.bbm.app.utils.Clock
import config.ConfigPersistentRepositoryImpl
import contract.LoginView
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import retrofit.errorhandling.ErrorHandlingCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import rx.Observable
import rx.schedulers.Schedulers
import stubs.backend.BackendServer
import java.lang.reflect.Proxy
import java.util.Calendar
import javax.inject.Provider

/**
 * Sign-in with e-mail and password: the sign-in presenter as its generated factory builds it, with
 * the login-and-merge use case, the GCI auth repository and the backend replacement.
 */
@RunWith(AndroidJUnit4::class)
class LoginPresenterTest {

    private lateinit var backend: BackendServer
    private lateinit var prefs: PreferencesManager
    /**
     * Each view call as name(arg,...), or just the name when it has no arguments, e.g.
     * setLoginEnabled(false).
     */
    private val viewCalls = mutableListOf<String>()
    private val destinations = mutableListOf<Destination>()
    private val events = mutableListOf<AnalyticsEvent>()

    /** Interfaces the sign-in path does not reach: any call fails the test. */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> throw AssertionError("unexpected " + method.name) } as T

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The preferences file is cleared with commit, which writes synchronously, so a session
        // stored by an earlier test cannot make isLoggedIn true.
        prefs = UserPreferencesStore(
            context.getSharedPreferences("login_presenter_test", Context.MODE_PRIVATE).also { it.edit().clear().commit() },
            object : Clock {
                override fun getTimeMillis() = System.currentTimeMillis()
                override fun getCalendar(): Calendar = Calendar.getInstance()
            }
        )
    }

    @After
    fun tearDown() {
        backend.stop()
        // The base-URL system property is cleared after the server stops, so it does not reach
        // later tests in the same JVM.
        System.clearProperty(BackendUrl.PROPERTY)
    }

    private fun presenter(): login.LoginPresenter {
        // The production GCI customer URL goes through BackendUrl.resolve and the redirect
        // interceptor, so requests reach the local backend.
        val retrofit = Retrofit.Builder()
            .client(OkHttpClient.Builder().addInterceptor(BackendUrl.RedirectInterceptor()).build())
            .baseUrl(BackendUrl.resolve("https://api.retailer.example/gci/customer/"))
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory.create())
            .build()
        val schedulers = object : SchedulerProvider {
            override fun io() = Schedulers.immediate()
            override fun mainThread() = Schedulers.immediate()
        }
        val authRepository = AuthRepositoryImpl(retrofit.create(GciLoginService::class.java), AuthResultMapper())
        // TokenSource and BasketRepository throw on any call, so a test fails if sign-in reaches
        // either of them.
        val useCase = LoginAndMergeBasketUseCase(authRepository, unused<TokenSource>(), unused<BasketRepository>(), prefs, schedulers)
        // Every LoginView method returns null. Arguments are joined in parentheses, so
        // showHttpError called with 0 is recorded as showHttpError(0).
        val view = Proxy.newProxyInstance(LoginView::class.java.classLoader, arrayOf(LoginView::class.java)) { _, method, args ->
            viewCalls += method.name + (args?.joinToString(",", "(", ")") ?: "")
            null
        } as LoginView
        // All feature flags read as off, for the presenter and the password validator alike.
        val flags = object : FeatureFlagRepository {
            override fun isEnabled(featureFlag: com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag) = false
            override fun resetFlags() {}
            override fun clearFlags() {}
        }
        // Holds one customer in memory, starting as an empty CustomerData, so UpdateUserData can
        // read and save it without storage.
        val customers = object : CustomerLocalSource {
            private var customer: CustomerData? = CustomerData()
            override fun observeCustomer(): Observable<CustomerData> = Observable.just(customer)
            override fun getCustomer() = customer
            override fun saveCustomer(customerData: CustomerData?) { customer = customerData }
        }
        val tracker = object : EventListener {
            override fun track(event: AnalyticsEvent) { events += event }
        }
        // get() builds a new presenter from these providers each time presenter() is called.
        return MemberInjectorFactory.create(
            Provider { view }, Provider { useCase },
            Provider { unused<CustomerMobileUseCase>() }, Provider { unused<SendPasscodeUseCase>() },
            Provider { UpdateUserData(customers, prefs, AnalyticsEventDispatcher(TrackerProvider()), Schedulers.immediate(), Schedulers.immediate()) },
            Provider { AnalyticsAuthorizationUseCase(tracker) }, Provider { AnalyticsUnactivatedAccount(tracker) },
            Provider { prefs },
            Provider { object : FragmentNavigationHandler { override fun navigate(vararg destinations: Destination) { this@LoginPresenterTest.destinations += destinations } } },
            Provider { flags }, Provider { tracker }, Provider { AppConfig2() },
            Provider { EmailValidatorImpl.INSTANCE }, Provider { PasswordValidator2(flags) },
            Provider { ConfigPersistentRepositoryImpl(ApplicationProvider.getApplicationContext<Context>()) }
        ).get()
    }

    @Test
    fun signInStoresTheSessionAndHandsBackTheMergeResult() {
        presenter().login("shopper@example.com", "Passw0rd!")
        assertTrue(prefs.isLoggedIn())
        // Nothing in a guest basket to merge: result 0.
        assertEquals("showHttpError(0)", viewCalls.last())
        // single() also checks that exactly one analytics event was tracked.
        assertEquals("Sign In Success", events.single().sharedParams["event"])
    }

    @Test
    fun aWrongPasswordOrAnUnactivatedAccountIsRefusedWithItsMessage() {
        val presenter = presenter()
        presenter.login("shopper@example.com", "wrong")
        assertEquals("showInvalidCredentials", viewCalls.last())

        // register adds an account that sign-in refuses as unactivated. Because events.single()
        // still holds afterwards, the wrong-password refusal tracked no event.
        backend.state().register("joiner@example.com", "Str0ngPassword", "RETAIL", null)
        presenter.login("joiner@example.com", "Str0ngPassword")
        assertEquals("showAccountUnactivated", viewCalls.last())
        assertEquals("Sign In Unactivated Account", events.single().sharedParams["event"])
        // Neither refusal stores a session.
        assertFalse(prefs.isLoggedIn())
    }

    @Test
    fun theButtonIsEnabledOnlyWithBothFieldsFilled() {
        val presenter = presenter()
        // The button follows both fields: an empty password disables it and a non-empty one
        // enables it; the exact list also proves no other view call happened.
        presenter.onInputChanged("shopper@example.com", "")
        presenter.onInputChanged("shopper@example.com", "x")
        assertEquals(listOf("setLoginEnabled(false)", "setLoginEnabled(true)"), viewCalls)
    }
}
