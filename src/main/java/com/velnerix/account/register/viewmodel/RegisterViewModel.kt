/*
 * Backs a registration form by keeping one RegisterState in a StateFlow that the UI reads,
 * replacing it with copy() on every input, connectivity change or API result. Email and password
 * edits store the raw value, then run validation that recomputes isFormValid from email format,
 * whether the password contains the email, and connectivity. Each edit also updates the
 * credentials pair, which a debounced flow re-checks after one second without changes.
 * onNextButtonClicked asks whether the email already exists and sets goNext, and
 * onRegisterButtonClicked submits the account and sets registerSuccess or registerError.
 */
package com.velnerix.account.register.viewmodel

import com.velnerix.lifecycle.ViewModel
import com.velnerix.lifecycle.launch
import com.mindera.lodge.Logger
import connectivity.ConnectivityObserver
import usecases.CheckExistence
import usecases.RegisterAccount
import exceptions.CheckExistenceError
import model.RegistrationOption
import network.ApiError
import validation.isValidEmail
import api.ApiResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.onEach

class RegisterViewModel(
    private val checkExistence: CheckExistence,

    private val getConnectivity: ConnectivityObserver,

    private val registerAccount: RegisterAccount
) : ViewModel() {

    /**
     * Starts from RegisterState() defaults; exposed read-only, but the object is a
     * MutableStateFlow so the cast below can write to it.
     */
    val state: StateFlow<RegisterState> = MutableStateFlow(RegisterState())

    /**
     * The cast succeeds only because state is created as a MutableStateFlow above.
     */
    private val mutableState: MutableStateFlow<RegisterState> = state as MutableStateFlow<RegisterState>

    /**
     * Reads the latest value on each access, so every copy() below builds on whatever was last
     * written, including writes made while a suspending call was running.
     */
    private val currentState: RegisterState
        get() = mutableState.value

    /**
     * Starts as two empty strings; drop(1) below skips this initial value so the debounced check
     * only runs after a real edit.
     */
    private var credentials: MutableStateFlow<Pair<String, String>> = MutableStateFlow(Pair("", ""))

    init {

        launch {
            // For each connectivity value, isFormValid needs a valid email format, a password
            // without the email, and connectivity; for example, false makes the form invalid
            // whatever was typed.
            getConnectivity.observe().collect {
                Logger.log(TAG, "HasConnectivity $it")
                val isPasswordValid = checkPasswordContainsEmail(
                    currentState.password,
                    currentState.email
                ) == null
                mutableState.value = currentState.copy(isFormValid = currentState.email.isValidEmail() && isPasswordValid && it, hasConnectivity = it)
            }
        }

        // Re-checks the password against the email once typing has settled
        launchFlow(
            credentials
                .asStateFlow()
                .drop(1)
                .debounce(1000L)
                .onEach { (email, password) ->
                    val errorMessage = checkPasswordContainsEmail(password, email)
                    // If "a", "ab" and "abc" arrive within a second, only the last pair is
                    // checked, 1000 ms after it; this replaces the strength message set by
                    // validatePassword with the contains-email result, which may be null.
                    mutableState.value = currentState.copy(
                        isFormValid = currentState.isEmailValid && errorMessage == null && currentState.hasConnectivity,
                        passwordErrorMessage = errorMessage
                    )
                }
        )
    }

    /**
     * Puts the contains-email message into errorMessage rather than passwordErrorMessage and
     * clears otherError; the credentials update keeps the current password half.
     */
    private fun validateEmail(email: String) {
        Logger.log(TAG, "emailChanged")
        val emailValid = email.isValidEmail()
        val passwordErrorMessage = checkPasswordContainsEmail(currentState.password, email)
        updateState(
            currentState.copy(
                email = email,
                isFormValid = emailValid && passwordErrorMessage == null && currentState.hasConnectivity,
                hasEmailError = !emailValid,
                errorMessage = passwordErrorMessage ?: "",
                isEmailValid = emailValid,
                otherError = false
            )
        )
        credentials.value = Pair(email, credentials.value.second)
    }

    /**
     * Only the contains-email check affects isFormValid; the strength message is shown but does
     * not block the form. It uses the stored isEmailValid flag, which only validateEmail sets.
     */
    private fun validatePassword(password: String, ) {

        Logger.log(TAG, "passwordChanged")
        val isPasswordContainsEmail = checkPasswordContainsEmail(password, currentState.email) != null
        val passwordErrorMessage = checkPasswordStrength(password)
        updateState(
            currentState.copy(
                isFormValid = currentState.isEmailValid && !isPasswordContainsEmail && currentState.hasConnectivity,
                password = password,
                passwordErrorMessage = passwordErrorMessage,
                isPasswordEmpty = password.isEmpty(),
                otherError = false
            )
        )

        // Keeps the email half so the debounced flow always sees both current values.
        credentials.value = Pair(credentials.value.first, password)
    }

    /**
     * StateFlow ignores a value equal to the current one, so an unchanged copy notifies no
     * collector.
     */
    private fun updateState(newState: RegisterState) {
        mutableState.value = newState
    }

    /**
     * Writes the raw email first, then validateEmail writes again, so collectors may briefly see
     * the new email with the old flags.
     */
    fun onEmailChanged(email: String) {
        Logger.log(TAG, "onEmailChanged($email)")
        currentState
            .copy(
                email = email
            ).let(::updateState)

        validateEmail(email)
    }

    fun onPasswordChanged(password: String) {
        Logger.log(TAG, "onPasswordChanged()")
        currentState
            .copy(
                password = password
            ).let(::updateState)

        validatePassword(password)
    }

    /**
     * Only hides the dialog; error flags stay as they are.
     */
    fun dismissDialogs() {
        currentState
            .copy(
                isDialogVisible = false
            ).let(::updateState)
    }

    fun onNextButtonClicked() {
        Logger.log(TAG, "onNextButtonClicked()")
        // Loading is set and emailExists and otherError are cleared before the call, so an earlier
        // result does not remain while waiting; the email is read after that write.
        launch {
            currentState
                .copy(
                    isCheckEmailLoading = true,
                    emailExists = false,
                    otherError = false
                ).let(::updateState)

            // The when yields the next state, which the trailing let passes to updateState: Exists
            // sets emailExists, Success sets goNext, and every other failure sets otherError.
            when (val result = checkExistence(currentState.email)) {
                is ApiResult.Failure -> {
                    when (val error = result.error) {
                        is CheckExistenceError.Exists -> {
                            currentState
                                .copy(
                                    isCheckEmailLoading = false,
                                    goNext = false,
                                    emailExists = true
                                )
                        }

                        is CheckExistenceError.Common -> {
                            // Both groups of API errors end loading with otherError true and
                            // goNext false.
                            when (error.apiError) {
                                is ApiError.UnauthorizedError,
                                is ApiError.NotFoundError,
                                is ApiError.UnknownError -> {
                                    // These errors clear the loading flag and report a general
                                    // error.
                                    currentState.copy(
                                        isCheckEmailLoading = false,
                                        goNext = false,
                                        otherError = true
                                    )
                                }

                                is ApiError.ServerError,
                                is ApiError.NetworkError,
                                is ApiError.TimeoutError -> {
                                    currentState.copy(
                                        isCheckEmailLoading = false,
                                        goNext = false,
                                        emailExists = false,
                                        otherError = true
                                    )
                                }
                            }
                        }

                        else -> {
                            // Any other CheckExistenceError also clears the loading flag and
                            // reports a general error.
                            currentState.copy(
                                isCheckEmailLoading = false,
                                goNext = false,
                                otherError = true
                            )
                        }
                    }
                }

                is ApiResult.Success -> {
                    currentState
                        .copy(
                            isCheckEmailLoading = false,
                            goNext = true,
                            emailExists = false
                        )
                }
            }.let(::updateState)
        }
    }

    fun onRegisterButtonClicked(
        receiveEmailMarketing: Boolean
    ) {
        Logger.log(TAG, "onRegisterButtonClicked()")

        // Set before launch so the loading flag shows at once rather than after the coroutine
        // starts.
        updateState(currentState.copy(isRegisterButtonLoading = true))

        launch {

            // The Join option becomes the boolean argument, and the club card number and password
            // come from the stored state.
            when (val result = registerAccount.register(
                null,
                currentState.email,
                currentState.clubCardNumber,
                currentState.option == RegistrationOption.Join,
                receiveEmailMarketing,
                currentState.password,
                null,
                null,
            )) {
                is ApiResult.Failure -> {
                    // Shows the error message from the failure and hides the dialog.
                    currentState.copy(
                        isRegisterButtonLoading = false,
                        registerError = true,
                        errorMessage = result.error.message,
                        isDialogVisible = false
                    )
                }

                is ApiResult.Success -> {
                    // hasCardError is only logged; it does not change the state.
                    Logger.log(TAG, "registerAccount success hasCardError(${result.data.hasCardError})")
                    // isChecked records the marketing choice that was sent.
                    currentState.copy(
                        isRegisterButtonLoading = false,
                        registerError = false,
                        isChecked = receiveEmailMarketing,
                        registerSuccess = true
                    )
                }
            }.let(::updateState)
        }
    }

    /**
     * The stored option is read when registering to decide the Join flag.
     */
    fun onCheckedChanged(option: RegistrationOption) {
        Logger.log(TAG, "onCheckedChanged($option)")
        updateState(
            currentState.copy(
                option = option,
            )
        )
    }

    fun onEmailFocusChanged(focused: Boolean) {
        Logger.log(TAG, "onEmailFocusChanged($focused)")
        // Losing focus revalidates the stored email; gaining focus only clears otherError.
        if (!focused) {
            validateEmail(currentState.email)
        } else {
            updateState(
                currentState.copy(
                    otherError = false
                )
            )
        }
    }

    fun onPasswordFocusChanged(focused: Boolean) {
        Logger.log(TAG, "onPasswordFocusChanged($focused)")
        // Same pattern as the email field, using the stored password.
        if (!focused) {
            validatePassword(currentState.password)
        } else {
            updateState(
                currentState.copy(
                    otherError = false
                )
            )
        }
    }

    /**
     * Clears goNext, which a successful existence check sets; no other field changes.
     */
    fun onRegister() {
        Logger.log(TAG, "onRegister")
        updateState(
            currentState.copy(
                goNext = false
            )
        )
    }

    /**
     * Stored unchanged and later passed to register as it is.
     */
    fun onClubCardNumberSet(clubCardNumber: String) {
        Logger.log(TAG, "onClubCardNumberSet($clubCardNumber)")
        updateState(
            currentState.copy(
                clubCardNumber = clubCardNumber
            )
        )
    }

    /**
     * Clears only registerSuccess; registerError and the other fields keep their values.
     */
    fun resetState() {
        updateState(
            currentState.copy(
                registerSuccess = false,
            )
        )
    }

    companion object {
        /**
         * Tag used for every log call in this class.
         */
        private const val TAG = "RegisterViewModel"
    }
}
