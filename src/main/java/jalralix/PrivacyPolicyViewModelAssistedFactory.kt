package jalralix

import bbm.privacypolicy.presentation.PrivacyPolicyViewModel

/**
 * Makes the privacy policy screen's view model (PrivacyPolicyModule's view model factory asks it).
 */
interface PrivacyPolicyViewModelAssistedFactory {
    fun create(): PrivacyPolicyViewModel
}
