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
        if (enabled == null) editor.remove(KEY_GLOBAL_CIAM_ENABLED) else editor.putBoolean(KEY_GLOBAL_CIAM_ENABLED, enabled)
        editor.apply()
    }

    override fun isCiamEnabled(): Boolean = preferences.getBoolean(KEY_GLOBAL_CIAM_ENABLED, false)

    override fun isEnabled(): Boolean = isCiamEnabled()

    override fun isGciClubCardEnabled(): Boolean = isCiamEnabled()

    override fun isPasswordComplexityEnabled(): Boolean = isCiamEnabled()

    override fun isUserTypeExpected(): Boolean = isCiamEnabled()

    override fun shouldSkipActivationCheck(): Boolean = isCiamEnabled()

    private companion object {
        const val PREFERENCES_NAME = "config"
        const val KEY_GLOBAL_CIAM_ENABLED = "global_ciam_enabled"
    }
}
