/*
 * Runs the sign-in, guest, registration, activation and password use cases against a live
 * BackendServer, through Retrofit services built here rather than by the DI graph. setUp wires one
 * OkHttp client whose interceptor adds the stored token to each request, a preferences store on a
 * freshly cleared file, and a customer repository over the Retrofit APIs. The schedulers are
 * immediate, so each use case has called its callback before the call returns and tests assert
 * straight after it. Refusals are checked through the use-case callbacks, or, for raw API calls,
 * through errorCode, which reads the server's error code from the failed response.
 */
package com.velnerix.bbm.app.domain.usecase.auth

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.dispatchers.SchedulerProvider
import app.storage.PreferencesManager
import app.storage.UserPreferencesStore
import com.google.gson.Gson
import com.velnerix.bbm.app.domain.model.AccountActivationResult
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.model.CustomerEmailInfo
import com.velnerix.bbm.app.domain.model.CustomerMobileInfo
import com.velnerix.bbm.app.domain.model.resetpassword.ResetPasswordChannel
import com.velnerix.bbm.app.domain.usecase.account.ChangePasswordUseCase
import com.velnerix.bbm.app.domain.usecase.account.PasswordUpdateUseCase
import com.velnerix.bbm.app.domain.usecase.customer.ActivateAccountUseCase
import com.velnerix.bbm.app.domain.usecase.customer.CustomerActivationUseCase
import com.velnerix.bbm.app.domain.usecase.forgottenpassword.PasscodeRequestInteractor
import com.velnerix.bbm.app.domain.usecase.forgottenpassword.PasscodeValidationInteractor
import com.velnerix.bbm.app.domain.usecase.forgottenpassword.ResetPasswordInteractor
import com.velnerix.bbm.app.domain.usecase.forgottenpassword.SendPasscodeUseCase
import com.velnerix.bbm.app.domain.usecase.forgottenpassword.SendResetPasswordUseCase
import com.velnerix.bbm.app.domain.usecase.forgottenpassword.ValidatePasscodeUseCase
import com.velnerix.bbm.app.domain.usecase.login.AuthLoginUseCase
import com.velnerix.bbm.app.domain.usecase.login.AuthUseCase
import com.velnerix.bbm.app.domain.usecase.login.LoginUseCase
import com.velnerix.bbm.app.mapper.AccountActivationMapper
import com.velnerix.bbm.app.mapper.AuthResultMapper
import com.velnerix.bbm.app.net.BackendUrl
import com.velnerix.bbm.app.net.api.CustomerAccountApi
import com.velnerix.bbm.app.net.api.CustomerService
import com.velnerix.bbm.app.net.api.GciLoginService
import com.velnerix.bbm.app.net.error.RetrofitException
import com.velnerix.bbm.app.net.model.customer.ActivateAccountErrorCode
import com.velnerix.bbm.app.net.model.customer.ActivateAccountRequestBody
import com.velnerix.bbm.app.net.model.customer.CustomerDataRequestBody
import com.velnerix.bbm.app.net.model.customer.ResetPasswordErrorCode
import com.velnerix.bbm.app.net.model.customer.ResetPasswordRequestBody
import com.velnerix.bbm.app.net.model.customer.UpdatePasswordErrorCode
import com.velnerix.bbm.app.net.model.customer.UpdatePasswordRequestBody
import com.velnerix.bbm.app.net.model.customer.ValidatePasscodeErrorCode
import com.velnerix.bbm.app.net.model.forgottenpassword.TriggerResetPasswordRequestBody
import com.velnerix.bbm.app.net.model.forgottenpassword.ValidatePasscodeRequestBody
import com.velnerix.bbm.app.net.model.login.GciLoginErrorCode
import com.velnerix.bbm.app.net.model.registration.GciCustomerType
import com.velnerix.bbm.app.net.model.registration.GciRegistrationRequestBody
import com.velnerix.bbm.app.repository.AuthRepositoryImpl
import com.velnerix.bbm.app.repository.CustomerRepositoryImpl
import com.velnerix.bbm.app.domain.model.GciRegistrationInfo
import com.velnerix.bbm.app.domain.usecase.registration.gci.GciRegistration
import com.velnerix.bbm.app.domain.usecase.registration.gci.GciRegistrationUseCaseImpl
import com.velnerix.bbm.app.mapper.GciRegistrationMapper
import com.velnerix.bbm.app.mapper.MarketingChannelMapper
import com.velnerix.bbm.app.mapper.CustomerEmailInfoMapper
import com.velnerix.bbm.app.mapper.CustomerMobileInfoMapper
import com.velnerix.bbm.app.net.model.customer.CustomerMapper
import com.velnerix.bbm.app.utils.DateFormatter2
import app.config2.AppConfig2
import java.util.Locale
import com.velnerix.bbm.app.repository.CustomerDataRepository
import com.velnerix.bbm.app.utils.Clock
import com.velnerix.bbm.app.utils.ErrorResponseParser
import com.velnerix.bbm.app.net.model.customer.CustomerError
import com.velnerix.bbm.app.net.model.registration.RegistrationError
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import retrofit.errorhandling.ErrorHandlingCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import rx.Observable
import rx.schedulers.Schedulers
import stubs.backend.BackendServer
import java.util.Calendar

