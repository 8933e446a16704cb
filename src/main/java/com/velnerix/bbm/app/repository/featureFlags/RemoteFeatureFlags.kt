/*
 * Reads feature flags from Firebase Remote Config, using each flag's resource boolean as its
 * default. resetFlags must run first, because isEnabled and clearFlags use the lateinit
 * remoteConfig. Each fetch that succeeds is then activated, and only after activation succeeds are
 * listeners told through the broadcaster.
 */
package com.velnerix.bbm.app.repository.featureFlags

import android.content.Context
import android.content.res.Resources
import app.broadcast.FeatureFlagsBroadcaster
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import config.AppConfig
import logging.Logger2 as Logger
import java.util.concurrent.TimeUnit

class RemoteFeatureFlags(context: Context, private val featureFlagsNotifier: FeatureFlagsBroadcaster) :
    FeatureFlagRepository {

    companion object {
        /**
         * The config value is in minutes, so 60 would give 3600 seconds.
         */
        private val fetchIntervalSeconds = TimeUnit.MINUTES.toSeconds(AppConfig.REMOTE_CONFIG_FETCH_INTERVAL.toLong())
    }

    private val resources: Resources = context.resources

    private lateinit var remoteConfig: FirebaseRemoteConfig

    /**
     * Each key is the flag's resource string, and its value is the flag's resource boolean.
     */
    private val defaults: Map<String, Any> = FeatureFlag
        .values()
        .map { resources.getString(it.sharedPrefKeyResId) to resources.getBoolean(it.defaultValueResId) }
        .toMap()
        .toMutableMap()

    private fun fetchWithTimeInterval(remoteConfig: FirebaseRemoteConfig, timeIntervalSeconds: Long) {
        // The interval is the largest cache age still accepted, so newer cached values are used
        // instead of a network request.
        val task = remoteConfig.fetch(timeIntervalSeconds)

        task.addOnCompleteListener {
            if (it.isSuccessful) {
                // Fetched values only reach getBoolean once they are activated.
                remoteConfig.activate().addOnSuccessListener {
                    featureFlagsNotifier.broadcastFeatureFlagsChanged()
                }
            } else {
                Logger.e(it.exception, "Failed to get remote config!")
            }
        }
    }

    override fun clearFlags() {
        // An interval of 0 makes any cached values too old, so a new fetch is forced.
        fetchWithTimeInterval(remoteConfig, 0L)
    }

    override fun isEnabled(feature: FeatureFlag): Boolean {
        // This gives the activated remote value, or the default set in resetFlags when no remote
        // value exists.
        return remoteConfig.getBoolean(resources.getString(feature.sharedPrefKeyResId))
    }

    override fun resetFlags() {
        remoteConfig = Firebase.remoteConfig
            .apply {
                setDefaults(defaults)
            }

        fetchWithTimeInterval(remoteConfig, fetchIntervalSeconds)
    }

}
