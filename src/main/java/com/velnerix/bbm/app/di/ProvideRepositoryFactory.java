/*
 * Supplies LegacyClubCardProvider by handing a LegacyClubCardStore, fetched from its provider on
 * each get(), to the module's provideRepository method.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.repository.LegacyClubCardProvider;
import com.velnerix.bbm.app.repository.LegacyClubCardStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideRepositoryFactory implements Factory<LegacyClubCardProvider> {
  private final AppProvidersModule module;

  private final Provider<LegacyClubCardStore> sourceProvider;

  /**
   * Holds only the module and the store provider; the store is not requested until get() runs.
   */
  public ProvideRepositoryFactory(AppProvidersModule module, Provider<LegacyClubCardStore> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public LegacyClubCardProvider get() {
    return provideRepository(module, sourceProvider.get());
  }

  public static ProvideRepositoryFactory create(AppProvidersModule module, Provider<LegacyClubCardStore> sourceProvider) {
    return new ProvideRepositoryFactory(module, sourceProvider);
  }

  public static LegacyClubCardProvider provideRepository(AppProvidersModule module,
      LegacyClubCardStore source) {
    // A null result from the module is not injected; NullPointerException with this message is
    // thrown instead.
    return Preconditions.checkNotNull(module.provideRepository(source), "Cannot return null from a non-@Nullable @Provides method");
  }
}
