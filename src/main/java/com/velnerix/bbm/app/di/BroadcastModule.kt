package com.velnerix.bbm.app.di

import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velnerix.bbm.app.broadcast.FeatureFlagsBroadcastSender
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.app.repository.featureflags.RemoteFeatureFlags
import dagger.Module
import dagger.Provides

@Module
class BroadcastModule {
	@Provides
	fun provideLocalBroadcastService(context: Context, localBroadcastManager: LocalBroadcastManager): FeatureFlagRepository {
		// Broadcasts go through LocalBroadcastManager, so only receivers in this app process get
		// them.
		return RemoteFeatureFlags(context, FeatureFlagsBroadcastSender(localBroadcastManager))
	}
}
