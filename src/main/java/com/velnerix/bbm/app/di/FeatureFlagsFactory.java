/*
 * Creates a FeatureFlagRepository from a Context and a LocalBroadcastManager through
 * FeatureFlagRepositoryModule.provideFeatureFlagsRepository. get() pulls both dependencies from
 * their Providers on every call and delegates to the static provision method. That method also
 * serves callers that already hold the two values.
 */
package com.velnerix.bbm.app.di;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeatureFlagsFactory implements Factory<FeatureFlagRepository> {
  private final FeatureFlagRepositoryModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the broadcast manager passed to the repository, alongside the Context from
   * contextProvider.
   */
  private final Provider<LocalBroadcastManager> managerProvider;

  public FeatureFlagsFactory(FeatureFlagRepositoryModule module,
      Provider<Context> contextProvider, Provider<LocalBroadcastManager> managerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public FeatureFlagRepository get() {
    // The Context is fetched first and the manager second. A failure in the Context Provider
    // therefore stops the manager Provider from being asked at all.
    return provideFeatureFlags(module, contextProvider.get(), managerProvider.get());
  }

  public static FeatureFlagsFactory create(FeatureFlagRepositoryModule module,
      Provider<Context> contextProvider, Provider<LocalBroadcastManager> managerProvider) {
    return new FeatureFlagsFactory(module, contextProvider, managerProvider);
  }

  public static FeatureFlagRepository provideFeatureFlags(FeatureFlagRepositoryModule instance,
      Context context, LocalBroadcastManager localBroadcastManager) {
    // A null repository from the module triggers an exception here, so this method returns only
    // non-null values.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureFlagsRepository(context, localBroadcastManager));
  }
}
