/*
 * Drives MyAddressesActivity in the Robolectric app against a local backend server. setUp starts
 * the server, builds the component with setGlobalCiamEnabled(true), signs in and stores the
 * returned tokens, then looks up the customer id. Each test saves any addresses through the
 * customer repository before opening the activity, so the first load already sees them. It then
 * polls the view tree with awaitUntil until the list or the empty view reaches the expected state.
 * Every opened controller is kept so that tearDown can destroy it before the server stops.
 */
package com.velnerix.bbm.app.di

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import bbm.myaddresses.view.MyAddressesActivity
import com.velnerix.bbm.R
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.StartRun
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.net.BackendUrl
import config.ConfigPersistentRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer

/**
 * The activity version of the saved addresses (MyAddressesActivity, joined in DaggerAppComponent):
 * the signed-in customer's addresses are listed, a confirmed delete reloads the list; with none
 * saved the empty message shows.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class MyAddressesActivityTest {

    private lateinit var backend: BackendServer
    private lateinit var component: DaggerAppComponent
    private lateinit var customerId: String
    /**
     * Controllers from open(); tearDown pauses, stops and destroys each one so that no activity
     * outlives its test.
     */
    private val opened = mutableListOf<ActivityController<MyAddressesActivity>>()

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
        opened.forEach { it.pause().stop().destroy() }
        backend.stop()
        // Cleared after the server stops so that a later test does not pick up this test's backend
        // URL property.
        System.clearProperty(BackendUrl.PROPERTY)
    }

    private fun open(): MyAddressesActivity {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val controller = StartRun.launch(MyAddressesActivity::class.java, MyAddressesActivity.createIntent(context))
        opened += controller
        return controller.get()
    }

    /**
     * Polls for up to ten seconds. Each round lets StartRun.settle run pending work, checks the
     * condition and sleeps 20 ms. On timeout it throws an AssertionError naming what was awaited,
     * so a hang fails the test instead of letting it pass.
     */
    private fun awaitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            StartRun.settle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun address(postCode: String) = CustomerData(givenName = "Ann", familyName = "Lee",
        houseNumber = "12", addressLine1 = "High Street", city = "Leeds", postCode = postCode)

    @Test
    fun addressesAreListedAndADeleteReloadsThem() {
        val repository = component.customerRepositoryProvider().get()
        // The first saved address is kept because it is handed to onDeleteClick later. The second
        // one only makes the initial count two.
        val first = repository.updateCustomer(customerId, address("LS1 4AP")).toBlocking().first()
        repository.updateCustomer(customerId, address("M1 2AB")).toBlocking().first()

        val activity = open()
        val list = activity.findViewById<RecyclerView>(R.id.myAddressesRecyclerView)!!
        // Keeps polling while the list is hidden, its adapter is absent or its count is not
        // exactly two.
        awaitUntil("two addresses") { list.visibility == View.VISIBLE && list.adapter?.itemCount == 2 }

        // onDeleteClick is expected to show an AlertDialog. The delete only runs once its positive
        // button is clicked, and the reload should then leave one row.
        activity.onDeleteClick(first)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitUntil("one address") { list.visibility == View.VISIBLE && list.adapter?.itemCount == 1 }
    }

    @Test
    fun noAddressesShowTheEmptyMessage() {
        val activity = open()
        val empty = activity.findViewById<View>(R.id.myAddressesEmptyView)!!
        // With no address saved, the load should end in the visible empty view. Its message is
        // then compared with the shipping_addresses_empty string.
        awaitUntil("the empty state") { empty.visibility == View.VISIBLE }

        assertEquals(activity.getString(R.string.shipping_addresses_empty),
            empty.findViewById<TextView>(R.id.statusErrorMessageTextView)!!.text.toString())
    }
}