/**
 * The sign-in, guest, activation, registration and password use cases against the backend
 * replacement, with the app's Retrofit APIs and the real preferences store.
 */
@RunWith(AndroidJUnit4::class)
class AuthFlowsTest {

    private lateinit var backend: BackendServer
    private lateinit var prefs: PreferencesManager
    private lateinit var accountApi: CustomerAccountApi
    private lateinit var customerService: CustomerService
    private lateinit var loginService: GciLoginService
    /**
     * Shared by the registration, activation and password tests; built once in setUp over the same
     * Retrofit services.
     */
    private lateinit var customers: CustomerDataRepository

    /**
     * RxJava's immediate scheduler runs work on the calling thread, so subscriptions complete
     * synchronously for both io and the main thread.
     */
    private val schedulers = object : SchedulerProvider {
        override fun io() = Schedulers.immediate()
        override fun mainThread() = Schedulers.immediate()
    }

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        // A real-time clock, given to both the preferences store and the date formatter.
        val clock = object : Clock {
            override fun getTimeMillis() = System.currentTimeMillis()
            override fun getCalendar(): Calendar = Calendar.getInstance()
        }
        // A preferences file used only by this test, cleared with commit() before use so that no
        // token survives from an earlier test; the guest test relies on this when it asserts there
        // is no token yet.
        prefs = UserPreferencesStore(
            ApplicationProvider.getApplicationContext<Context>()
                .getSharedPreferences("auth_flows_test", Context.MODE_PRIVATE).also { it.edit().clear().commit() },
            clock
        )
        val client = OkHttpClient.Builder()
            .addInterceptor(BackendUrl.RedirectInterceptor())
            .addInterceptor { chain ->
                val request = chain.request()
                // The token is read for each request, so a token stored by a sign-in earlier in
                // the same test is sent on every later call, such as a password change.
                if (prefs.hasAuthToken()) {
                    chain.proceed(request.newBuilder().header("Authorization", "Bearer " + prefs.getAuthToken()).build())
                } else {
                    chain.proceed(request)
                }
            }
            .build()
        // Every service shares this client and base URL; errorCode expects failed calls made
        // through these services to throw RetrofitException.
        val retrofit = Retrofit.Builder()
            .client(client)
            .baseUrl(BackendUrl.resolve("https://api.retailer.example/gci/customer/"))
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(ErrorHandlingCallAdapterFactory.create())
            .build()
        accountApi = retrofit.create(CustomerAccountApi::class.java)
        customerService = retrofit.create(CustomerService::class.java)
        loginService = retrofit.create(GciLoginService::class.java)
        val appConfig = AppConfig2()
        customers = CustomerRepositoryImpl(accountApi, customerService, CustomerMobileInfoMapper(), CustomerEmailInfoMapper(),
            CustomerMapper(DateFormatter2(Locale.UK, Locale.UK, appConfig, clock), appConfig), AccountActivationMapper())
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    /**
     * Used by both the guest login and signIn; both send through the same client, so they carry
     * any stored token.
     */
    private fun authRepository() = AuthRepositoryImpl(loginService, AuthResultMapper())

