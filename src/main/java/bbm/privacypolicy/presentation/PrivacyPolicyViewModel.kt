/*
 * Loads the privacy policy once, at creation, and exposes the result as a read-only state flow;
 * any exception from the load marks the state as failed.
 */
package bbm.privacypolicy.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.privacy.PrivacyPolicyState
import privacypolicydomain.GetPrivacyPolicy

class PrivacyPolicyViewModel(private val getPrivacyPolicy: GetPrivacyPolicy) : ViewModel() {

    private val _uiState = MutableStateFlow(PrivacyPolicyState())
    val uiState = _uiState.asStateFlow()

    private val exceptionHandler = CoroutineExceptionHandler { _, _ ->
        _uiState.update { it.withError() }
    }

    init {
        // The handler catches a failure in getPrivacyPolicy, so the app does not crash and the
        // state is updated instead.
        viewModelScope.launch(exceptionHandler) {
            val privacyPolicy = getPrivacyPolicy()
            _uiState.update { it.withPrivacyPolicy(privacyPolicy) }
        }
    }
}
