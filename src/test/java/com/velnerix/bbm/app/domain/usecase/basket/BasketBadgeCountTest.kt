package com.velnerix.bbm.app.domain.usecase.basket

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.dispatchers.SchedulerProvider
import app.storage.UserPreferencesStore
import com.velnerix.bbm.app.domain.model.AuthResult
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.repository.AuthRepository
import com.velnerix.bbm.app.repository.channel.ChannelRepository
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.app.utils.Clock
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import rx.Observable
import rx.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.util.Calendar

/**
 * The basket badge's count (BasketCountUseCase, which the browse presenter asks on resume): a guest
 * is signed in anonymously first, the count goes to the callback, and only a switch back to
 * "fetch" asks again.
 */
@RunWith(AndroidJUnit4::class)
class BasketBadgeCountTest {

    private val prefs = UserPreferencesStore(
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("badge_test", Context.MODE_PRIVATE),
        object : Clock {
            override fun getTimeMillis() = 1_000L
            override fun getCalendar(): Calendar = Calendar.getInstance()
        })

    private var basketCount = 2
    private val countRequests = mutableListOf<Boolean>()
    private val signIns = mutableListOf<String>()

    private val channel = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChannelRepository::class.java)) { _, method, args ->
        require(method.name == "getBasketCount") { method.name }
        countRequests.add(args[0] as Boolean)
        Observable.just(basketCount)
    } as ChannelRepository

    private val auth = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthRepository::class.java)) { _, method, args ->
        require(method.name == "authenticate") { method.name }
        signIns.add(args[0] as String)
        Observable.just(AuthResult("guest-token", "guest-refresh", "bearer", 3600))
    } as AuthRepository

    private val schedulers = object : SchedulerProvider {
        override fun io() = Schedulers.immediate()
        override fun mainThread() = Schedulers.immediate()
    }

    private val flags = object : FeatureFlagRepository {
        override fun isEnabled(featureFlag: FeatureFlag) = featureFlag == FeatureFlag.LocalPricing
        override fun resetFlags() {}
        override fun clearFlags() {}
    }

    @Test
    fun guestIsSignedInAnonymouslyThenTheCountReachesTheBadge() {
        val counts = mutableListOf<Int>()
        val callback = object : BasketUpdateCallback.ItemQuantityCallback {
            override fun onQuantityChanged(quantity: Int) { counts.add(quantity) }
            override fun onNetworkError() {}
            override fun onError() {}
        }
        val useCase = BasketCountUseCase(auth, channel, schedulers, prefs, flags)

        useCase.onBasketUpdated(true, callback)
        assertEquals(listOf("ANON"), signIns)
        assertEquals("guest-token", prefs.getAuthToken())
        assertEquals(listOf(2), counts)
        // The local-pricing flag is passed on to the count request.
        assertEquals(listOf(true), countRequests)

        // Asking again while nothing changed does not fetch; after a "no fetch" it fetches again.
        basketCount = 5
        useCase.onEmpty()
        assertEquals(listOf(2), counts)
        useCase.onFailure()
        useCase.onEmpty()
        assertEquals(listOf(2, 5), counts)

        // Offline (false): no request at all.
        useCase.onBasketUpdated(false, callback)
        assertEquals(2, countRequests.size)
    }
}
