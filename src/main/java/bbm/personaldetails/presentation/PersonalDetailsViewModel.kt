/*
 * Holds the personal details screen state as a StateFlow mapped from CustomerData, sends the
 * delete-account action to a web content destination, and records a screen-view analytics event.
 * The fragment calls updateFromCustomerData, collects detailsState, and passes its own navigation
 * handler into onDeleteAccount.
 */
package bbm.personaldetails.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.tracking.EventListener
import app.analytics.events.AnalyticsEventSpecBuilder
import app.config2.AccountSettings
import app.di.factories4.PersonalDetailsMapper
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import com.velnerix.bbm.app.analytics.AnalyticsProvider
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.domain.model.user.PersonalDetails
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.velnerix.bbm.app.analytics.events.AnalyticsEventType

class PersonalDetailsViewModel(private val mapper: PersonalDetailsMapper,
        private val dispatchAnalyticsEvent: EventListener,
        private val appConfig: AccountSettings
) : ViewModel() {

    /**
     * Holds a default PersonalDetails until updateFromCustomerData is first called.
     */
    private val mutableDetailsState = MutableStateFlow(PersonalDetails())
    val detailsState = mutableDetailsState.asStateFlow()

    fun updateFromCustomerData(customerData: CustomerData) {
        // The previous state is ignored; each call replaces it wholesale with the mapper's result.
        mutableDetailsState.update {
            mapper.toPersonalDetails(customerData)
        }
    }

    fun onDeleteAccount(fragmentNavigationHandler: FragmentNavigationHandler) {
        fragmentNavigationHandler.navigate(
                Destination.ContentDestination.WithWebPath(appConfig.marketedTo))
    }

    fun trackScreenView() {
        // Launched in viewModelScope, so a pending track call is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            dispatchAnalyticsEvent.track(
                    AnalyticsEventSpecBuilder("D_DIY_My_Account_Personal_Details").apply {
                        addTrackers(AnalyticsProvider.TEALIUM)
                        setType(AnalyticsEventType.SCREEN_DISPLAYED)
                        addParamPairs(
                                "basicPageName" to "D_DIY_My_Account_Personal_Details",
                                "basicPageType" to "My Account"
                        )
                    }.build()
            )
        }
    }
}
