/*
 * Validates a password for emptiness and for equality with the email, then checks it against a
 * pattern chosen by the password complexity feature flag, which is read on each call.
 */
package app.validation2

import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import java.util.Locale

class PasswordValidator2(private val featureFlagsRepository: FeatureFlagRepository) : PasswordValidator {

    private fun isComplexityUpdateEnabled() =
        featureFlagsRepository.isEnabled(FeatureFlag.PasswordComplexityUpdateFlag)

    override fun validatePassword(email: String?, password: String?): PasswordValidator.PasswordError? =
        when {
            password.isNullOrEmpty() -> PasswordValidator.PasswordError.PASSWORD_EMPTY
            // The comparison ignores case using the root locale, so a password that differs from
            // the email only in letter case is rejected, and a null email never matches.
            password.lowercase(Locale.ROOT) == email?.lowercase(Locale.ROOT) -> PasswordValidator.PasswordError.PASSWORD_EQUALS_TO_EMAIL
            // When the flag is enabled only the length pattern applies, and when it is disabled
            // only the older pattern below applies.
            isComplexityUpdateEnabled() && !ValidationPatterns.getPasswordLengthPattern().matches(password) -> PasswordValidator.PasswordError.PASSWORD_COMPLEXITY_UPDATED_INVALID
            !isComplexityUpdateEnabled() && !ValidationPatterns.getPasswordPattern().matches(password) -> PasswordValidator.PasswordError.PASSWORD_INVALID
            else -> null
        }
}
