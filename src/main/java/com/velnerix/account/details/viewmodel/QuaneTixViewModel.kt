/*
 * Holds the consent-preferences screen state as a single StateFlow, filling it from a consent
 * stream and sending the user's edited choices through an update use case. Loading starts in init:
 * each stream success stores the latest Consent and merges it into state without overwriting
 * choices the user has already made. The setters toggle each channel and decide whether an alert
 * or a number input should show, based on the stored Consent. updatePreferences validates any
 * visible number inputs, then submits and shows a result alert for five seconds.
 */
package com.velnerix.account.details.viewmodel

import com.velnerix.account.details.viewmodel.QuaneTixViewModel.State.AlertInformation
import com.velnerix.account.details.viewmodel.QuaneTixViewModel.State.ConsentResult
import com.velnerix.account.details.viewmodel.QuaneTixViewModel.State.MobileError
import com.velnerix.account.details.viewmodel.QuaneTixViewModel.State.PhoneError
import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launchInScope
import com.mindera.lodge.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import lf.ApiError
import te.ApiResult
import xe.Consent
import ye.ConsentStream
import ye.UpdateConsentsUseCase

class QuaneTixViewModel(
    private val consentStream: ConsentStream,
    private val updateConsents: UpdateConsentsUseCase
) : ViewModel() {

    /**
     * Every change replaces the whole State through setState, always copying from the latest
     * value.
     */
    private val _state = MutableStateFlow(State())

    /**
     * Last Consent received from the stream. It is null until the first success, so
     * updatePreferences does nothing until then, and the setters treat it as having no stored
     * number or address.
     */
    private var consent: Consent? = null
    /**
     * Collection of the current consent stream. It is cancelled before each new load, so only one
     * collection feeds the state.
     */
    private var job: Job? = null

    private val currentState: State
        get() = _state.value

    val state: StateFlow<State> = _state

    init {
        loadConsents()
    }

    fun setEmailConsent(value: Boolean) {
        setState(
            currentState.copy(
                emailConsent = value,
                showEmailAlert = !value
            )
        )
    }

    /**
     * The input shows only when enabling and no non-blank number is stored. For example, a stored
     * number of "" or no loaded Consent gives true; a stored number gives false.
     */
    fun setPhoneConsent(value: Boolean) {
        val phoneNumber: String? = consent?.phoneNumber
        setState(
            currentState.copy(
                phoneConsent = value,
                showPhoneInput = value && (phoneNumber == null || phoneNumber.isBlank())
            )
        )
    }

    /**
     * Enabling post without a stored address shows the alert and then turns the toggle back off.
     */
    fun setPostConsent(value: Boolean) {
        val address = consent?.postAddress
        setState(
            currentState.copy(
                postConsent = value,
                showPostAlert = value && address == null
            )
        )
        // This reads the state just written, so it is true only when the alert was raised by this
        // call.
        if (currentState.showPostAlert) {
            launchInScope {
                delay(200)
                // This is checked again because a load or submit during the 200 ms may have
                // cleared the alert, and then the toggle is left on.
                if (currentState.showPostAlert) {
                    setState(currentState.copy(postConsent = false))
                }
            }
        }
    }

    fun setSmsConsent(value: Boolean) {
        val mobile: String? = consent?.mobile
        setState(
            currentState.copy(
                smsConsent = value,
                showMobileInput = value && (mobile == null || mobile.isBlank())
            )
        )
    }

    fun reloadConsents() {
        loadConsents()
    }

    fun updatePreferences() {
        // Without a loaded Consent there is nothing to base the update on, so the call is silently
        // ignored.
        val value = consent ?: return

        // Null channel choices fall back to false. Numbers fall back to the stored ones when
        // nothing was typed.
        val newConsent = value.copy(
            email = currentState.emailConsent ?: false,
            phone = currentState.phoneConsent ?: false,
            post = currentState.postConsent ?: false,
            sms = currentState.smsConsent ?: false,
            mobile = currentState.mobileNumber ?: value.mobile,
            phoneNumber = currentState.phoneNumber ?: value.phoneNumber
        ) ?: return

        // listOf runs both validators before any is checked, so both error fields are set in one
        // pass. A true result means an error, and any error stops the save.
        if (listOf(
                validatePhone(),
                validateMobile()
            ).any { valid ->
                valid
            }
        ) {
            return
        }

        // Alerts and old errors are cleared before the request starts.
        setState(
            currentState.copy(
                result = ConsentResult.Loading,
                showEmailAlert = false,
                showPostAlert = false,
                phoneError = PhoneError.None,
                mobileError = MobileError.None
            )
        )

        launchInScope {
            when (val result = updateConsents.execute(newConsent)) {
                is ApiResult.Success<Consent> -> {
                    Logger.i(TAG, "updatePreferences success")
                    setState(
                        currentState.copy(
                            result = ConsentResult.Success,
                            alertInformation = AlertInformation.Success,
                            showPhoneInput = false,
                            showMobileInput = false
                        )
                    )
                    // Hide the alert again after a short delay
                    delay(5000)
                    // currentState is read after the delay, so changes made during those five
                    // seconds are kept.
                    setState(
                        currentState.copy(
                            alertInformation = null
                        )
                    )
                }

                is ApiResult.Failure<ApiError> -> {
                    val error: ApiError = result.error
                    Logger.d(TAG, "updatePreferences error: $error")
                    setState(
                        currentState.copy(
                            result = ConsentResult.Success,
                            alertInformation = AlertInformation.Error
                        )
                    )
                    // Hide the alert again after a short delay
                    delay(5000)
                    setState(
                        currentState.copy(
                            alertInformation = null
                        )
                    )
                }
            }
        }
    }

    /**
     * Each edit clears the error, so it reappears only on the next save attempt.
     */
    fun setPhoneNumber(number: String) {
        setState(
            currentState.copy(
                phoneNumber = number,
                phoneError = PhoneError.None
            )
        )
    }

    fun setMobileNumber(number: String) {
        setState(
            currentState.copy(
                mobileNumber = number,
                mobileError = MobileError.None
            )
        )
    }

    private fun loadConsents() {
        // This restarts the stream and drops the earlier collection.
        job?.cancel()
        job = consentStream.invoke()
            .onStart {
                setState(
                    currentState.copy(
                        result = ConsentResult.Loading
                    )
                )
            }
            .onEach { result ->
                when (result) {
                    is ApiResult.Success -> {
                        val savedConsent = result.value
                        Logger.i(TAG, "observeConsents success: $savedConsent")
                        // The Consent is stored before the state update, so later setter checks
                        // see the new values.
                        consent = savedConsent
                        // The post alert stays on only if it was already showing and the new
                        // Consent still has no address.
                        setState(
                            mergeConsent(savedConsent).copy(
                                result = ConsentResult.Success,
                                showPostAlert = currentState.showPostAlert && savedConsent.postAddress == null
                            )
                        )
                    }

                    else -> {}
                }
            }
            .onEach { result ->
                when (result) {
                    is ApiResult.Failure -> {
                        val error: ApiError = result.error
                        Logger.d(TAG, "observeConsents error: $error")
                        setState(
                            currentState.copy(
                                result = ConsentResult.Error
                            )
                        )
                    }

                    else -> {}
                }
            }
            .collectInScope()
    }

    /**
     * Values the user already set win over saved ones. For example, current email null with saved
     * true gives true; current email false with saved true stays false.
     */
    private fun mergeConsent(savedConsent: Consent): State {
        val current = currentState
        return current.copy(
            emailConsent = current.emailConsent ?: savedConsent.email,
            phoneConsent = current.phoneConsent ?: savedConsent.phone,
            postConsent = current.postConsent ?: savedConsent.post,
            smsConsent = current.smsConsent ?: savedConsent.sms
        )
    }

    /**
     * This returns true when there is an error. A hidden input is never validated.
     */
    private fun validateMobile(): Boolean {
        if (!currentState.showMobileInput) {
            return false
        }

        val newError = mobileErrorFor(currentState.mobileNumber)
        setState(currentState.copy(mobileError = newError))

        return newError != MobileError.None
    }

    private fun validatePhone(): Boolean {
        if (!currentState.showPhoneInput) {
            return false
        }

        val newError = phoneErrorFor(currentState.phoneNumber)
        setState(currentState.copy(phoneError = newError))

        return newError != PhoneError.None
    }

    /**
     * Checks run in this order, so the first failure wins. "0712 345678" gives InvalidCharacters;
     * "0812345678" gives InvalidLength; "08123456789" gives InvalidPrefix; "07123456789" gives
     * None.
     */
    private fun mobileErrorFor(mobileNumber: String?): MobileError {
        return when {
            mobileNumber.isNullOrBlank() -> MobileError.Empty
            !isAllDigits(mobileNumber) -> MobileError.InvalidCharacters
            mobileNumber.length != 11 -> MobileError.InvalidLength
            !mobileNumber.startsWith("07") -> MobileError.InvalidPrefix
            else -> MobileError.None
        }
    }

    /**
     * Same order as the mobile checks but without the prefix rule, so "01234567890" gives None.
     */
    private fun phoneErrorFor(phoneNumber: String?): PhoneError {
        return when {
            phoneNumber.isNullOrBlank() -> PhoneError.Empty
            !isAllDigits(phoneNumber) -> PhoneError.InvalidCharacters
            phoneNumber.length != 11 -> PhoneError.InvalidLength
            else -> PhoneError.None
        }
    }

    /**
     * Char.isDigit accepts any Unicode decimal digit, not only 0 to 9. An empty string passes, but
     * callers reject blank values first.
     */
    private fun isAllDigits(value: String) = value.all { char ->
        char.isDigit()
    }

    private fun setState(newState: State) {
        _state.value = newState
    }

    /**
     * A null channel choice means neither the user nor a loaded Consent has set it yet. result
     * starts as Loading.
     */
    data class State(
        val result: ConsentResult = ConsentResult.Loading,
        val emailConsent: Boolean? = null,
        val phoneConsent: Boolean? = null,
        val postConsent: Boolean? = null,
        val smsConsent: Boolean? = null,
        val mobileNumber: String? = null,
        val phoneNumber: String? = null,
        val showEmailAlert: Boolean = false,
        val showPostAlert: Boolean = false,
        val alertInformation: AlertInformation? = null,
        val showPhoneInput: Boolean = false,
        val showMobileInput: Boolean = false,
        val phoneError: PhoneError = PhoneError.None,
        val mobileError: MobileError = MobileError.None
    ) {
        sealed interface ConsentResult {
            data object Loading : ConsentResult
            data object Success : ConsentResult
            data object Error : ConsentResult
        }

        sealed interface AlertInformation {
            data object Success : AlertInformation
            data object Error : AlertInformation
        }

        sealed interface PhoneError {
            data object None : PhoneError
            data object Empty : PhoneError
            data object InvalidLength : PhoneError
            data object InvalidCharacters : PhoneError
        }

        sealed interface MobileError {
            data object None : MobileError
            data object Empty : MobileError
            data object InvalidLength : MobileError
            data object InvalidCharacters : MobileError
            data object InvalidPrefix : MobileError
        }
    }

    companion object {

        private const val TAG = "QuaneTixViewModel"
    }
}
