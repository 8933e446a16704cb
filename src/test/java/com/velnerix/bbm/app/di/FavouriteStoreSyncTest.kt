/*
 * Drives the synchronisation task from the Dagger test component against a local backend server
 * and checks the store id that the server records on the signed-in shopper's basket. Each test
 * starts the server on a free port and builds a component with global CIAM switched on through its
 * config repository. signIn authenticates, stores the registered tokens and remembers the
 * server-side customer id, which the assertions use to look up the basket. sync blocks on the
 * task's first emission.
 */
package com.velnerix.bbm.app.di

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velnerix.bbm.app.net.BackendUrl
import config.ConfigPersistentRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

/**
 * The favourite store synchronised after sign-in (AppModule2.provideSynchronisationUseCase:
 * SyncFavouriteStoreUseCaseImpl on the channel basket, the CIAM customer and the ATG basket store
 * update of the backend replacement).
 */
@RunWith(AndroidJUnit4::class)
class FavouriteStoreSyncTest {

    private lateinit var backend: BackendServer
    private lateinit var component: DaggerAppComponent
    private var subject: String? = null

    @Before
    fun setUp() {
        // Port 0 lets the server pick a free port; tearDown clears BackendUrl.PROPERTY so the next
        // test points at its own server.
        backend = BackendServer().start(0).pointAppHere()
        component = TestComponents.create { context -> ConfigPersistentRepositoryImpl(context).setGlobalCiamEnabled(true) }
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    private fun signIn() {
        val user = component.authRepositoryProvider().get().authenticate("shopper@example.com", "Passw0rd!", null).toBlocking().first()
        component.preferencesManagerProvider().get().storeRegisteredTokens(user.accessToken, user.refreshToken, user.expiresIn)
        // Read after authentication, once the customer record exists; it stays null in the
        // signed-out test, which never calls signIn.
        subject = backend.state().customerId("shopper@example.com")
    }

    private fun sync() = component.synchronisationTaskProvider().get().execute().toBlocking().first()

    @Test
    fun theDevicesStoreBecomesTheBasketsStore() {
        signIn()
        component.preferencesManagerProvider().get().setFavouriteStore("1002", "Riverside")

        assertEquals(Unit, sync())

        assertEquals("1002", backend.state().basket(subject).storeId)
    }

    @Test
    fun withoutAStoreOnDeviceOrAccountNothingChanges() {
        signIn()

        sync()

        // With no store on the device or the account, the basket's store id is still null after
        // the sync.
        assertNull(backend.state().basket(subject).storeId)
    }

    @Test
    fun signedOutNothingIsAsked() {
        component.preferencesManagerProvider().get().setFavouriteStore("1002", "Riverside")

        assertEquals(Unit, sync())

        // Signed out, the sync still completes with Unit and leaves the device's favourite store
        // as it was.
        assertEquals("1002", component.preferencesManagerProvider().get().getFavouriteStoreId())
    }
}
