/*
 * Builds PersonalDetailsViewModel with a PersonalDetailsMapper composed of PhoneNumberMapper,
 * MobileNumberMapper and NullIfBlankValidator. These are fed by reflective AccountSettings and
 * FeatureFlagRepository objects set up from three inputs: whether the account is migrated, the
 * tenant id and one toggle. The tests check which fields detailsState exposes after
 * updateFromCustomerData, and where onDeleteAccount navigates.
 */
package bbm.personaldetails

import analytics.tracking.EventListener
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.config2.AccountSettings
import app.di.factories4.MobileNumberMapper
import app.di.factories4.NullIfBlankValidator
import app.di.factories4.PersonalDetailsMapper
import app.di.factories4.PhoneNumberMapper
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import app.webview.content.WebContentPath
import bbm.personaldetails.presentation.PersonalDetailsViewModel
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.model.user.MobileNumber
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import java.lang.reflect.Proxy

/** What the personal details screen shows of a customer, by account kind and store. */
@RunWith(AndroidJUnit4::class)
class PersonalDetailsRulesTest {

    /**
     * Both a phone and a mobile number are set, so each case shows which one is kept. The company
     * name is whitespace only and comes out as null.
     */
    private val customer = CustomerData(
        composedName = "Jo Bloggs", email = "jo@example.com", fullHomeAddress = "1 High St, AB1 2CD",
        phoneNumber = "0123 456", mobileCountryDialCode = "+44", mobileNumber = "7700 900", companyName = "  ",
    )

    /**
     * The defaults are tenant "BQUK" with the toggle off. The proxy answers isMigrated,
     * getTenantId and getMarketedTo, and returns null for anything else.
     */
    private fun viewModel(migrated: Boolean, store: String = "BQUK", toggle: Boolean = false): PersonalDetailsViewModel {
        val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountSettings::class.java)) { _, m, _ ->
            when (m.name) {
                "isMigrated" -> migrated
                "getTenantId" -> store
                "getMarketedTo" -> WebContentPath("/delete-account")
                else -> null
            }
        } as AccountSettings
        // isEnabled returns the toggle for any flag it is asked about.
        val flags = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeatureFlagRepository::class.java)) { _, m, _ ->
            if (m.name == "isEnabled") toggle else null
        } as FeatureFlagRepository
        val mapper = PersonalDetailsMapper(PhoneNumberMapper(config), MobileNumberMapper(config, flags), NullIfBlankValidator())
        return PersonalDetailsViewModel(mapper, object : EventListener {
            override fun track(event: app.analytics.model.AnalyticsEvent) = Unit
        }, config)
    }

    @Test
    fun detailsFollowTheAccountKind() {
        // A non-migrated account keeps the phone number and drops the mobile number. The blank
        // company name becomes null.
        val classic = viewModel(migrated = false).apply { updateFromCustomerData(customer) }.detailsState.value
        assertEquals("Jo Bloggs", classic.composedName)
        assertEquals("0123 456", classic.phoneNumber)
        assertNull(classic.mobileNumber)
        assertNull(classic.companyName)

        // A migrated account drops the phone number and keeps the mobile number together with its
        // dial code.
        val migrated = viewModel(migrated = true).apply { updateFromCustomerData(customer) }.detailsState.value
        assertNull(migrated.phoneNumber)
        assertEquals(MobileNumber("+44", "7700 900"), migrated.mobileNumber)

        // With the marketing toggle in a supported store the dial code is dropped.
        val toggled = viewModel(migrated = true, toggle = true).apply { updateFromCustomerData(customer) }.detailsState.value
        assertEquals(MobileNumber(number = "7700 900"), toggled.mobileNumber)
        // Tenant "XX", not migrated and toggle on: there is still no mobile number.
        val otherStore = viewModel(migrated = false, store = "XX", toggle = true).apply { updateFromCustomerData(customer) }
        assertNull(otherStore.detailsState.value.mobileNumber)
    }

    @Test
    fun deleteAccountOpensTheConfiguredPage() {
        val shown = mutableListOf<Destination>()
        // onDeleteAccount makes one navigate call with a single web-path destination built from
        // getMarketedTo.
        viewModel(migrated = false).onDeleteAccount(object : FragmentNavigationHandler {
            override fun navigate(vararg destinations: Destination) { shown += destinations }
        })
        assertEquals(listOf(Destination.ContentDestination.WithWebPath(WebContentPath("/delete-account"))), shown)
    }
}
