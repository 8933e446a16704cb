/*
 * Keeps one StoreLocatorState in a StateFlow for the UI to observe, filled by three coroutines
 * started at construction. The first runs initialization, then either sets a fixed event from the
 * blocked check or keeps mapping the force-update and maintenance streams into the event field.
 * The second copies each deep link into the state, and the third copies each successful customer
 * result. The public methods only forward to use cases and leave the state unchanged.
 */
package com.velnerix.bq.presentation.viewmodel

import app.GetDeepLinksUseCase
import app.InitializationUseCase
import app.IsBlockedUseCase
import app.IsForceUpdateUseCase
import app.IsMaintenanceModeUseCase
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import com.velnerix.onboarding.usecase.GetOnboardingCompletedUseCase
import com.velnerix.onboarding.usecase.SetOnboardingCompletedUseCase
import connectivity.SetConnectivityUseCase
import customer.CustomerStreamUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import meganav.GetMegaNav
import result.ApiResult

class AppViewModel(
    initialization: InitializationUseCase,
    isBlocked: IsBlockedUseCase,
    isForceUpdateUseCase: IsForceUpdateUseCase,
    isMaintenanceMode: IsMaintenanceModeUseCase,
    private val deepLinks: GetDeepLinksUseCase,
    private val setConnectivity: SetConnectivityUseCase,
    private val getMegaNav: GetMegaNav,
    private val getOnboardingCompleted: GetOnboardingCompletedUseCase,
    private val setOnboardingCompleted: SetOnboardingCompletedUseCase,
    private val customerStream: CustomerStreamUseCase,
) : ViewModel() {

    /**
     * Mutable backing flow; pages exposes the same instance typed as a read-only StateFlow.
     */
    private val pagesFlow = MutableStateFlow(StoreLocatorState())

    val pages: StateFlow<StoreLocatorState> = pagesFlow

    /**
     * Each write replaces the whole state, so callers copy the current value to keep the fields
     * they do not set.
     */
    private var currentState: StoreLocatorState
        get() = pagesFlow.value
        set(value) {
            pagesFlow.value = value
        }

    init {
        // These calls run in sequence, so the onboarding and blocked checks are read only after
        // initialization() returns.
        launch {
            initialization()
            val onboardingCompleted = getOnboardingCompleted()
            val blocked = isBlocked()
            // A blocked app stops here; otherwise force update and maintenance decide the event
            if (blocked != null) {
                currentState = currentState.copy(
                    event = AppEvent.ConnectivityEvent(
                        message = blocked.message,
                        url = blocked.url
                    )
                )
            } else {
                // combine emits once both flows have emitted, then again whenever either one
                // emits, so the event is recomputed on each change; when both values are non-null,
                // force update wins and a BlockedEvent is produced.
                isForceUpdateUseCase().combine(
                    isMaintenanceMode()
                ) { forceUpdate, maintenance ->
                    when {
                        forceUpdate != null -> {
                            AppEvent.BlockedEvent(
                                code = forceUpdate.code,
                                title = forceUpdate.title,
                                message = forceUpdate.message,
                                url = forceUpdate.url
                            )
                        }

                        maintenance != null -> {
                            AppEvent.MaintenanceEvent(
                                title = maintenance.title,
                                message = maintenance.message,
                                imageUrl = maintenance.imageUrl,
                                url = maintenance.url,
                                endTime = maintenance.endTime,
                            )
                        }

                        else -> {
                            // Reached only when both values are null; the onboarding flag was read
                            // once above, so later completeOnboarding calls do not change it here.
                            AppEvent.ForceUpdateCheckedEvent(
                                showOnboarding = !onboardingCompleted
                            )
                        }
                    }
                }.collect { appEvent ->
                    currentState = currentState.copy(event = appEvent)
                }
            }
        }
        // A separate coroutine, so deep links are still collected while the block above waits in
        // its collect.
        launch {
            deepLinks().collect { deepLink ->
                currentState = currentState.copy(deepLink = deepLink)
            }
        }
        observeCustomer()
    }

    /**
     * Only forwards the flag; the state is not changed here.
     */
    fun updateConnectivity(hasConnectivity: Boolean) = launch {
        setConnectivity(hasConnectivity)
    }

    fun loadMegaNav() = launch {
        getMegaNav()
    }

    fun completeOnboarding() = launch {
        setOnboardingCompleted()
    }

    /**
     * Results other than Success leave the previous customer in place; the empty collect() only
     * drives onEach.
     */
    private fun observeCustomer() = launch {
        customerStream()
            .onEach { result ->
                when (result) {
                    is ApiResult.Success -> {
                        currentState = currentState.copy(
                            customer = result.value
                        )
                    }

                    else -> {}
                }
            }.collect()
    }

}
