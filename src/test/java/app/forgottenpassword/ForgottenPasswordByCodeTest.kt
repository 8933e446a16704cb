/*
 * Wires the forgotten-password presenters by hand onto real use cases, a real customer repository
 * and a Retrofit client aimed at a local backend. Immediate schedulers make every request finish
 * inside the call that starts it. Views are dynamic proxies that log method names into viewCalls,
 * and navigation collects destinations, so each test reads both straight after one presenter call
 * without waiting. The backend's state is used to seed a mobile number and to read which channel
 * the last passcode went by. Presenters need injected() before use, which supplies the validators
 * and config repository their constructors do not take.
 */
package app.forgottenpassword

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.config2.AppConfig2
import app.dispatchers.SchedulerProvider
import app.forgotpassword.ForgotPasswordScreen
import app.forgottenpassword.presenter.ResetPasswordPresenter
import app.login.ClientMembersInjector
import app.login.LoginPresenter
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import app.storage.PreferencesManager
import app.storage.UserPreferencesStore
import app.validation2.EmailValidatorImpl
import app.validation2.PasswordValidator2
import com.google.gson.Gson
import com.velnerix.bbm.app.domain.model.resetpassword.ResetPasswordChannel
import com.velnerix.bbm.app.domain.usecase.customer.CustomerMobileUseCase2
import com.velnerix.bbm.app.domain.usecase.forgottenpassword.PasscodeRequestInteractor
import com.velnerix.bbm.app.mapper.AccountActivationMapper
import com.velnerix.bbm.app.mapper.CustomerEmailInfoMapper
import com.velnerix.bbm.app.mapper.CustomerMobileInfoMapper
import com.velnerix.bbm.app.net.BackendUrl
import com.velnerix.bbm.app.net.api.CustomerAccountApi
import com.velnerix.bbm.app.net.api.CustomerService
import com.velnerix.bbm.app.net.model.customer.CustomerMapper
import com.velnerix.bbm.app.repository.CustomerRepositoryImpl
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.app.utils.Clock
import com.velnerix.bbm.app.utils.DateFormatter2
import config.ConfigPersistentRepositoryImpl
import forgottenpassword.views.ForgottenPasswordLoadingView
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
import rx.schedulers.Schedulers
import stubs.backend.BackendServer
import java.lang.reflect.Proxy
import java.util.Calendar
import java.util.Locale

/**
 * Forgotten password by one-time code, its first steps: the e-mail step looks up the customer's
 * mobile number, then either offers the channel choice or e-mails the code at once; the channel
 * step sends the code by the chosen channel. Presenters, use cases, the customer repository and the
 * backend replacement.
 */
@RunWith(AndroidJUnit4::class)
class ForgottenPasswordByCodeTest {

    private lateinit var backend: BackendServer
    private lateinit var prefs: PreferencesManager
    private lateinit var customers: CustomerRepositoryImpl
    /**
     * Method names from every proxied view, in call order, across all presenters built in a test.
     */
    private val viewCalls = mutableListOf<String>()
    private val destinations = mutableListOf<Destination>()
    private val navigation = object : FragmentNavigationHandler {
        override fun navigate(vararg destinations: Destination) { this@ForgottenPasswordByCodeTest.destinations += destinations }
    }
    /**
     * Both schedulers run work on the calling thread, which is why no test polls or sleeps.
     */
    private val schedulers = object : SchedulerProvider {
        override fun io() = Schedulers.immediate()
        override fun mainThread() = Schedulers.immediate()
    }

