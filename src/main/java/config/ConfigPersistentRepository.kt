package config

/**
 * App config values that the remote config sets and that stay stored between launches.
 *
 * The only stored value is the global CIAM switch (the config's "globalCIAM.enabled"). With CIAM
 * the customer's identity is held by the CIAM service, so the checks below that depend on which
 * identity service is in use all read that switch.
 */
interface ConfigPersistentRepository {

    /**
     * Stores the global CIAM switch; null (the key absent from the config) removes the stored
     * value, so the switch is off again.
     */
    fun setGlobalCiamEnabled(enabled: Boolean?)

    /** Whether the global CIAM switch is on; off until a config has turned it on. */
    fun isCiamEnabled(): Boolean

    /** The global CIAM switch, as read where the config is simply on or off. */
    fun isEnabled(): Boolean

    /** Club cards are handled through the CIAM (GCI) customer service. */
    fun isGciClubCardEnabled(): Boolean

    /** CIAM passwords must meet the complexity rules. */
    fun isPasswordComplexityEnabled(): Boolean

    /** CIAM tokens carry a userType claim; other tokens don't. */
    fun isUserTypeExpected(): Boolean

    /** CIAM activates accounts itself, so activation links need no check in the app. */
    fun shouldSkipActivationCheck(): Boolean

    /**
     * Stores what the last app config said: maintenance switched on, and an app version below the
     * config's minimum (a forced upgrade).
     */
    fun setMaintenanceState(maintenance: Boolean, forceUpgrade: Boolean)

    /** The maintenance switch of the last app config; off until a config has turned it on. */
    fun isMaintenanceMode(): Boolean

    /** Whether the last app config required a newer app version. */
    fun isForceUpgradeRequired(): Boolean
}
