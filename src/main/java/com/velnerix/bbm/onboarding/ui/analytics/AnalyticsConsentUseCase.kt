/*
 * Returns the stored analytics-sharing consent, and on a change passes the new flag first to the
 * consent updater and then to the event dispatcher's tracking switch.
 */
package com.velnerix.bbm.onboarding.ui.analytics

import analytics.tracking.ConsentUpdater
import com.velnerix.bbm.app.analytics.AnalyticsEventDispatcher
import app.storage.PreferencesManager
import base.BaseUseCase

class AnalyticsConsentUseCase(
    private val setUserAgreementToShareAnalytics: ConsentUpdater,
    private val preferencesManager: PreferencesManager,
    private val analytics: AnalyticsEventDispatcher
) : BaseUseCase() {

    fun isAgreed(): Boolean = preferencesManager.isUserAgreedToShareAnalytics()

    /**
     * Both receivers get the same flag, in this order.
     */
    fun updateAgreement(isAgreed: Boolean) {
        setUserAgreementToShareAnalytics.updateConsent(isAgreed)
        analytics.setTrackingEnabled(isAgreed)
    }
}
