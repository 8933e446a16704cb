/*
 * Supplies the FeatureFlagRepository binding as a RemoteFeatureFlags built from the app Context
 * and a FeatureFlagsBroadcaster wrapping the injected LocalBroadcastManager.
 */
package com.velnerix.bbm.app.di

import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.broadcast.FeatureFlagsBroadcaster
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.app.repository.featureFlags.RemoteFeatureFlags
import dagger.Module
import dagger.Provides

@Module
class BroadcastModule {
	@Provides
	fun provideLocalBroadcastService(context: Context, localBroadcastManager: LocalBroadcastManager): FeatureFlagRepository {
		// The method has no scope annotation, so each request for FeatureFlagRepository builds a
		// new broadcaster and a new repository.
		return RemoteFeatureFlags(context, FeatureFlagsBroadcaster(localBroadcastManager))
	}
}
