/*
 * Produces a raw List by passing a FeatureFlagRepository from its provider to
 * FeatureFlagItemsModule.provideFeatureItems. The element type is not checked at this level,
 * because Factory is parameterized with the raw List type.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ProvideFeatureFlagsListFactory implements Factory<List> {
  private final FeatureFlagItemsModule module;

  private final Provider<FeatureFlagRepository> repositoryProvider;

  public ProvideFeatureFlagsListFactory(FeatureFlagItemsModule module,
      Provider<FeatureFlagRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public List get() {
    // Each get() resolves the repository first and then calls the module again.
    return provideFeatureFlagsList(module, repositoryProvider.get());
  }

  public static ProvideFeatureFlagsListFactory create(FeatureFlagItemsModule module,
      Provider<FeatureFlagRepository> repositoryProvider) {
    return new ProvideFeatureFlagsListFactory(module, repositoryProvider);
  }

  public static List provideFeatureFlagsList(FeatureFlagItemsModule instance,
      FeatureFlagRepository repository) {
    // provideFeatureItems returning null is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureItems(repository));
  }
}
