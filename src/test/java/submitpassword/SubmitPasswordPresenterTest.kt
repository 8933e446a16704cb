/*
 * Drives SubmitPasswordPresenter with recording fakes. A proxy view logs each call as text, and
 * the interactor only stores the link token and password it is given. Navigation is collected into
 * a list, every feature flag is off, and preferences answer null. Tests call the presenter's entry
 * points directly and compare the logged calls in order, so the sequence of view calls is part of
 * what is checked.
 */
package submitpassword

import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import app.storage.PreferencesManager
import bbm.forgottenpassword.R
import bbm.forgottenpassword.submitpassword.domain.SubmitPasswordError
import bbm.forgottenpassword.submitpassword.domain.SubmitPasswordPresenter as SubmitPasswordInteractor
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.domain.usecase.password.PasswordValidator2
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import submitpasswordcontract.SubmitPasswordViewContract
import java.lang.reflect.Proxy

/**
 * The e-mailed-link reset's new-password rules: the password is checked before it is sent, and
 * each answer of the reset request reaches the screen.
 */
class SubmitPasswordPresenterTest {

    private val viewCalls = mutableListOf<String>()
    private val submitted = mutableListOf<Pair<String, String>>()
    private val destinations = mutableListOf<Destination>()

    /**
     * Logs the method name, with the arguments in parentheses when the call has any, so a call
     * reads as showError(<resource id>).
     */
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SubmitPasswordViewContract::class.java)) { _, m, args ->
        viewCalls += m.name + (args?.joinToString(prefix = "(", postfix = ")") ?: "")
        null
    } as SubmitPasswordViewContract

    /**
     * Never calls back into the presenter, so after a valid submit the progress stays shown; the
     * reply callbacks are driven by hand in the third test.
     */
    private val interactor = object : SubmitPasswordInteractor {
        override fun submitPassword(deeplink: String, newPassword: String, view: SubmitPasswordInteractor.SubmitPasswordView) {
            submitted += deeplink to newPassword
        }
        override fun cancel() {}
    }

    private val flags = object : FeatureFlagRepository {
        // Both PasswordValidator2 and the presenter get this repository, so every flag reads as
        // off for the rules under test.
        override fun isEnabled(featureFlag: FeatureFlag) = false
        override fun resetFlags() {}
        override fun clearFlags() {}
    }

    private val presenter = SubmitPasswordPresenter(
        view, interactor, PasswordValidator2(flags),
        object : FragmentNavigationHandler {
            override fun navigate(vararg destinations: Destination) { this@SubmitPasswordPresenterTest.destinations += destinations }
        },
        flags,
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PreferencesManager::class.java)) { _, _, _ -> null } as PreferencesManager
    )

    @Test
    fun emptyPasswordIsRefusedWithoutARequest() {
        presenter.submitNewPassword("token-1", "")

        assertEquals(emptyList<Pair<String, String>>(), submitted)
        // Progress is shown and then hidden even though nothing is sent, so the empty-password
        // check runs after showProgress.
        assertEquals(listOf("showProgress", "hideProgress", "showError(${R.string.error_password_empty})"), viewCalls)
    }

    @Test
    fun validPasswordIsSentWithTheLinkToken() {
        presenter.submitNewPassword("token-1", "Secret123")

        assertEquals(listOf("token-1" to "Secret123"), submitted)
        assertEquals(listOf("showProgress"), viewCalls)
    }

    @Test
    fun answersOfTheResetRequestReachTheScreen() {
        presenter.showError(SubmitPasswordError.CUSTOMER_SECRET_LINK_EXPIRED)
        presenter.onNetworkError()
        presenter.showSuccess()

        assertEquals(
            listOf(
                "hideProgress", "showError(${R.string.error_reset_link_expired})",
                "hideProgress", "navigateBack",
                "hideProgress", "showSuccessMessage"
            ),
            viewCalls
        )
        // Across the three answers exactly one navigation happens, to BackToRoot.
        assertEquals(listOf<Destination>(Destination.BackToRoot), destinations)
    }
}
