/*
 * Exercises the saved-address presenter and the address use cases from the app component against a
 * local backend, with no activity involved. A recording Screen stands in for the list view, and an
 * anonymous navigation handler collects destinations. Each test first signs in, which stores
 * tokens in the preferences manager so that later repository calls run as that customer. It then
 * seeds addresses through the customer repository, calls presenter or use-case methods, and idles
 * the main looper until the screen has recorded enough calls. The assertions compare the whole
 * ordered list of call labels, so they check both the order and the number of callbacks.
 */
package com.velnerix.bbm.app.di

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import app.ui.contract.CustomerListView
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.usecase.address.AddressUpdateUseCase
import com.velnerix.bbm.app.domain.usecase.address.StoreAddressUseCase
import com.velnerix.bbm.app.net.BackendUrl
import config.ConfigPersistentRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * Saved addresses: bbm.myaddresses.presenter.MyAddressesPresenter with AddressTokenUseCase,
 * DeleteCustomerAddress and the V3 ShippingAddressRepository as DaggerAppComponent provides them,
 * against the backend replacement.
 */
@RunWith(AndroidJUnit4::class)
class MyAddressesTest {

    /** Records what the presenter asks of the address list screen. */
    private class Screen : CustomerListView {
        /**
         * Ordered labels of recorded callbacks. await counts its size, and the tests compare it as
         * one whole list.
         */
        val calls = mutableListOf<String>()
        /**
         * Last list passed to showCustomers; the tests read postcodes and names from it.
         */
        var shown: List<CustomerData> = emptyList()
        /**
         * Each override appends a fixed label. The assertions match these labels rather than the
         * method names, so any label change must be mirrored in the expected lists.
         */
        override fun hideLoading() { calls += "deleteNetworkError" }
        /**
         * Records nothing, so refresh toggles never count towards await's size.
         */
        override fun setRefreshing(isRefreshing: Boolean) {}
        override fun showLoading() { calls += "empty" }
        override fun showSearchHint(hint: String) { calls += "confirm $hint" }
        override fun showCustomers(customers: List<CustomerData>) { shown = customers; calls += "list ${customers.size}" }
        override fun showRetry() { calls += "deleteError" }
        override fun showError() { calls += "serverError" }
        override fun clearList() { calls += "networkError" }
        override fun showNoCustomers() { calls += "loading" }
        override fun showCustomer(customer: CustomerData) { calls += "selected ${customer.postCode}" }
    }

    private lateinit var backend: BackendServer
    private lateinit var component: DaggerAppComponent
    private val screen = Screen()
    private val destinations = mutableListOf<Destination>()

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        component = TestComponents.create { context ->
            ConfigPersistentRepositoryImpl(context).setGlobalCiamEnabled(true)
        }
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    private fun signIn(email: String, password: String): String {
        val user = component.authRepositoryProvider().get().authenticate(email, password, null).toBlocking().first()
        component.preferencesManagerProvider().get().storeRegisteredTokens(user.accessToken, user.refreshToken, user.expiresIn)
        return backend.state().customerId(email)
    }

    /**
     * Builds a fresh presenter on each call, bound to the shared screen. Navigation requests are
     * appended to destinations in the order they are given.
     */
    private fun presenter() = component.myAddressesPresenter(screen, object : FragmentNavigationHandler {
        override fun navigate(vararg destinations: Destination) { this@MyAddressesTest.destinations += destinations }
    })

    private fun address(postCode: String?) = CustomerData(givenName = "Ann", familyName = "Lee",
        houseNumber = "12", addressLine1 = "High Street", city = "Leeds", postCode = postCode)

