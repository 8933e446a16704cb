/*
 * Checks AppModule4's bindings, from components built by TestComponents.create() or directly on
 * App, against a new BackendServer in each test. The account repository is chosen by the stored
 * global CIAM flag at the moment get() is called. The customer test first signs in and stores
 * registered tokens, then saves the customer and reads it back through a second component. The
 * store and fulfilment tests read what their repositories return.
 */
package com.velnerix.bbm.app.di

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.base.injection.InjectingApplication
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.net.BackendUrl
import com.velnerix.bbm.app.repository.AccountCustomerRepository
import com.velnerix.bbm.app.repository.GciCustomerRepository
import com.velnerix.bbm.place.model.Location
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

/**
 * AppModule4's bindings as DaggerAppComponent joins them, against the backend replacement: the
 * account repository (without CIAM the customer's data is kept on the ATG (V2) customer service),
 * the store locator, the basket fulfilment preferences.
 */
@RunWith(AndroidJUnit4::class)
class AppModule4BindingsTest {

    /**
     * Attaches the test context at construction, so DaggerAppComponent can be built on this
     * application.
     */
    private class App(base: Context) : InjectingApplication() {
        init {
            attachBaseContext(base)
        }
    }

    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    @Test
    fun withoutCiamTheCustomerIsSavedAndReadOnTheAtgService() {
        val component = TestComponents.create()
        val user = component.authRepositoryProvider().get().authenticate("shopper@example.com", "Passw0rd!", null).toBlocking().first()
        component.preferencesManagerProvider().get().storeRegisteredTokens(user.accessToken, user.refreshToken, user.expiresIn)

        val accounts = component.accountRepositoryProvider().get()
        // Without setGlobalCiamEnabled(true), the binding gives an AccountCustomerRepository.
        assertTrue(accounts is AccountCustomerRepository)
        accounts.saveCustomerData(CustomerData(givenName = "Ann", familyName = "Lee")).toBlocking().first()

        // A new start has an empty cache: the customer is read back from the service.
        val restarted = DaggerAppComponent.builder()
            .create(App(ApplicationProvider.getApplicationContext())) as DaggerAppComponent
        val read = restarted.accountRepositoryProvider().get().loadCustomerData().toBlocking().first()
        assertEquals("Ann" to "Lee", read.givenName to read.familyName)
    }

    @Test
    fun withCiamTheAccountRepositoryIsTheGciOne() {
        val component = TestComponents.create()
        component.configPersistentRepositoryProvider().get().setGlobalCiamEnabled(true)

        // The flag is set on the same component before get(), so the repository is chosen per
        // get() rather than when the component is built.
        assertTrue(component.accountRepositoryProvider().get() is GciCustomerRepository)
    }

    @Test
    fun theStoreLocatorListsTheStoresAroundAPlaceNearestFirst() {
        // The result is cast to List<*> and each item to Store, so any other element type fails
        // the cast.
        val stores = TestComponents.create().storeLocatorRepositoryProvider().get()
            .findStores(Location(51.4510, -2.5980), emptyList<String>(), emptySet<Any>(), false)
            .toBlocking().first() as List<*>

        // The stores are expected in order of distance from the given coordinates, nearest first.
        assertEquals(listOf("Riverside", "City Centre", "North Park"), stores.map { (it as Store).name })
    }

    @Test
    fun unsetFulfilmentPreferencesReadAsAbsent() {
        val component = TestComponents.create()
        val preferences = component.fulfilmentPreferencesStoreProvider().get()
        // Nothing has been saved yet, so the store name reads as null rather than as an empty
        // string.
        assertNull(preferences.getFulfilmentPreferences().preferredStoreName)

        preferences.saveFulfilmentPreferences("1234", "Riverside")
        preferences.setFulfilmentType("BS1 5DB")

        val read = component.fulfilmentPreferencesStoreProvider().get().getFulfilmentPreferences()
        // The string passed to setFulfilmentType is expected to come back as deliveryPostcode.
        assertEquals("Riverside" to "BS1 5DB", read.preferredStoreName to read.deliveryPostcode)
    }
}
