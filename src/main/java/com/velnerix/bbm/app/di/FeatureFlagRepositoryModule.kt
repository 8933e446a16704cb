/*
 * Provides the feature flag repository as a RemoteFeatureFlags that reports changes through a
 * broadcaster on the local broadcast manager.
 */
package com.velnerix.bbm.app.di

import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.broadcast.FeatureFlagsBroadcaster
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.app.repository.featureFlags.RemoteFeatureFlags
import dagger.Provides

class FeatureFlagRepositoryModule {

    @Provides
    fun provideFeatureFlagsRepository(context: Context, localBroadcastManager: LocalBroadcastManager): FeatureFlagRepository {
        return RemoteFeatureFlags(context, FeatureFlagsBroadcaster(localBroadcastManager))
    }
}
