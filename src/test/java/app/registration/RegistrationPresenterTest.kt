/*
 * Builds a RegistrationPresenter whose registration path runs for real: GciRegistrationUseCaseImpl
 * over CustomerRepositoryImpl, with Retrofit clients aimed at BackendServer. Collaborators outside
 * that path are dynamic proxies that throw on any call. The view is a proxy that records each
 * method name, so tests assert on viewCalls, on the destinations passed to navigation, and on the
 * account state the backend keeps. Three more dependencies are set on the built presenter through
 * ClientMembersInjector.
 */
package app.registration

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import analytics.tracking.EventListener
import app.analytics.model.AnalyticsEvent
import app.config2.AppConfig2
import app.dispatchers.SchedulerProvider
import app.login.ClientMembersInjector
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import app.storage.UserPreferencesStore
import app.tracking.ShareAnalyticsReporter
import app.urlfilter.ExternalUrlChecker
import app.validation2.CompanyNameValidator2
import app.validation2.EmailValidatorImpl
import com.google.gson.Gson
import com.velnerix.bbm.app.analytics.AnalyticsEventDispatcher
import com.velnerix.bbm.app.analytics.AnalyticsProvider
import com.velnerix.bbm.app.analytics.ProviderSource
import com.velnerix.bbm.app.analytics.TrackerProvider
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.usecase.customer.CustomerEmailUseCase
import com.velnerix.bbm.app.domain.usecase.emailverification.EmailVerificationMarketingUseCase
import com.velnerix.bbm.app.domain.usecase.login.LoginUseCase2
import com.velnerix.bbm.app.domain.usecase.marketing.PelvaZaRequest
import com.velnerix.bbm.app.domain.usecase.registration.atg.AtgRegistration
import com.velnerix.bbm.app.domain.usecase.registration.gci.GciRegistrationUseCaseImpl
import com.velnerix.bbm.app.domain.usecase.user.UpdateUserData
import com.velnerix.bbm.app.mapper.AccountActivationMapper
import com.velnerix.bbm.app.mapper.CustomerEmailInfoMapper
import com.velnerix.bbm.app.mapper.CustomerMobileInfoMapper
import com.velnerix.bbm.app.mapper.GciRegistrationMapper
import com.velnerix.bbm.app.mapper.MarketingChannelMapper
import com.velnerix.bbm.app.net.BackendUrl
import com.velnerix.bbm.app.net.api.CustomerAccountApi
import com.velnerix.bbm.app.net.api.CustomerService
import com.velnerix.bbm.app.net.model.customer.CustomerMapper
import com.velnerix.bbm.app.repository.CustomerLocalSource
import com.velnerix.bbm.app.repository.CustomerRepositoryImpl
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.app.utils.Clock
import com.velnerix.bbm.app.utils.DateFormatter2
import config.ConfigPersistentRepositoryImpl
import externalurl.ExternalUrlRepositoryImpl
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.util.Locale

/**
 * Registering an account (the CIAM path): the registration presenter with the GCI registration use
 * case, the customer repository and the backend replacement.
 */
@RunWith(AndroidJUnit4::class)
class RegistrationPresenterTest {

    private lateinit var backend: BackendServer
    /**
     * Names of RegistrationView methods in the order called; the proxy returns null for each call.
     */
    private val viewCalls = mutableListOf<String>()
    private val destinations = mutableListOf<Destination>()

