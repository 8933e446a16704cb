/*
 * Maps each consent regime to a string code and a factory that builds its SettingsStore around the
 * given EventListener; GDPR and CCPA create a new policy on every call.
 */
package app.settings

enum class ConsentPolicy(val code: String) {
    GDPR("gdpr") {
        override fun createPolicy(userConsentPreferences: EventListener): SettingsStore {
            return GdprPolicy(userConsentPreferences)
        }
    },
    CCPA("ccpa") {
        override fun createPolicy(userConsentPreferences: EventListener): SettingsStore {
            return CcpaPolicy(userConsentPreferences)
        }
    },
    /**
     * CUSTOM returns its single stored instance, so every caller gets the same object with its
     * listener replaced by the latest one, and it throws when nothing is stored.
     */
    CUSTOM("custom") {
        private var customPolicy: SettingsStore? = null
        override fun createPolicy(userConsentPreferences: EventListener): SettingsStore {
            if (customPolicy != null) {
                return customPolicy!!.apply { setEventListener(userConsentPreferences) }
            }
            throw Exception("Custom policy must have a ConsentManagementPolicy assigned. Ensure you have set one using setCustomPolicy(..)")
        }
    };

    abstract fun createPolicy(userConsentPreferences: EventListener): SettingsStore

}
