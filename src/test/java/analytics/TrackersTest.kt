/*
 * Checks two analytics trackers against a real preferences store whose consent flag gates sending.
 * The UrbanAirshipTracker test counts the events TrackedEvent records before and after consent,
 * and checks which properties survive. The TealiumTracker test dispatches one screen event and
 * reads the payload keys built from the session, the customer and the event parameters.
 */
package analytics

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.config2.AppConfig2
import app.storage.PreferencesManager
import app.storage.UserPreferencesStore
import com.google.android.gms.iid.InstanceID
import com.tealium.core.Tealium
import com.tealium.core.TealiumConfig
import com.velnerix.bbm.app.analytics.AnalyticsHolder
import com.velnerix.bbm.app.analytics.events.AnalyticsEventData
import com.velnerix.bbm.app.analytics.events.AnalyticsEventType
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.repository.CustomerLocalSource
import com.velnerix.bbm.app.tracking.SessionIdFactory
import com.velnerix.bbm.app.utils.Clock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import rx.Observable
import tracking.TrackedEvent
import java.util.Calendar

@RunWith(AndroidJUnit4::class)
class TrackersTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Backed by a named shared preferences file and a clock whose time in millis is always 0.
     */
    private val preferences: PreferencesManager = UserPreferencesStore(
        context.getSharedPreferences("trackers_test", Context.MODE_PRIVATE),
        object : Clock {
            override fun getTimeMillis() = 0L
            override fun getCalendar(): Calendar = Calendar.getInstance()
        })

    @Test
    fun airshipSendsOnlyWithConsentAndDropsNullsAndUnsupportedValues() {
        val tracker = UrbanAirshipTracker(preferences)
        // Mixes a string, an int, a null and a list, so the sent properties show which values the
        // tracker keeps.
        val event = AnalyticsEventData("add_to_basket", 2.5, mapOf("sku" to "123", "qty" to 2, "gone" to null, "list" to listOf(1)))

        preferences.setUserAgreedToShareAnalytics(false)
        // TrackedEvent.sentEvents() is shared, so the test compares counts before and after
        // instead of expecting an empty list.
        val before = TrackedEvent.sentEvents().size
        tracker.track(event, AnalyticsEventType.USER_ACTION)
        assertEquals(before, TrackedEvent.sentEvents().size)

        preferences.setUserAgreedToShareAnalytics(true)
        tracker.track(event, AnalyticsEventType.USER_ACTION)
        val sent = TrackedEvent.sentEvents().last()
        assertEquals("add_to_basket", sent.eventName)
        assertEquals(2.5, sent.eventValue)
        // Only the string and the int survive: the null entry and the list value are dropped.
        assertEquals(mapOf("sku" to "123", "qty" to 2), sent.properties)
    }

    @Test
    fun tealiumScreenEventCarriesSessionCustomerAndEventParams() {
        val customers = object : CustomerLocalSource {
            override fun observeCustomer(): Observable<CustomerData> = Observable.empty()
            // Country is null, so the payload must leave out userCountry; the id c1 becomes
            // userId.
            override fun getCustomer() = CustomerData(id = "c1", city = "Leeds", country = null, postCode = "LS1")
            override fun saveCustomer(customerData: CustomerData?) = Unit
        }
        val tealium = Tealium.create("test", TealiumConfig(context as Application, "account", "profile", "dev"))
        val tracker = TealiumTracker(AnalyticsHolder(), customers, InstanceID.getInstance(context),
            SessionIdFactory.getInstance().get(), preferences, AppConfig2(), tealium)
        preferences.setUserAgreedToShareAnalytics(true)

        // A screen event gives tealium_event_type view and the event name as tealium_event. The
        // null parameter is left out, while the string one passes through unchanged.
        tracker.track(AnalyticsEventData("home", null, mapOf("basicLoggedIn" to "Maybe", "empty" to null)), AnalyticsEventType.SCREEN_DISPLAYED)

        // single() fails unless exactly one dispatch was made.
        val payload = tealium.dispatches.single().payload()
        assertEquals("view", payload["tealium_event_type"])
        assertEquals("home", payload["tealium_event"])
        assertEquals(InstanceID.getInstance(context).id, payload["trackingId"])
        assertEquals("c1", payload["userId"])
        assertEquals("Maybe", payload["basicLoggedIn"])
        assertFalse(payload.containsKey("userCountry"))
        assertFalse(payload.containsKey("empty"))
    }
}
