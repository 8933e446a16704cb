/*
 * Drives GlobalBannerUseCase against a local BackendServer, so the banner text travels from the
 * server through the Retrofit API and GlobalBannerMapper into the fetchBanner callback, which
 * appends each announced message to shown. Both schedulers are immediate, so each fetch finishes
 * before the next line runs and the assertions can read shown straight away. The clock is fixed,
 * so any time-based behaviour in the use case sees the same instant on every call.
 */
package com.velnerix.bbm.app.domain.usecase.globalbanner

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.dispatchers.SchedulerProvider
import banner.GlobalBannerContentRepositoryImpl
import banner.GlobalBannerMapper
import com.google.gson.Gson
import com.velnerix.bbm.app.base.ActivityLifecycleTracker
import com.velnerix.bbm.app.di.NetworkModule2
import com.velnerix.bbm.app.utils.Clock
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import rx.schedulers.Schedulers
import stubs.backend.BackendServer
import java.util.Calendar

/**
 * The global banner: its message comes from the backend's global-banner.json and reaches the
 * screen once; a hidden or unchanged banner is not announced again.
 */
@RunWith(AndroidJUnit4::class)
class GlobalBannerUseCaseTest {

    private lateinit var backend: BackendServer
    private val shown = mutableListOf<String>()
    private val clock = object : Clock {
        override fun getTimeMillis() = 1_700_000_000_000L
        override fun getCalendar(): Calendar = Calendar.getInstance().apply { timeInMillis = getTimeMillis() }
    }
    private lateinit var useCase: GlobalBannerUseCase

    @Before
    fun setUp() {
        backend = BackendServer().start(0).pointAppHere()
        val network = NetworkModule2()
        val immediate = object : SchedulerProvider {
            override fun io() = Schedulers.immediate()
            override fun mainThread() = Schedulers.immediate()
        }
        useCase = GlobalBannerUseCase(
            GlobalBannerContentRepositoryImpl(
                network.provideGlobalBannerApi(network.provideRetrofitBuilder(OkHttpClient(), Gson())), GlobalBannerMapper()),
            immediate, clock, ActivityLifecycleTracker(clock))
    }

    @After
    fun tearDown() = backend.stop()

    private fun fetch() = useCase.fetchBanner { shown.add(it) }

    @Test
    fun aPublishedBannerIsShownOnceUntilItChanges() {
        backend.state().setGlobalBanner("Free delivery this weekend", true)
        fetch()
        fetch()
        assertEquals(listOf("Free delivery this weekend"), shown)

        // Changing only the text is enough for the use case to announce again, and the earlier
        // entry stays first in shown.
        backend.state().setGlobalBanner("Stores close at 4pm today", true)
        fetch()
        assertEquals(listOf("Free delivery this weekend", "Stores close at 4pm today"), shown)
    }

    @Test
    fun aHiddenOrMissingBannerIsNotShown() {
        fetch()
        backend.state().setGlobalBanner("Internal note", false)
        // The first fetch runs with no banner set, and the second passes false as the visibility
        // flag, so neither reaches the callback and shown stays empty.
        fetch()
        assertEquals(emptyList<String>(), shown)
    }
}