    /** A recording sign-in callback; success arrives as onLoginSuccess(0) (see LoginUseCase). */
    private class LoginResult : AuthUseCase.Callback {
        // Only the GCI error code and the success flag are kept. The other outcomes are ignored,
        // so a test sees them only as neither field being set.
        var gciError: GciLoginErrorCode? = null
        var succeeded = false
        override fun onLoginError() {}
        override fun onGciError(errorCode: GciLoginErrorCode) { gciError = errorCode }
        override fun onLoginSuccess(responseCode: Int) { succeeded = responseCode == 0 }
        override fun onUnauthorized() {}
        override fun onLoginNetworkError() {}
    }

    /**
     * Returns after the callback has run, because the schedulers are immediate; a success also
     * stores the tokens in prefs.
     */
    private fun signIn(email: String, password: String): LoginResult {
        val result = LoginResult()
        LoginUseCase(authRepository(), prefs, schedulers).authenticate(email, password, result)
        return result
    }

    @Test
    fun guestAuthenticationStoresAnonymousTokens() = runBlocking {
        // The cleared preferences file means there is no token yet; the guest login is then
        // expected to store one, and the server to count exactly one issued token.
        assertFalse(prefs.hasAuthToken())
        AuthLoginUseCase(authRepository(), prefs, schedulers).performLogin()
        assertTrue(prefs.hasAuthToken())
        assertEquals(1, backend.state().tokensIssued())
    }

    @Test
    fun signInStoresTokensAndAWrongPasswordIsRefusedWithItsCode() {
        // The wrong password comes first so the test can check that no token was stored before the
        // right one is tried.
        val wrong = signIn("shopper@example.com", "wrong")
        assertEquals(GciLoginErrorCode.INVALID_CREDENTIALS, wrong.gciError)
        assertFalse(prefs.hasAuthToken())

        val right = signIn("shopper@example.com", "Passw0rd!")
        assertTrue(right.succeeded)
        assertTrue(prefs.hasAuthToken())
    }

    @Test
    fun registrationRefusesAWeakPasswordAndATakenEmailThenNeedsActivation() {
        // Calls the API directly, without the use case, so refusals surface as exceptions that
        // errorCode turns into a code name.
        fun register(email: String, password: String, type: GciCustomerType, company: String?) =
            accountApi.registerGciCustomer(
                GciRegistrationRequestBody.create(email, password, type, company, true, null, null, null, null)
            ).toBlocking().single()

        // Three refusals in turn: a weak password, an address already activated, and a trade
        // account without a company name.
        assertEquals("PASSWORD_INVALID", errorCode { register("new@example.com", "weak", GciCustomerType.RETAIL, null) })
        assertEquals(CustomerError.ACTIVATED_CUSTOMER_ALREADY_EXISTS.name,
            errorCode { register("shopper@example.com", "Str0ngPassword", GciCustomerType.RETAIL, null) })
        assertEquals(RegistrationError.UNSUPPORTED_CUSTOMER_TYPE.name,
            errorCode { register("trade@example.com", "Str0ngPassword", GciCustomerType.TRADE, null) })

        // With a company given, the trade registration succeeds and the returned customer type is
        // the upper-case TRADE.
        assertEquals("Trade".uppercase(), register("trade@example.com", "Str0ngPassword", GciCustomerType.TRADE, "Builders Ltd").data.attributes.customerType)
        // Until the e-mailed link is used the account can't sign in.
        assertEquals(GciLoginErrorCode.CUSTOMER_ACCOUNT_UNACTIVATED, signIn("trade@example.com", "Str0ngPassword").gciError)
    }

