/*
 * Picks the checkout step state from a feature flag, login status and the frozen account setting,
 * and checks conditions in order so the first match wins.
 */
package app.state

import app.config2.AccountSettings
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import app.storage.PreferencesManager

class CheckoutStateResolver(
    private val appConfig: AccountSettings,
    private val featureFlagsRepository: FeatureFlagRepository,
    private val preferencesManager: PreferencesManager,
) {
    fun resolve(): StepState {
        return when {
            // The location check comes first, so a logged-out user with this flag on gets
            // CHECK_AVAILABILITY_STATE even when the account is frozen.
            featureFlagsRepository.isEnabled(FeatureFlag.ProceedToCheckoutLocationRequired) && !preferencesManager.isLoggedIn() ->
                StepState.CHECK_AVAILABILITY_STATE

            // A frozen account falls back to OLD_STATE only while CastoBasketCta is off.
            appConfig.isFrozen && !featureFlagsRepository.isEnabled(FeatureFlag.CastoBasketCta) ->
                StepState.OLD_STATE

            // Otherwise, return the default state
            else ->
                StepState.BASE_STATE
        }
    }
}
