/*
 * Hosts PersonalDetailsFragment and DataPreferencesFragment in a bare AppCompat activity that
 * takes the browse shell's place, with a customer signed in against a BackendServer, and checks
 * what they show and where they navigate. setUp must run in order: start the server, build the
 * components with the global CIAM flag on, authenticate, then store the returned tokens, so the
 * customer fetch is made as that user. HostActivity only records the destinations and titles the
 * fragments send it, and the tests compare those records. waitFor pumps the main looper between
 * polls and serves loading, opening and the later checks.
 */
package com.velnerix.bbm.app.di

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import bbm.browse.view.MainToolbarSet
import bbm.datapreferences.presentation.DataPreferencesFragment
import bbm.personaldetails.R
import bbm.personaldetails.presentation.PersonalDetailsFragment
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.usecase.account.AccountFetchUseCase
import com.velnerix.bbm.app.net.BackendUrl
import config.ConfigPersistentRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/**
 * The personal details page and the data-sharing consent page in the running app (their
 * DaggerAppComponent injectors and view models), hosted as the browse shell hosts them, with the
 * signed-in customer loaded from the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
class PersonalDetailsScreenTest {

    /** The browse shell's part: navigation and the toolbar title. */
    class HostActivity : AppCompatActivity(), FragmentNavigationHandler, MainToolbarSet.ToolbarCallback2 {
        val destinations = mutableListOf<Destination>()
        var shownTitle = ""

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate, because AppCompat applies it during that
            // call.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun navigate(vararg destinations: Destination) { this.destinations += destinations }
        override fun setTitle(title: String) { shownTitle = title }
    }

    private lateinit var backend: BackendServer
    private lateinit var component: DaggerAppComponent
    private var controller: ActivityController<HostActivity>? = null

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        component = TestComponents.create { context -> ConfigPersistentRepositoryImpl(context).setGlobalCiamEnabled(true) }
        // toBlocking().first() waits for the first authenticated user, so the tokens stored on the
        // next line exist before any test body runs.
        val user = component.authRepositoryProvider().get().authenticate("shopper@example.com", "Passw0rd!", null).toBlocking().first()
        component.preferencesManagerProvider().get().storeRegisteredTokens(user.accessToken, user.refreshToken, user.expiresIn)
    }

    @After
    fun tearDown() {
        // The null-safe calls cover a test that failed before open set the controller, and the
        // looper is idled afterwards so work posted during destroy runs before the server stops.
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    private fun waitFor(condition: () -> Boolean) {
        // Polls for up to 20 seconds; a timeout does not fail here, so the caller's next !! or
        // assertion is what reports it.
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The signed-in customer as the account hub loads it (FetchCustomerDataUseCase). */
    private fun signedInCustomer(): CustomerData {
        var loaded: CustomerData? = null
        // Only onCustomerLoaded sets the value, so on either error loaded stays null and the !!
        // below throws once waitFor gives up.
        component.fetchCustomerDataUseCaseProvider().get().fetchCustomer(object : AccountFetchUseCase.CustomerDataListener {
            override fun onCustomerLoaded(customerData: CustomerData) { loaded = customerData }
            override fun onNetworkError() = Unit
            override fun onError() = Unit
        })
        waitFor { loaded != null }
        return loaded!!
    }

    private fun <F : androidx.fragment.app.Fragment> open(fragment: F): Pair<HostActivity, F> {
        controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        val activity = controller!!.get()
        // commitNow attaches the fragment before returning, and waitFor then runs until the
        // fragment is resumed, so its view exists for the caller.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitFor { fragment.isResumed }
        return activity to fragment
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun clickAction(fragment: PersonalDetailsFragment, title: String) {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // Under Robolectric the list is not laid out on its own, so measuring it and laying it out
        // at 1000 by 4000 pixels binds its rows as children that can be searched; first throws if
        // no row's title matches.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.titleText)!!.text == title }
        row.performClick()
    }

    @Test
    fun theSignedInCustomersDetailsAndTheAccountActions() {
        val customer = signedInCustomer()
        val (activity, fragment) = open(PersonalDetailsFragment.newInstance(customer) as PersonalDetailsFragment)
        val view = fragment.requireView()

        // The hint text shows the signed-in email, and the company and mobile number groups are
        // hidden for this customer.
        assertEquals("shopper@example.com", view.text(R.id.hintText))
        assertEquals(View.GONE, view.findViewById<View>(R.id.personalDetailsCompanyGroup)!!.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.personalDetailsMobileNumberGroup)!!.visibility)

        view.findViewById<View>(R.id.actionButton)!!.performClick()
        clickAction(fragment, "Addresses")
        clickAction(fragment, "Data preferences")
        clickAction(fragment, "Delete account")
        val config = component.accountSettingsProvider().get()
        // The expected order follows the clicks above: the action button gives the shipping
        // destination with the customer, then Addresses, Data preferences and Delete account, the
        // last going to the web path from accountSettings' marketedTo.
        assertEquals(listOf(Destination.ShippingDestination.WithCustomerData(customer),
            Destination.MyAddresses(true), Destination.DataPreferences,
            Destination.ContentDestination.WithWebPath(config.marketedTo)), activity.destinations)
    }

    @Test
    fun dataSharingConsentIsStoredAndThePageCloses() {
        val prefs = component.preferencesManagerProvider().get()
        // The agreement is committed before the fragment opens, so the switch starts checked from
        // the stored value.
        prefs.setUserAgreedToShareAnalytics(true)
        prefs.commitChanges()
        val (activity, fragment) = open(DataPreferencesFragment())
        val switch = fragment.requireView().findViewById<SwitchCompat>(R.id.toggleSwitch)!!
        assertTrue(switch.isChecked)
        assertEquals("Data preferences", activity.shownTitle)

        switch.isChecked = false
        fragment.requireView().findViewById<View>(R.id.actionButton)!!.performClick()

        // Unchecking and pressing the action button must write false back and send exactly one
        // destination, Back.
        assertFalse(prefs.isUserAgreedToShareAnalytics())
        assertEquals(1, activity.destinations.size)
        assertTrue(activity.destinations.single() is Destination.Back)
    }
}