    @Test
    fun registrationUseCaseRegistersATradeAccountAndRefusesATakenEmail() {
        val clock = object : Clock {
            override fun getTimeMillis() = System.currentTimeMillis()
            override fun getCalendar(): Calendar = Calendar.getInstance()
        }
        // The use case reports through the callback; network and generic errors fail the test
        // outright, so only the three expected outcomes may arrive.
        val useCase = GciRegistrationUseCaseImpl(customers, GciRegistrationMapper(), MarketingChannelMapper(clock), schedulers)
        var registered: GciRegistrationInfo? = null
        val emailErrors = mutableListOf<CustomerError>()
        val errors = mutableListOf<RegistrationError>()
        val callback = object : GciRegistration.GciRegistrationCallback {
            override fun onSuccess(registrationInfo: GciRegistrationInfo) { registered = registrationInfo }
            override fun onError(registrationErrorCode: RegistrationError) { errors += registrationErrorCode }
            override fun onEmailError(customerError: CustomerError) { emailErrors += customerError }
            override fun onNetworkError() = fail("network")
            override fun onError() = fail("error")
        }
        // A trade account without a company is refused with UNSUPPORTED_CUSTOMER_TYPE, as in the
        // direct API test.
        useCase.register("builder@example.com", "Str0ngPassword", GciCustomerType.TRADE, null, false, null, null, null, "", "", callback)
        assertEquals(listOf(RegistrationError.UNSUPPORTED_CUSTOMER_TYPE), errors)

        useCase.register("builder@example.com", "Str0ngPassword", GciCustomerType.TRADE, "Builders Ltd", false, null, null, null, "", "", callback)
        assertEquals("builder@example.com", registered?.email)

        // A taken address arrives on onEmailError, as a CustomerError.
        useCase.register("shopper@example.com", "Str0ngPassword", GciCustomerType.RETAIL, null, false, null, null, null, "", "", callback)
        assertEquals(listOf(CustomerError.ACTIVATED_CUSTOMER_ALREADY_EXISTS), emailErrors)
    }

    @Test
    fun activationNeedsTheLinkSecretThenTheAccountSignsIn() {
        // The server registers the address unactivated and hands back the secret that the e-mailed
        // link would carry.
        val secret = backend.state().register("joiner@example.com", "Str0ngPassword", "RETAIL", null)
        val errors = mutableListOf<ActivateAccountErrorCode>()
        var activated: AccountActivationResult? = null
        val callback = object : CustomerActivationUseCase.CustomerActivationCallback {
            override fun onActivationError(errorCode: ActivateAccountErrorCode) { errors += errorCode }
            override fun onActivationSuccess(result: AccountActivationResult) { activated = result }
            override fun onNetworkError() = fail("network")
            override fun onError() = fail("error")
        }
        val useCase = ActivateAccountUseCase(customers, schedulers)

        // A wrong secret is expected to be reported as VERIFICATION_LINK_EXPIRED.
        useCase.activateAccount("joiner@example.com", "Str0ngPassword", "act-wrong", callback)
        assertEquals(listOf(ActivateAccountErrorCode.VERIFICATION_LINK_EXPIRED), errors)

        useCase.activateAccount("joiner@example.com", "Str0ngPassword", secret, callback)
        // The activation result's profile id must be the server's id for that customer, and
        // signing in must work afterwards.
        assertEquals(backend.state().customerId("joiner@example.com"), activated!!.originProfileId)
        assertTrue(signIn("joiner@example.com", "Str0ngPassword").succeeded)
    }

