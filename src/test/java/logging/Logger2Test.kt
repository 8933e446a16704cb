package logging

import android.util.Log
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import timber.log.Timber

/**
 * Checks that Logger2 forwards to Timber. A tree planted in each test records priority, message
 * and throwable, and uprootAll after each test removes it so trees do not pile up across tests.
 * Logger2.e must log at ERROR with the same throwable and a message beginning with the given text,
 * and instance.warn must log at WARN with its %s arguments filled in.
 */
class Logger2Test {

    private class Entry(val priority: Int, val message: String, val throwable: Throwable?)

    private val entries = mutableListOf<Entry>()

    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            entries += Entry(priority, message, t)
        }
    }

    @After
    fun uproot() = Timber.uprootAll()

    @Test
    fun errorWithThrowableReachesThePlantedTree() {
        Timber.plant(tree)
        val failure = IllegalStateException("boom")

        Logger2.e(failure, "Failed to get basket")

        assertEquals(1, entries.size)
        assertEquals(Log.ERROR, entries[0].priority)
        assertSame(failure, entries[0].throwable)
        assertEquals(true, entries[0].message.startsWith("Failed to get basket"))
    }

    @Test
    fun argumentsAreFormattedIntoTheMessage() {
        Timber.plant(tree)

        Logger2.instance.warn("BridgeMessage of type [%s] not handled yet", "alert")

        assertEquals(Log.WARN, entries.single().priority)
        assertEquals("BridgeMessage of type [alert] not handled yet", entries.single().message)
    }
}
