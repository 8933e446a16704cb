package com.velnerix.bbm.app.di

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import bbm.browse.view.MainToolbarSet
import bbm.myaddresses.view.MyAddressesFragment
import com.velnerix.bbm.R
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.StartRun
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.net.BackendUrl
import config.ConfigPersistentRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer

/**
 * The saved addresses (MyAddressesFragment, joined in the running app) as the browse shell hosts
 * it: the signed-in customer's addresses listed, add and edit asking for the address form, a
 * confirmed delete reloading the list; none saved shows the empty state.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class MyAddressesScreenTest {

    /** The browse shell's part: navigation and the toolbar. */
    class HostActivity : AppCompatActivity(), FragmentNavigationHandler, MainToolbarSet.ToolbarCallback2 {
        val destinations = mutableListOf<Destination>()

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun navigate(vararg destinations: Destination) { this.destinations += destinations }
    }

    private lateinit var backend: BackendServer
    private lateinit var component: DaggerAppComponent
    private lateinit var customerId: String
    private var controller: ActivityController<HostActivity>? = null

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        component = TestComponents.create { context -> ConfigPersistentRepositoryImpl(context).setGlobalCiamEnabled(true) }
        val user = component.authRepositoryProvider().get().authenticate("shopper@example.com", "Passw0rd!", null).toBlocking().first()
        component.preferencesManagerProvider().get().storeRegisteredTokens(user.accessToken, user.refreshToken, user.expiresIn)
        customerId = backend.state().customerId("shopper@example.com")
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    private fun awaitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            StartRun.settle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun open(): HostActivity {
        controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        controller!!.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, MyAddressesFragment.newInstance()).commitNow()
        return controller!!.get()
    }

    private fun rows(list: RecyclerView): List<View> {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun address(postCode: String) = CustomerData(givenName = "Ann", familyName = "Lee",
        houseNumber = "12", addressLine1 = "High Street", city = "Leeds", postCode = postCode)

    @Test
    fun addressesListedAddedEditedAndDeleted() {
        val repository = component.customerRepositoryProvider().get()
        repository.updateCustomer(customerId, address("LS1 4AP")).toBlocking().first()
        repository.updateCustomer(customerId, address("M1 2AB")).toBlocking().first()
        val activity = open()
        val list = activity.findViewById<RecyclerView>(R.id.myAddressesRecyclerView)!!
        awaitUntil("two addresses") { list.visibility == View.VISIBLE && list.adapter?.itemCount == 2 }

        activity.findViewById<View>(R.id.addButtonBinding)!!.performClick()
        val first = rows(list)[0]
        first.findViewById<View>(R.id.myAddressesEdit)!!.performClick()
        assertEquals(Destination.ShippingDestination.AddShippingAddress, activity.destinations[0])
        val edited = (activity.destinations[1] as Destination.ShippingDestination.WithEditShippingAddressCustomerData).customerData
        assertTrue(edited.addressId in backend.state().shippingAddresses(customerId).keys)

        first.findViewById<View>(R.id.myAddressesDelete)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        awaitUntil("one address") { list.adapter?.itemCount == 1 && backend.state().shippingAddresses(customerId).size == 1 }
    }

    @Test
    fun noAddressesShowTheEmptyState() {
        val activity = open()
        awaitUntil("the empty state") { activity.findViewById<View>(R.id.myAddressesEmptyView)!!.visibility == View.VISIBLE }
    }
}