    @Test
    fun forgottenPasswordByCodeRefusesAWrongCodeAndAWeakPassword() {
        val email = "shopper@example.com"
        // validatePasscode and sendResetPassword get no address, so the address is stored in
        // prefs, which each interactor is given, before the flow starts.
        prefs.setResetPasswordEmail(email)
        val info = CustomerMobileInfo(email, "07700900123", true)
        // One list collects the events from all three callbacks, so the final assertion checks
        // their order across the whole flow.
        val events = mutableListOf<Any>()
        val callback = object : SendPasscodeUseCase.SendPasscodeCallback, ValidatePasscodeUseCase.ValidatePasscodeCallback,
            SendResetPasswordUseCase.SendResetPasswordCallback {
            override fun onPasscodeSent(passwordChannel: ResetPasswordChannel, customerInfo: CustomerMobileInfo) { events += "sent" }
            override fun onValidatePasscodeError(validatePasscodeErrorCodes: ValidatePasscodeErrorCode) { events += validatePasscodeErrorCodes }
            override fun onPasscodeValidated(passwordChannel: ResetPasswordChannel) { events += "validated" }
            override fun onResetPasswordSent(passwordChannel: ResetPasswordChannel) { events += "reset" }
            override fun onResetPasswordError(resetPasswordErrorCodes: ResetPasswordErrorCode) { events += resetPasswordErrorCodes }
            override fun onNetworkError() { events += "network" }
            override fun onError() { events += "error" }
        }

        PasscodeRequestInteractor(customers, schedulers, prefs).sendPasscode(ResetPasswordChannel.SMS, info, callback)
        // The server records the channel and the code it sent, which lets the test read the real
        // passcode.
        assertEquals("sms", backend.state().lastPasscodeChannel(email))
        val code = backend.state().lastPasscode(email)
        // Picks a six-digit code that is sure to differ from the real one, whichever it is.
        val wrongCode = if (code == "000000") "111111" else "000000"

        val validation = PasscodeValidationInteractor(customers, schedulers, prefs)
        validation.validatePasscode(wrongCode, ResetPasswordChannel.SMS, callback)
        // The wrong code goes first, expecting ONE_TIME_PASSCODE_VALIDATION_FAILED, then the real
        // one.
        validation.validatePasscode(code, ResetPasswordChannel.SMS, callback)

        val reset = ResetPasswordInteractor(customers, schedulers, prefs)
        reset.sendResetPassword("short", ResetPasswordChannel.SMS, callback)
        // A short password is refused with NEW_PASSWORD_INVALID before the valid one goes through;
        // the last check signs in with the valid one.
        reset.sendResetPassword("NewPassw0rd", ResetPasswordChannel.SMS, callback)

        assertEquals(listOf("sent", ValidatePasscodeErrorCode.ONE_TIME_PASSCODE_VALIDATION_FAILED, "validated",
            ResetPasswordErrorCode.NEW_PASSWORD_INVALID, "reset"), events)
        assertTrue(signIn(email, "NewPassw0rd").succeeded)
    }

    @Test
    fun changePasswordChecksTheOldOneAndTheRule() {
        assertTrue(signIn("shopper@example.com", "Passw0rd!").succeeded)
        val events = mutableListOf<Any>()
        val listener = object : PasswordUpdateUseCase.PasswordUpdateListener {
            override fun onPasswordUpdated() { events += "updated" }
            override fun onPasswordUpdateError(errorCode: UpdatePasswordErrorCode) { events += errorCode }
            override fun onNetworkError() { events += "network" }
            override fun onError() { events += "error" }
        }
        val useCase = ChangePasswordUseCase(customers, schedulers)
        // The sign-in above stored a token, which the interceptor sends with each update. The
        // three calls try a wrong old password, then a weak new one, then a valid change.
        useCase.updatePassword(null, "nope", "Another1pass", listener)
        useCase.updatePassword(null, "Passw0rd!", "weak", listener)
        useCase.updatePassword(null, "Passw0rd!", "Another1pass", listener)

        assertEquals(listOf(UpdatePasswordErrorCode.OLD_PASSWORD_INCORRECT, UpdatePasswordErrorCode.NEW_PASSWORD_INVALID, "updated"), events)
        // Cleared so the next sign-in goes out without the old bearer header.
        prefs.clearAuthTokens()
        assertTrue(signIn("shopper@example.com", "Another1pass").succeeded)
    }

    /**
     * Runs call and returns the error code of the RetrofitException it throws: the name found by
     * ErrorResponseParser, or else the code read straight from the response body. If call does not
     * throw, the test fails.
     */
    private fun errorCode(call: () -> Unit): String? {
        try {
            call()
        } catch (e: RetrofitException) {
            return ErrorResponseParser.getAtgErrorCode(e, AnyCode::class.java)?.name ?: rawCode(e)
        }
        fail("expected a refusal")
        return null
    }

    /**
     * An enum with no constants, passed as the code type to ErrorResponseParser.
     */
    private enum class AnyCode

    /**
     * Reads the code field of the first entry in the body's errors array; for example, a body
     * whose errors array holds one entry with code PASSWORD_INVALID gives PASSWORD_INVALID.
     */
    private fun rawCode(e: RetrofitException): String =
        com.google.gson.JsonParser.parseString(e.response!!.errorBody()!!.string()).asJsonObject
            .getAsJsonArray("errors")[0].asJsonObject["code"].asString
}
