/*
 * Builds DataPreferencesViewModel on a reflective PreferencesManager whose analytics consent
 * starts as true and which logs each set and commit into calls. The same preferences object also
 * feeds ConsentUpdater and AppsFlyerManager. The test sends the stored value back, then a
 * different one, and checks that only the second leads to a write.
 */
package bbm.datapreferences

import analytics.tracking.ConsentUpdater
import analytics.tracking.EventListener
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.analytics.model.AnalyticsEvent
import app.storage.PreferencesManager
import bbm.datapreferences.presentation.DataPreferencesViewModel
import com.velnerix.bbm.app.analytics.appsflyer.AppsFlyerManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.lang.reflect.Proxy

/** Data-sharing consent: the switch shows the stored choice, and only a change is sent on. */
@RunWith(AndroidJUnit4::class)
class DataPreferencesViewModelTest {

    /**
     * Both the proxy's getter and setter use this field, so once a write happens, later reads
     * return the new value.
     */
    private var agreed = true
    private val calls = mutableListOf<String>()
    /**
     * Methods other than the three named return null.
     */
    private val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PreferencesManager::class.java)) { _, m, args ->
        when (m.name) {
            "isUserAgreedToShareAnalytics" -> agreed
            "setUserAgreedToShareAnalytics" -> { agreed = args[0] as Boolean; calls += "set($agreed)"; null }
            "commitChanges" -> { calls += "commit"; null }
            else -> null
        }
    } as PreferencesManager

    @Test
    fun onlyAChangedConsentIsStoredAndSent() {
        val viewModel = DataPreferencesViewModel(
            preferences,
            object : EventListener { override fun track(event: AnalyticsEvent) = Unit },
            ConsentUpdater(preferences, AppsFlyerManager(ApplicationProvider.getApplicationContext(), preferences)),
        )
        assertTrue(viewModel.uiState.value.isPerformanceDataOn)

        // true equals the stored value, so nothing is set or committed and calls stays empty.
        viewModel.updateUserAgreement(true)
        assertEquals(emptyList<String>(), calls)

        viewModel.updateUserAgreement(false)
        // The change is written first and then committed, exactly once each.
        assertEquals(listOf("set(false)", "commit"), calls)
    }
}
