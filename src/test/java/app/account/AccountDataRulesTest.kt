/*
 * Checks three account rules with hand-built collaborators. ExternalUrlChecker decides whether a
 * link opens outside the app from the activation setting, the premium setting and a stored url
 * list. FetchCustomerDataUseCase turns a customer load into one of three listener calls, and
 * ErrorMapper turns address errors into generic or network states.
 */
package app.account

import addresses.ErrorMapper
import addresses.MyAddressesErrorState
import app.async.cancel.Callback2
import app.config2.AccountSettings
import app.dispatchers.SchedulerProvider
import app.urlfilter.ExternalUrlChecker
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.usecase.account.AccountFetchUseCase
import com.velnerix.bbm.app.domain.usecase.account.FetchCustomerDataUseCase
import com.velnerix.bbm.app.repository.CustomerDataSource
import config.ConfigPersistentRepository
import externalurl.ExternalUrlRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import androidx.test.ext.junit.runners.AndroidJUnit4
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response
import rx.Observable
import rx.schedulers.Schedulers
import com.velnerix.bbm.app.net.error.RetrofitException
import java.io.IOException
import java.lang.reflect.Proxy

/** The account page's link rule (external or in-app) and its customer load. */
@RunWith(AndroidJUnit4::class)
class AccountDataRulesTest {

    /**
     * Builds a dynamic proxy of interface T in which every method returns answer applied to the
     * method's name, ignoring arguments. This lets a test stub just the getters it needs, by name.
     */
    private inline fun <reified T> fake(noinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    /**
     * Each call builds a new checker. The defaults are not premium, activation check on, and no
     * stored urls.
     */
    private fun checker(premium: Boolean = false, skipActivation: Boolean = false, urls: List<String> = emptyList()) =
        ExternalUrlChecker(
            object : ExternalUrlRepository {
                override fun getExternalUrls() = urls
                override fun updateUrls(urls: List<String>) = Unit
                override fun clearUrls() = Unit
            },
            fake<ConfigPersistentRepository> { if (it == "shouldSkipActivationCheck") skipActivation else null },
            fake<AccountSettings> { if (it == "isPremium") premium else null },
        )

    @Test
    fun linksOpenExternallyByTheirRules() {
        // The rules asserted below: a null url stays inside, and an account-activation link opens
        // outside unless the activation check is skipped. A basket link opens outside only with
        // both mw and hash parameters. A stored url covers links under it (help covers
        // help/delivery) but not other paths.
        assertFalse(checker().shouldOpenExternally(null))
        assertTrue(checker().shouldOpenExternally("https://shop.example/customer/account-activation?t=1"))
        assertFalse(checker(skipActivation = true).shouldOpenExternally("https://shop.example/customer/account-activation"))
        assertTrue(checker().shouldOpenExternally("https://shop.example/basket?mw=1&hash=x"))
        assertFalse(checker().shouldOpenExternally("https://shop.example/basket?mw=1"))
        val listed = checker(urls = listOf("https://shop.example/help"))
        assertTrue(listed.shouldOpenExternally("https://shop.example/help/delivery"))
        assertFalse(listed.shouldOpenExternally("https://shop.example/offers"))
        // A premium config keeps a permitted (add-to-basket) link inside, whatever follows.
        val addToBasket = "https://shop.example/customer/account-activation/basket?p=1&source=a"
        assertTrue(checker().shouldOpenExternally(addToBasket))
        assertFalse(checker(premium = true).shouldOpenExternally(addToBasket))
    }

    @Test
    fun customerLoadReportsCustomerNetworkErrorOrError() {
        // Returns the outcome of one load: loaded with the email, network, or error.
        fun load(result: Observable<CustomerData>): String {
            var outcome = ""
            val useCase = FetchCustomerDataUseCase(
                object : CustomerDataSource {
                    override fun loadCustomerData() = result
                    override fun saveCustomerData(customer: CustomerData) = Observable.just(customer)
                },
                object : SchedulerProvider {
                    // Immediate schedulers run the load and the callback on the calling thread, so
                    // outcome is set before load returns.
                    override fun io() = Schedulers.immediate()
                    override fun mainThread() = Schedulers.immediate()
                },
            )
            useCase.fetchCustomer(object : AccountFetchUseCase.CustomerDataListener, Callback2 {
                override fun onCustomerLoaded(customerData: CustomerData) { outcome = "loaded ${customerData.email}" }
                override fun onNetworkError() { outcome = "network" }
                override fun onError() { outcome = "error" }
            })
            return outcome
        }
        assertEquals("loaded jo@example.com", load(Observable.just(CustomerData(email = "jo@example.com"))))
        // An IOException wrapped as a RetrofitException counts as a network error. Any other
        // exception, as in the next line, counts as a plain error.
        assertEquals("network", load(Observable.error(RetrofitException.fromThrowable(IOException("offline")))))
        assertEquals("error", load(Observable.error(IllegalStateException("bad answer"))))
    }

    @Test
    fun addressErrorsMapToServerOrNetwork() {
        // An HTTP 500 response maps to the generic state, while a bare IOException maps to the
        // network state.
        val serverError = HttpException(Response.error<Any>(500, "".toResponseBody()))
        assertEquals(MyAddressesErrorState.GenericErrorState, ErrorMapper.mapToErrorType(serverError))
        assertEquals(MyAddressesErrorState.NetworkErrorState, ErrorMapper.mapToErrorType(IOException("offline")))
    }
}
