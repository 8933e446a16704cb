/*
 * Drives ContactNumberPresenter with a recording view, a fixed-rule validator and an update use
 * case whose outcome each test can swap, then compares the ordered view calls. The dynamic proxy
 * turns every ProgressView call into a string. The validator rejects numbers under nine characters
 * before it checks digits. The outcome lambda decides whether an update succeeds or fails.
 */
package app.account.presenter

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.async.cancel.Callback2
import app.onboarding.view.ProgressView
import app.validation2.ContactNumberValidator
import app.validation2.ContactNumberValidator.ContactNumberError
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.usecase.account.CustomerUpdateUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import java.lang.reflect.Proxy

/** Adding a mobile number: each validation result and each update outcome reaches the sheet. */
@RunWith(AndroidJUnit4::class)
class ContactNumberPresenterTest {

    /**
     * Shared by both tests and filled in call order, so each assertion compares the whole sequence
     * rather than single calls.
     */
    private val calls = mutableListOf<String>()
    /**
     * Each call is recorded as its method name plus its arguments in parentheses, with a
     * CustomerData argument reduced to its mobile number; calls without arguments get no
     * parentheses.
     */
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProgressView::class.java)) { _, m, args ->
        calls += m.name + (args?.joinToString(",", "(", ")") { (it as? CustomerData)?.mobileNumber ?: it.toString() } ?: "")
        null
    } as ProgressView
    /**
     * Length is checked first, so "07700 900" (nine characters with a space) passes it and fails
     * on the digit rule, while "0770" stops at too short.
     */
    private val validator = ContactNumberValidator { number ->
        when {
            number.length < 9 -> ContactNumberError.CONTACT_NUMBER_TOO_SHORT
            !number.all(Char::isDigit) -> ContactNumberError.CONTACT_NUMBER_INVALID
            else -> null
        }
    }
    /**
     * Success by default: the listener gets back the same customer it was given. A test reassigns
     * this to reach the failure path, which affects only later updateCustomer calls.
     */
    private var outcome: (CustomerData, CustomerUpdateUseCase.CustomerUpdateListener) -> Unit = { c, l -> l.onCustomerUpdated(c) }
    private val update = object : CustomerUpdateUseCase {
        override fun updateCustomer(customerData: CustomerData, listener: CustomerUpdateUseCase.CustomerUpdateListener) =
            outcome(customerData, listener)
        override fun cancel() = Unit
    }
    /**
     * JUnit creates a new instance for each test method, so every test gets its own presenter,
     * calls list and default outcome.
     */
    private val presenter = ContactNumberPresenter(view, update, validator)

    @Test
    fun validationEnablesSaveOnlyForAValidNumber() {
        // Three inputs, one per validation result (too short, invalid, valid); the expected list
        // pairs each result's view call with a setEnabled call that is true only for the valid
        // number.
        presenter.onPasswordChanged("0770")
        presenter.onPasswordChanged("07700 900")
        presenter.onPasswordChanged("077009001")
        assertEquals(
            listOf("onDismiss", "setEnabled(false)", "onCancel", "setEnabled(false)", "onRetry", "setEnabled(true)"),
            calls,
        )
    }

    @Test
    fun savingReportsTheUpdatedCustomerOrTheFailure() {
        // The first save uses the default outcome, so the view shows the returned customer,
        // recorded here as its mobile number.
        presenter.onEmailChanged("077009001")
        // The failure case casts the listener to Callback2 and calls onError, so the test relies
        // on the presenter's listener implementing that interface.
        outcome = { _, l -> (l as Callback2).onError() }
        presenter.onEmailChanged("077009001")
        assertEquals(listOf("showCustomerDetails(077009001)", "onRefresh"), calls)
    }
}