    /**
     * Makes a proxy of interface T whose every method throws AssertionError naming the method, so
     * any use of that collaborator fails the test; reified T lets the class be read at the call
     * site.
     */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> throw AssertionError("unexpected " + method.name) } as T

    @Before
    fun setUp() {
        // Port 0 lets the server pick a free port for each test.
        backend = BackendServer().start(0).pointAppHere()
    }

    @After
    fun tearDown() {
        backend.stop()
        // Clears the BackendUrl.PROPERTY system property after stopping the server, so a later
        // test in the same JVM starts without it.
        System.clearProperty(BackendUrl.PROPERTY)
    }

    private fun presenter(): RegistrationPresenter {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val clock = object : Clock {
            override fun getTimeMillis() = System.currentTimeMillis()
            override fun getCalendar(): Calendar = Calendar.getInstance()
        }
        val prefs = UserPreferencesStore(
            context.getSharedPreferences("registration_test", Context.MODE_PRIVATE).also { it.edit().clear().commit() }, clock)
        // The base URL goes through BackendUrl.resolve and each request through
        // BackendUrl.RedirectInterceptor, both used after setUp has started the server.
        val retrofit = Retrofit.Builder()
            .client(OkHttpClient.Builder().addInterceptor(BackendUrl.RedirectInterceptor()).build())
            .baseUrl(BackendUrl.resolve("https://api.retailer.example/gci/customer/"))
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory.create())
            .build()
        val appConfig = AppConfig2()
        val customers = CustomerRepositoryImpl(retrofit.create(CustomerAccountApi::class.java), retrofit.create(CustomerService::class.java),
            CustomerMobileInfoMapper(), CustomerEmailInfoMapper(),
            CustomerMapper(DateFormatter2(Locale.UK, Locale.UK, appConfig, clock), appConfig), AccountActivationMapper())
        // Immediate schedulers keep the registration chain on the calling thread, so viewCalls and
        // destinations are filled when onRegisterSubmitted returns.
        val schedulers = object : SchedulerProvider {
            override fun io() = Schedulers.immediate()
            override fun mainThread() = Schedulers.immediate()
        }
        // Every feature flag reads false here.
        val flags = object : FeatureFlagRepository {
            override fun isEnabled(featureFlag: com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag) = false
            override fun resetFlags() {}
            override fun clearFlags() {}
        }
        val tracker = object : EventListener { override fun track(event: AnalyticsEvent) {} }
        // The CIAM switch on: registration goes through the GCI customer service.
        val config = ConfigPersistentRepositoryImpl(context).also { it.setGlobalCiamEnabled(true) }
        // A customer cache that holds nothing: nothing is observed, null is returned and saves are
        // dropped.
        val customerCache = object : CustomerLocalSource {
            override fun observeCustomer(): Observable<CustomerData> = Observable.empty()
            override fun getCustomer(): CustomerData? = null
            override fun saveCustomer(customerData: CustomerData?) {}
        }
        val view = Proxy.newProxyInstance(RegistrationView::class.java.classLoader, arrayOf(RegistrationView::class.java)) { _, method, _ ->
            viewCalls += method.name
            null
        } as RegistrationView
        // PelvaZaRequest, AtgRegistration, LoginUseCase2, CustomerEmailUseCase and
        // EmailVerificationMarketingUseCase are throwing proxies, so a registration that called
        // any of them would fail.
        return RegistrationPresenter(
            view, unused<PelvaZaRequest>(), unused<AtgRegistration>(),
            GciRegistrationUseCaseImpl(customers, GciRegistrationMapper(), MarketingChannelMapper(clock), schedulers),
            unused<LoginUseCase2>(), unused<CustomerEmailUseCase>(), unused<EmailVerificationMarketingUseCase>(),
            ExternalUrlChecker(ExternalUrlRepositoryImpl(context.getSharedPreferences("urls", Context.MODE_PRIVATE)), config, appConfig),
            ShareAnalyticsReporter(tracker, ProviderSource { arrayOf(AnalyticsProvider.TEALIUM) }),
            UpdateUserData(customerCache, prefs, AnalyticsEventDispatcher(TrackerProvider()), Schedulers.immediate(), Schedulers.immediate()),
            com.velnerix.bbm.app.domain.usecase.password.PasswordValidator2(flags), CompanyNameValidator2, appConfig,
            object : FragmentNavigationHandler { override fun navigate(vararg destinations: Destination) { this@RegistrationPresenterTest.destinations += destinations } },
            prefs, flags, tracker
        ).also {
            // Set on the built presenter instead of through the constructor; the password
            // validator here is app.validation2.PasswordValidator2, a different class from the one
            // passed to the constructor.
            ClientMembersInjector.injectEmailValidator(it, EmailValidatorImpl.INSTANCE)
            ClientMembersInjector.injectPasswordValidator(it, app.validation2.PasswordValidator2(flags))
            ClientMembersInjector.injectConfigRepository(it, config)
        }
    }

    @Test
    fun aNewAccountIsRegisteredAndGoesToEmailVerification() {
        // Fourth argument false and empty third argument; the second test shows that true with the
        // same empty third argument gives showCompanyEmptyError.
        presenter().onRegisterSubmitted("joiner@example.com", "Str0ngPassword", "", false, null)
        assertEquals(Destination.EmailVerification("joiner@example.com", false), destinations.single())
        assertTrue("showRegistrationComplete" in viewCalls)
        // The backend must have recorded the address as an unactivated account.
        assertTrue(backend.state().isUnactivated("joiner@example.com"))
    }

    @Test
    fun aTradeAccountNeedsACompanyAndATakenEmailIsRefused() {
        val presenter = presenter()
        presenter.onRegisterSubmitted("builder@example.com", "Str0ngPassword", "", true, null)
        // viewCalls is not cleared between the two submissions in this test, so the later "in"
        // checks look at the calls of both.
        assertEquals("scrollToTopDelayed", viewCalls.last())
        assertTrue("showCompanyEmptyError" in viewCalls)

        presenter.onRegisterSubmitted("shopper@example.com", "Str0ngPassword", "", false, null)
        assertTrue("showActivatedCustomerExists" in viewCalls)
        assertTrue(destinations.isEmpty())
    }
}
