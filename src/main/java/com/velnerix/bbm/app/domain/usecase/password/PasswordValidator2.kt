/*
 * Checks a password against an optional email and against one of two patterns, chosen by the
 * PasswordComplexityUpdateFlag feature flag. The checks run in a fixed order and the first failure
 * is returned: empty or null, equal to the email ignoring case, then the pattern.
 */
package com.velnerix.bbm.app.domain.usecase.password

import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.domain.usecase.password.PasswordValidator.PasswordValidationResult
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import app.validation2.ValidationPatterns
import com.velnerix.bbm.extension.isNotNull
import java.util.Locale

class PasswordValidator2(private val featureFlagsRepository: FeatureFlagRepository) : PasswordValidator {

    private fun isComplexityUpdateEnabled():Boolean{
        return featureFlagsRepository.isEnabled(FeatureFlag.PasswordComplexityUpdateFlag)
    }

    override fun validatePassword(email: String?, password: String?): PasswordValidationResult {
        if (password.isNullOrEmpty()) {
            return PasswordValidationResult.PASSWORD_EMPTY
        } else {
            if (isNotNull(email) && password.lowercase(Locale.ROOT) == email?.lowercase(Locale.ROOT)) {
                return PasswordValidationResult.PASSWORD_EQUALS_TO_EMAIL
            }

            // The flag is read on every call, so a change to it takes effect on the next
            // validation.
            if (isComplexityUpdateEnabled()) {
                if (!ValidationPatterns.getPasswordLengthPattern().matches(password)) {
                    return PasswordValidationResult.PASSWORD_COMPLEXITY_UPDATED_INVALID
                } else {
                    return PasswordValidationResult.PASSWORD_VALID
                }
            } else {
                if (!ValidationPatterns.getPasswordPattern().matches(password)) {
                    return PasswordValidationResult.PASSWORD_INVALID
                } else {
                    return PasswordValidationResult.PASSWORD_VALID
                }
            }
        }
    }
}