    /**
     * Records every method name. getStepIndex answers a fixed 70 and every other method null.
     */
    private inline fun <reified T> view(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        viewCalls += method.name
        if (method.name == "getStepIndex") 70 else null
    } as T

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        val clock = object : Clock {
            override fun getTimeMillis() = System.currentTimeMillis()
            override fun getCalendar(): Calendar = Calendar.getInstance()
        }
        // Uses its own preferences file, cleared with commit before use, so stored state from an
        // earlier run cannot leak in. It is passed to every PasscodeRequestInteractor built here.
        prefs = UserPreferencesStore(
            ApplicationProvider.getApplicationContext<Context>()
                .getSharedPreferences("forgotten_password_test", Context.MODE_PRIVATE).also { it.edit().clear().commit() },
            clock
        )
        // Built after the server has started and pointAppHere has run, since the base URL goes
        // through BackendUrl.resolve. Gson converts bodies, and the error-handling adapter wraps
        // the calls.
        val retrofit = Retrofit.Builder()
            .client(OkHttpClient.Builder().addInterceptor(BackendUrl.RedirectInterceptor()).build())
            .baseUrl(BackendUrl.resolve("https://api.retailer.example/gci/customer/"))
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory.create())
            .build()
        // One AppConfig2 is shared by the date formatter and the customer mapper.
        val appConfig = AppConfig2()
        // One repository backs every use case in a test, for both the mobile lookup and the
        // passcode requests.
        customers = CustomerRepositoryImpl(retrofit.create(CustomerAccountApi::class.java), retrofit.create(CustomerService::class.java),
            CustomerMobileInfoMapper(), CustomerEmailInfoMapper(),
            CustomerMapper(DateFormatter2(Locale.UK, Locale.UK, appConfig, clock), appConfig), AccountActivationMapper())
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /**
     * Sets three members a LoginPresenter gets by injection rather than through its constructor:
     * an e-mail validator, a password validator with every feature flag off, and a config
     * repository on the app context. Returns the same presenter so calls can chain.
     */
    private fun <P : LoginPresenter> P.injected(): P = also {
        val flags = object : FeatureFlagRepository {
            override fun isEnabled(featureFlag: com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag) = false
            override fun resetFlags() {}
            override fun clearFlags() {}
        }
        ClientMembersInjector.injectEmailValidator(it, EmailValidatorImpl.INSTANCE)
        ClientMembersInjector.injectPasswordValidator(it, PasswordValidator2(flags))
        ClientMembersInjector.injectConfigRepository(it, ConfigPersistentRepositoryImpl(ApplicationProvider.getApplicationContext<Context>()))
    }

    /**
     * A new e-mail step presenter on each call, with both of its use cases on the shared
     * repository, schedulers and preferences.
     */
    private fun emailStep() = ResetPasswordPresenter(view<ForgotPasswordScreen>(), CustomerMobileUseCase2(customers, schedulers),
        PasscodeRequestInteractor(customers, schedulers, prefs), navigation).injected()

    @Test
    fun withoutAMobileNumberTheCodeIsEmailedAtOnce() {
        // With no mobile number seeded, one showEmailError call produces exactly one destination,
        // the enter-code step on the e-mail channel, and the backend records an e-mail request.
        emailStep().showEmailError("shopper@example.com")
        val enterCode = destinations.single() as Destination.ResetPassword.EnterCode
        assertEquals(ResetPasswordChannel.EMAIL, enterCode.channel)
        assertEquals("email", backend.state().lastPasscodeChannel("shopper@example.com"))
    }

    @Test
    fun withAMobileNumberTheChannelIsChosenAndTheCodeGoesBySms() {
        // Seeding a mobile number turns the same call into the channel choice instead of sending a
        // code.
        backend.state().setMobileNumber("shopper@example.com", "07700900123")
        emailStep().showEmailError("shopper@example.com")
        val choose = destinations.single() as Destination.ResetPassword.ChooseChannel

        // A presenter with the same simple name from another package handles the channel step; it
        // takes the mobile info carried by the choose-channel destination.
        val channelStep = bbm.forgottenpassword.presenter.ResetPasswordPresenter(view<ForgottenPasswordLoadingView>(), navigation,
            PasscodeRequestInteractor(customers, schedulers, prefs)).injected()
        channelStep.sendResetRequest(ResetPasswordChannel.SMS, choose.customerMobileInfo)
        assertEquals(ResetPasswordChannel.SMS, (destinations.last() as Destination.ResetPassword.EnterCode).channel)
        // The backend records the SMS channel for this address, so the request went out by the
        // chosen channel.
        assertEquals("sms", backend.state().lastPasscodeChannel("shopper@example.com"))
    }

    @Test
    fun aMalformedEmailIsRefusedWithoutARequestAndAnUnknownOneEndsTheFlow() {
        val step = emailStep()
        step.showEmailError("not-an-email")
        // A malformed address shows the invalid-email state, and no destination is sent.
        assertTrue("showEmailInvalidError" in viewCalls)
        assertTrue(destinations.isEmpty())

        // Cleared so the next assertion sees only the calls made for the unknown address.
        viewCalls.clear()
        step.showEmailError("nobody@example.com")
        // Exact and ordered: two failure callbacks, then the loading state shown and hidden, then
        // home navigation through the view rather than the handler.
        assertEquals(listOf("onFailure", "onFailure", "showLoading", "hideLoading", "navigateHome"), viewCalls)
    }
}
