/*
 * Keeps the app's config flags in the private "config" SharedPreferences: one global flag that
 * isCiamEnabled and five other checks return, plus a maintenance flag and a force-upgrade flag.
 * Writes use apply, so reads on the same preferences see a new value at once while the disk write
 * happens later.
 */
package config

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject

/**
 * [ConfigPersistentRepository] in the app's "config" shared preferences.
 */
class ConfigPersistentRepositoryImpl(private val preferences: SharedPreferences) : ConfigPersistentRepository {

    @Inject
    constructor(context: Context) : this(context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE))

    override fun setGlobalCiamEnabled(enabled: Boolean?) {
        val editor = preferences.edit()
        // Null removes the key instead of storing false, so isCiamEnabled falls back to its
        // default of false.
        if (enabled == null) editor.remove(KEY_GLOBAL_CIAM_ENABLED) else editor.putBoolean(KEY_GLOBAL_CIAM_ENABLED, enabled)
        editor.apply()
    }

    override fun isCiamEnabled(): Boolean = preferences.getBoolean(KEY_GLOBAL_CIAM_ENABLED, false)

    /**
     * isEnabled and the four checks below all return the global flag, so each is false while the
     * key is absent.
     */
    override fun isEnabled(): Boolean = isCiamEnabled()

    override fun isGciClubCardEnabled(): Boolean = isCiamEnabled()

    override fun isPasswordComplexityEnabled(): Boolean = isCiamEnabled()

    override fun isUserTypeExpected(): Boolean = isCiamEnabled()

    override fun shouldSkipActivationCheck(): Boolean = isCiamEnabled()

    override fun setMaintenanceState(maintenance: Boolean, forceUpgrade: Boolean) {
        // Both flags go through one editor and one apply, so a reader never sees one updated
        // without the other.
        preferences.edit()
            .putBoolean(KEY_MAINTENANCE, maintenance)
            .putBoolean(KEY_FORCE_UPGRADE, forceUpgrade)
            .apply()
    }

    override fun isMaintenanceMode(): Boolean = preferences.getBoolean(KEY_MAINTENANCE, false)

    override fun isForceUpgradeRequired(): Boolean = preferences.getBoolean(KEY_FORCE_UPGRADE, false)

    private companion object {
        const val PREFERENCES_NAME = "config"
        const val KEY_GLOBAL_CIAM_ENABLED = "global_ciam_enabled"
        const val KEY_MAINTENANCE = "maintenance"
        const val KEY_FORCE_UPGRADE = "force_upgrade"
    }
}