    /**
     * Idles the main looper and sleeps 20 ms per round until the screen holds at least size calls
     * or ten seconds pass. On timeout it just returns, so a miss shows up as a failing
     * assertEquals on the calls.
     */
    private fun await(size: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (screen.calls.size < size && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun addressesAreListedAndOneIsDeleted() {
        val customerId = signIn("shopper@example.com", "Passw0rd!")
        val repository = component.customerRepositoryProvider().get()
        val first = repository.updateCustomer(customerId, address("LS1 4AP")).toBlocking().first()
        repository.updateCustomer(customerId, address("M1 2AB")).toBlocking().first()
        val presenter = presenter()
        presenter.setLoading(true)

        // Expected to record two calls: "loading" (the label showNoCustomers appends) and then
        // "list 2", with the addresses in the order they were saved.
        presenter.dismiss()
        await(2)
        assertEquals(listOf("loading", "list 2"), screen.calls)
        assertEquals(listOf("LS1 4AP", "M1 2AB"), screen.shown.map { it.postCode })
        // Checks the joined given and family name of the first address saved by the address
        // helper.
        assertEquals("Ann Lee", screen.shown[0].composedName)

        // Uses the id of the first saved address; !! requires the repository to have returned one.
        // The test expects a delete and a reload, which add a second "loading" and a "list 1",
        // giving four calls with only the other address left.
        presenter.showTitle(first.addressId!!)
        await(4)
        assertEquals(listOf("loading", "list 2", "loading", "list 1"), screen.calls)
        assertEquals(listOf("M1 2AB"), screen.shown.map { it.postCode })
    }

    @Test
    fun noAddressesShowTheEmptyStateAndAddOpensTheForm() {
        signIn("shopper@example.com", "Passw0rd!")
        val presenter = presenter()
        presenter.setLoading(true)

        presenter.dismiss()
        await(2)
        // await(2) lets the load's two calls arrive first. showEmpty adds no screen call and is
        // expected to navigate to AddShippingAddress.
        presenter.showEmpty()

        // "empty" is the label showLoading appends, and it follows "loading" when there are no
        // addresses.
        assertEquals(listOf("loading", "empty"), screen.calls)
        assertEquals(listOf<Destination>(Destination.ShippingDestination.AddShippingAddress), destinations)
    }

    @Test
    fun deletingAnUnknownAddressShowsTheDeleteError() {
        signIn("shopper@example.com", "Passw0rd!")

        // No saved address has this id. The only call expected is "deleteError", which showRetry
        // appends.
        presenter().showTitle("A999")
        await(1)

        assertEquals(listOf("deleteError"), screen.calls)
    }

    @Test
    fun anAddressWithoutPostcodeIsRefused() {
        val customerId = signIn("shopper@example.com", "Passw0rd!")

        // runCatching turns the failing blocking call into a value. The test only requires that
        // some error occurred and that nothing was stored for the customer.
        val error = runCatching {
            component.customerRepositoryProvider().get().updateCustomer(customerId, address(null)).toBlocking().first()
        }.exceptionOrNull()

        assertTrue(error != null)
        assertTrue(backend.state().shippingAddresses(customerId).isEmpty())
    }

    /** Records the address form's use-case outcomes. */
    private inner class Form : AddressUpdateUseCase.AddressUpdateListener, StoreAddressUseCase.StoreAddressListener {
        override fun onAddressUpdated(customerData: CustomerData) { screen.calls += "added ${customerData.addressId}" }
        override fun onStoreAddressSaved(customerData: CustomerData) { screen.calls += "saved ${customerData.addressLine1}" }
        override fun onNetworkError() { screen.calls += "formNetworkError" }
        override fun onError() { screen.calls += "formError" }
    }

    @Test
    fun anAddressIsAddedThenEdited() {
        val customerId = signIn("shopper@example.com", "Passw0rd!")

        component.addAddressUseCase().updateAddress(address("LS1 4AP"), Form())
        await(1)
        // The new address id is taken from the recorded label, and single() also asserts that
        // exactly one call was recorded.
        val id = screen.calls.single().removePrefix("added ")
        // Edits the address just added, by its id. Each await waits for one more call, so the
        // three outcomes are recorded strictly in turn.
        component.editAddressUseCase().saveStoreAddress(address("LS1 4AP").copy(addressLine1 = "Low Street"), id, Form())
        await(2)
        // An edit with an unknown id is expected to end in onError, not onNetworkError.
        component.editAddressUseCase().saveStoreAddress(address("LS1 4AP"), "A999", Form())
        await(3)

        assertEquals(listOf("added $id", "saved Low Street", "formError"), screen.calls)
        // Reads the raw address stored in the backend state, which confirms that the edit reached
        // the server and not only the callback.
        assertEquals("Low Street", backend.state().shippingAddresses(customerId)[id]!!
            .getAsJsonObject("rawAddress").get("addressLine1").asString)
    }
}
