/*
 * Holds whether the user agrees to share analytics data, exposes it as a read-only state flow, and
 * records a screen-view analytics event. updateUserAgreement compares the new value with the
 * stored preference rather than with the flow. Only when they differ does it send the value to the
 * consent updater and mirror it into the flow. trackScreenView launches in viewModelScope, so an
 * unfinished dispatch is cancelled when the view model is cleared.
 */
package bbm.datapreferences.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datapreferences.state.DataPreferencesState
import app.analytics.events.AnalyticsEventSpecBuilder
import com.velnerix.bbm.app.analytics.AnalyticsProvider
import analytics.tracking.ConsentUpdater
import analytics.tracking.EventListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.storage.PreferencesManager
import com.velnerix.bbm.app.analytics.events.AnalyticsEventType

class DataPreferencesViewModel(
    private val preferencesManager: PreferencesManager,
    private val dispatchAnalyticsEvent: EventListener,
    private val setUserAgreementToShareAnalytics: ConsentUpdater
) : ViewModel() {

    private val mutableState: MutableStateFlow<DataPreferencesState> =
        MutableStateFlow(DataPreferencesState())
    private val state = mutableState.asStateFlow()
    /**
     * Callers get a StateFlow view without update access, so only this class can change the state.
     */
    val uiState: StateFlow<DataPreferencesState> get() = state

    /**
     * State is read from preferencesManager once, at construction; afterwards it changes only
     * when updateUserAgreement sends a consent update.
     */
    init {
        mutableState.update {
            it.copy(isPerformanceDataOn = preferencesManager.isUserAgreedToShareAnalytics())
        }
    }

    /**
     * The fragment calls this from onResume, so one event is sent per resume, not once per screen.
     */
    fun trackScreenView() {
        viewModelScope.launch {
            dispatchAnalyticsEvent.track(
                AnalyticsEventSpecBuilder("D_DIY_My_Account_Manage_Data").apply {
                    addTrackers(AnalyticsProvider.TEALIUM)
                    setType(AnalyticsEventType.SCREEN_DISPLAYED)
                    addParamPairs(
                        "basicPageName" to "D_DIY_My_Account_Manage_Data",
                        "basicPageType" to "My Account"
                    )
                }.build()
            )
        }
    }

    fun updateUserAgreement(userConsent: Boolean) {
        // For example, if the stored preference is true and true is passed, the method returns
        // without a consent call or a state change.
        if (!hasPreferenceChanged(userConsent)) return
        setUserAgreementToShareAnalytics.updateConsent(userConsent)
        mutableState.update { it.copy(isPerformanceDataOn = userConsent) }
    }

    /**
     * Reads preferencesManager on each call instead of the cached state, so the check follows the
     * stored value.
     */
    private fun hasPreferenceChanged(userConsent: Boolean) =
        preferencesManager.isUserAgreedToShareAnalytics() != userConsent
}
