/*
 * Supplies a ChannelDataScienceSource by running a ChannelDataScienceRepositoryImpl from its
 * provider through RepositoryModule.provideChannelDataScienceRepository. The module and the
 * provider are set once in the constructor and never change. get() reads the provider and calls
 * the module on every invocation, so this class caches no instance.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import com.velnerix.bbm.app.repository.channelDataScience.ChannelDataScienceRepositoryImpl;
import com.velnerix.bbm.app.repository.channelDataScience.ChannelDataScienceSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideChannelDataScienceRepositoryFactory implements Factory<ChannelDataScienceSource> {
  private final RepositoryModule module;

  private final Provider<ChannelDataScienceRepositoryImpl> channelDataScienceRepositoryProvider;

  public ProvideChannelDataScienceRepositoryFactory(RepositoryModule module,
      Provider<ChannelDataScienceRepositoryImpl> channelDataScienceRepositoryProvider) {
    this.module = module;
    this.channelDataScienceRepositoryProvider = channelDataScienceRepositoryProvider;
  }

  @Override
  public ChannelDataScienceSource get() {
    return provideChannelDataScienceRepository(module, channelDataScienceRepositoryProvider.get());
  }

  /**
   * Static entry point that behaves like the constructor and resolves nothing until get() runs.
   */
  public static ProvideChannelDataScienceRepositoryFactory create(RepositoryModule module,
      Provider<ChannelDataScienceRepositoryImpl> channelDataScienceRepositoryProvider) {
    return new ProvideChannelDataScienceRepositoryFactory(module, channelDataScienceRepositoryProvider);
  }

  public static ChannelDataScienceSource provideChannelDataScienceRepository(
      RepositoryModule instance, ChannelDataScienceRepositoryImpl channelDataScienceRepositoryImpl) {
    // checkNotNullFromProvides turns a null module result into NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideChannelDataScienceRepository(channelDataScienceRepositoryImpl));
  }
}
