/*
 * Validates login email and password with injected validators and turns each result into a
 * SessionCallbacks call. The three lateinit fields are filled by field injection and must be set
 * before any method runs. Live validation, through watchers, focus loss and the outside-touch
 * listener, is wired only when configPersistentRepository reports password complexity enabled,
 * while areCredentialsValid, storeCredentials and requestToken validate regardless.
 */
package app.login

import config.ConfigPersistentRepository
import app.validation2.EmailValidator
import app.validation2.EmailValidator.EmailError
import app.validation2.PasswordValidator
import app.validation2.PasswordValidator.PasswordError
import javax.inject.Inject

open class LoginPresenter(private val view: SessionCallbacks) : CredentialChecker {

    @Inject
    lateinit var emailValidator: EmailValidator
    @Inject
    lateinit var passwordValidator: PasswordValidator

    @Inject
    lateinit var configPersistentRepository: ConfigPersistentRepository

    /**
     * Both checks run before the results are combined, so both fields get their error messages;
     * for an invalid email and an empty password, each error is shown and the result is false.
     */
    override fun areCredentialsValid(email: String?, password: String?): Boolean {
        val emailIsValid = validateEmail(email)
        val passwordIsValid = validatePasswordAgainstEmail(email, password)
        return emailIsValid && passwordIsValid
    }

    override fun storeCredentials(email: String, password: String) {
        validatePasswordAgainstEmail(email, password)
    }

    protected fun isPasswordComplexityEnabled(): Boolean {
        return configPersistentRepository.isPasswordComplexityEnabled()
    }

    open fun attachInputWatchers() {
        when {
            isPasswordComplexityEnabled() -> {
                view.onConnect()
                view.attachPasswordTextWatcher()
            }
        }
    }

    /**
     * A null email counts as valid without any view call. A valid email calls onFailure, which
     * BaseLoginFragment uses to clear the email error; any error, including one not matched below,
     * returns false.
     */
    protected open fun validateEmail(email: String?): Boolean {
        if (email == null) {
            return true
        }

        when (emailValidator.validateEmail(email)) {
            null -> {
                view.onFailure()
                return true
            }
            EmailError.EMAIL_EMPTY -> view.showEmailEmptyError()
            EmailError.EMAIL_INVALID -> view.showEmailInvalidError()
            else -> {}
        }
        return false
    }

    protected open fun validatePasswordAgainstEmail(email: String?,
                                                    password: String?): Boolean {
        if (email == null || password == null) {
            return true
        }
        // A null result means the password passed, and onSuccess clears its error.
        when (passwordValidator.validatePassword(email, password)) {
            null -> {
                view.onSuccess()
                return true
            }
            PasswordError.PASSWORD_EMPTY -> view.showPasswordEmptyError()
            PasswordError.PASSWORD_EQUALS_TO_EMAIL -> view.showPasswordEqualsEmailError()
            PasswordError.PASSWORD_INVALID -> view.onTimeout()
            PasswordError.PASSWORD_COMPLEXITY_UPDATED_INVALID -> view.onDisconnect()
            else -> {}
        }
        return false
    }

    override fun clearSession() {
        view.onRetry()
        if (isPasswordComplexityEnabled()) {
            view.setupTouchListener()
        }
    }

    /**
     * isLoggedIn carries the email field's focus flag, so on focus loss the email is checked once
     * and the live email watcher is attached via onConnect.
     */
    override fun setLoggedIn(isLoggedIn: Boolean, email: String) {
        when {
            isPasswordComplexityEnabled() -> {
                if (!isLoggedIn) {
                    validateEmail(email)
                    view.onConnect()
                }
            }
        }
    }

    override fun requestToken(email: String) {
        validateEmail(email)
    }

    override fun recordAttempt(isLoggedIn: Boolean,
                               email: String,
                               password: String) {
        when {
            isPasswordComplexityEnabled() -> {
                // Same pattern for the password: validate on focus loss, then attach the live
                // password watcher.
                if (!isLoggedIn) {
                    validatePasswordAgainstEmail(email, password)
                    view.attachPasswordTextWatcher()
                }
            }
        }
    }

    override fun resetCredentials() {
        view.clearInputFocus()
    }
}
