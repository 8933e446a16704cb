package com.velnerix.bbm.app.reports

import logging.Logger2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import timber.log.Timber

/**
 * Log reporting: the app's log lines from info up go to the crash reporter's log; errors with a
 * throwable are reported as exceptions; debug lines stay on the device.
 */
class CrashlyticsLogTreeTest {

    private val lines = mutableListOf<String>()
    private val exceptions = mutableListOf<Throwable>()
    private val reporter = object : CrashReporter {
        override fun isEnabled() = true
        override fun enable() {}
        override fun reportException(e: Throwable) { exceptions.add(e) }
        override fun log(message: String) { lines.add(message) }
    }

    @After
    fun uproot() = Timber.uprootAll()

    @Test
    fun errorsWithACauseAreReportedAndDebugLinesAreNot() {
        Timber.plant(CrashlyticsLogTree(reporter))
        val failure = IllegalStateException("config unreadable")

        Logger2.d("cache hit")
        Logger2.warn("slow response")
        Logger2.error(failure, "Error fetching config file.")

        assertEquals(2, lines.size)
        assertEquals(listOf<Throwable>(failure), exceptions)
    }
}
