package com.velnerix.bbm.onboarding.ui.analytics

import androidx.lifecycle.ViewModel

/**
 * Holds the analytics consent of the onboarding consent steps (BaseConsentFragment).
 */
class AnalyticsConsentViewModel(
    private val analyticsConsentUseCase: AnalyticsConsentUseCase
) : ViewModel() {

    fun isAgreed(): Boolean = analyticsConsentUseCase.isAgreed()

    fun updateAgreement(isAgreed: Boolean) = analyticsConsentUseCase.updateAgreement(isAgreed)
}
