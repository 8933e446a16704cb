/*
 * Immutable state for the privacy policy screen that starts out loading, with each transition
 * returning a changed copy.
 */
package app.privacy

/**
 * Store state for the privacy policy screen
 */
data class PrivacyPolicyState(val isLoading: Boolean = true, val privacyPolicy: String? = null,
                              val hasError: Boolean = false) {
    /**
     * Empty text is stored as null.
     */
    fun withPrivacyPolicy(privacyPolicy: String): PrivacyPolicyState {
        return copy(
                isLoading = false,
                privacyPolicy = if (privacyPolicy.isEmpty()) null else privacyPolicy,
                hasError = false)
    }

    /**
     * Keeps any policy text already held.
     */
    fun withError(): PrivacyPolicyState = copy(isLoading = false, hasError = true)
}
