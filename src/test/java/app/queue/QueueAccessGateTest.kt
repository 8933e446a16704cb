/*
 * Moves a fake clock and checks that QueueAccessGate.isChecked is true after toggle and false once
 * the time runs out. Each call builds a new gate over the same UserPreferencesStore, so the state
 * must come from the store, not from the gate instance.
 */
package app.queue

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.storage.UserPreferencesStore
import com.velnerix.bbm.app.utils.Clock
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.util.Calendar
import java.util.concurrent.TimeUnit

/** A pass through the waiting room holds for 30 minutes, across gates (app restarts). */
@RunWith(AndroidJUnit4::class)
class QueueAccessGateTest {

    /**
     * A fixed start time that the test advances by hand; both clock methods read it.
     */
    private var now = 1_700_000_000_000L
    private val clock = object : Clock {
        override fun getTimeMillis() = now
        override fun getCalendar(): Calendar = Calendar.getInstance().apply { timeInMillis = now }
    }
    private val store = UserPreferencesStore(
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("queue_test", Context.MODE_PRIVATE), clock)

    @Test
    fun aPassHoldsForThirtyMinutes() {
        assertFalse(QueueAccessGate(store, clock).isChecked())

        QueueAccessGate(store, clock).toggle()
        // 29 minutes after toggle still passes; 2 more, 31 in all, fails, so the limit lies
        // between the two.
        now += TimeUnit.MINUTES.toMillis(29)
        assertTrue(QueueAccessGate(store, clock).isChecked())

        now += TimeUnit.MINUTES.toMillis(2)
        assertFalse(QueueAccessGate(store, clock).isChecked())
    }
}
