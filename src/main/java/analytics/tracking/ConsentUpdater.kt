/*
 * Applies the user's analytics-sharing choice to the stored preferences and to the injected
 * AppsFlyerManager, and commits the preference changes only after both have been updated.
 */
package analytics.tracking

import com.velnerix.bbm.app.analytics.appsflyer.AppsFlyerManager
import app.storage.PreferencesManager

class ConsentUpdater(
    private val preferencesManager: PreferencesManager,
    private val analytics: AppsFlyerManager
) {
    fun updateConsent(consent: Boolean) {
        preferencesManager.setUserAgreedToShareAnalytics(consent)
        analytics.updateConsent(consent)
        preferencesManager.commitChanges()
    }
}
