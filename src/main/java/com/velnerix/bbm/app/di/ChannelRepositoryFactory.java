/*
 * Binds ChannelRepository to the result of RepositoryModule.provideChannelRepository applied to a
 * ChannelRepositoryImpl from its Provider. get() and the static provision method share one path,
 * and create only wraps the constructor.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.repository.channel.ChannelRepository;
import com.velnerix.bbm.app.repository.channel.ChannelRepositoryImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChannelRepositoryFactory implements Factory<ChannelRepository> {
  private final RepositoryModule module;

  /**
   * Source of the concrete repository handed to the module, and the only dependency besides the
   * module itself.
   */
  private final Provider<ChannelRepositoryImpl> repositoryProvider;

  public ChannelRepositoryFactory(RepositoryModule module,
      Provider<ChannelRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChannelRepository get() {
    // Each call fetches a ChannelRepositoryImpl from the Provider and runs the module method again.
    return provideChannelRepository(module, repositoryProvider.get());
  }

  public static ChannelRepositoryFactory create(RepositoryModule module,
      Provider<ChannelRepositoryImpl> repositoryProvider) {
    return new ChannelRepositoryFactory(module, repositoryProvider);
  }

  public static ChannelRepository provideChannelRepository(RepositoryModule instance,
      ChannelRepositoryImpl repository) {
    // Throws if the module returns null, so a ChannelRepository from this factory is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideChannelRepository(repository));
  }
}
