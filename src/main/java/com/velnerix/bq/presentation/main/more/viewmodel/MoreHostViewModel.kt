/*
 * Holds the state for a "More" screen and forwards its deep-link actions to SetDeepLinkUseCase.
 * Two config flags are turned into non-null booleans, and the customer value is updated only from
 * successful results. The first session emission starts deep-link collection once, guarded by
 * deepLinksCollecting. Each later session emission only updates whether the session is
 * authenticated.
 */
package com.velnerix.bq.presentation.main.more.viewmodel

import com.velnerix.coroutines.flow.doOnEach
import com.velnerix.domain.Customer
import com.velnerix.domain.DeepLink
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import eh.SessionState
import fh.SessionStream
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import sd.BasketRefresh
import sd.ClearDeepLinkAction
import sd.ResetDeepLinkAction
import se.ConfigProvider
import td.GetDeepLinksUseCase
import td.SetDeepLinkUseCase
import te.ApiResult
import ye.CustomerStreamUseCase

class MoreHostViewModel(
    getConfig: ConfigProvider,
    getDeepLinks: GetDeepLinksUseCase,
    session: SessionStream,
    private val setDeepLink: SetDeepLinkUseCase,
    private val customerStream: CustomerStreamUseCase
) : ViewModel() {

    private companion object

    data class State(
        val showChangePasswordSuccessAlert: Boolean = false,
    )

    /**
     * Kept private so only this class writes state, while callers read it through uiState.
     */
    private val uiMutableState = MutableStateFlow(State())
    val uiState: StateFlow<State> = uiMutableState

    val developmentEnabled = MutableStateFlow(false)
    val styleguideEnabled = MutableStateFlow(true)

    val deepLinkState = MutableStateFlow<DeepLink?>(null)
    val pendingDeepLink = MutableStateFlow<Boolean?>(null)
    val customerState = MutableStateFlow<Customer?>(null)

    /**
     * Set on the first session emission so getDeepLinks is collected only once, however many
     * session values arrive.
     */
    private var deepLinksCollecting = false

    init {
        // A null config value becomes false, so a missing flag keeps the development screen off.
        collectInScope(
            DefaultFalseFlow(getConfig.get("ft_development_screen_enabled", Boolean::class))
        ) {
            developmentEnabled.value = it
        }
        // A null config value becomes true, so the styleguide stays on unless config returns
        // false.
        collectInScope(
            DefaultTrueFlow(getConfig.get("ft_development_styleguide_enabled", Boolean::class))
        ) {
            styleguideEnabled.value = it
        }

        // The first session emission starts the collection of the deep links
        collectInScope(
            AuthenticatedFlow(
                session()
                    .doOnEach {
                        // The flag is set before collection starts, so later session emissions
                        // skip this block.
                        if (!deepLinksCollecting) {
                            deepLinksCollecting = true
                            collectInScope(getDeepLinks()) { deepLink ->
                                deepLinkState.value = deepLink
                            }
                        }
                    }
            )
        ) {
            // True only when the session status is Authenticated; a null session or any other
            // status gives false.
            pendingDeepLink.value = it
        }
        observeCustomer()
    }

    private fun observeCustomer() = launch {
        customerStream()
            .onEach {
                // Failed results are ignored, so customerState keeps its last successful value.
                if (it is ApiResult.Success) {
                    customerState.value = it.data
                }
            }
            .collect()
    }

    fun refreshDeepLinks() = launch {
        setDeepLink.set(null)
    }

    fun showPasswordChangeAlert() = launch {
        // copy keeps any other fields. The alert shows for 5000 ms and is then cleared. If a
        // second call comes within that time, the first call's reset clears the alert early.
        uiMutableState.value = uiMutableState.value.copy(showChangePasswordSuccessAlert = true)
        delay(5000)
        uiMutableState.value = uiMutableState.value.copy(showChangePasswordSuccessAlert = false)
    }


    fun dispatchInitialAction() = launch {
        setDeepLink.set(ClearDeepLinkAction())
    }

    fun dispatchSecondAction() = launch {
        setDeepLink.set(BasketRefresh())
    }

    fun dispatchThirdAction() = launch {
        setDeepLink.set(ResetDeepLinkAction())
    }

    fun openDeepLink(deepLink: DeepLink) = launch {
        setDeepLink.set(deepLink)
    }

    /**
     * Maps null upstream values to false and passes the others through unchanged.
     */
    private class DefaultFalseFlow(private val flow: Flow<Boolean?>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect { collector.emit(it ?: false) }
        }
    }

    /**
     * The same as DefaultFalseFlow, but null becomes true.
     */
    private class DefaultTrueFlow(private val flow: Flow<Boolean?>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect { collector.emit(it ?: true) }
        }
    }

    /**
     * Emits one Boolean for each session value, so a change in status is seen as it happens.
     */
    private class AuthenticatedFlow(private val flow: Flow<SessionState?>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect { collector.emit(it?.status == SessionState.Status.Authenticated) }
        }
    }
}
