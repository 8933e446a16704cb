/*
 * Checks that StoreSource.sync sends the favourite store saved on the device to the signed-in
 * customer's basket on the backend. StoreSource is built by hand from the component's basket and
 * channel repositories and its preferences manager. It is given a scheduler provider whose io and
 * main threads are both Schedulers.immediate. This means sync completes on the test thread and the
 * backend can be checked straight afterwards without waiting. Sign-in tokens and the favourite
 * store are written through the preferences manager before sync runs.
 */
package com.velnerix.bbm.app.di

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.domain.startup.StoreSource
import com.velnerix.bbm.app.l.SessionStore
import com.velnerix.bbm.app.net.BackendUrl
import config.ConfigPersistentRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import rx.schedulers.Schedulers
import stubs.backend.BackendServer

/**
 * The sign-in's local store sync (`StoreSource`, LoginModule's `AnalyticsTracker`): the store saved
 * on the device is sent for the signed-in customer's basket.
 */
@RunWith(AndroidJUnit4::class)
class LocalStoreSyncTest {

    private lateinit var backend: BackendServer
    private lateinit var component: DaggerAppComponent

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        component = TestComponents.create { context -> ConfigPersistentRepositoryImpl(context).setGlobalCiamEnabled(true) }
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(BackendUrl.PROPERTY)
    }

    private fun storeSource(): StoreSource {
        // Both schedulers run work immediately on the calling thread. Without this, the assertion
        // would run before the request had been sent.
        val sameThread = object : SchedulerProvider {
            override fun io() = Schedulers.immediate()
            override fun mainThread() = Schedulers.immediate()
        }
        return StoreSource(component.basketRepositoryProvider().get(), component.channelRepositoryProvider().get(),
            sameThread, component.preferencesManagerProvider().get() as SessionStore)
    }

    @Test
    fun theSavedStoreIsSentForTheBasket() {
        val user = component.authRepositoryProvider().get().authenticate("shopper@example.com", "Passw0rd!", null).toBlocking().first()
        component.preferencesManagerProvider().get().storeRegisteredTokens(user.accessToken, user.refreshToken, user.expiresIn)
        // Saves store 1002, named Riverside, as the device's favourite store.
        component.preferencesManagerProvider().get().setFavouriteStore("1002", "Riverside")

        storeSource().sync()

        // Looks up the basket by the backend's own customer ID for the signed-in e-mail and
        // expects the saved store ID on it.
        assertEquals("1002", backend.state().basket(backend.state().customerId("shopper@example.com")).storeId)
    }
}
