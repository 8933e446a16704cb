/*
 * Assembles LoginUseCaseImpl from six collaborators: an AuthRepository, a ChannelRepository, a
 * SchedulerProvider, a PreferencesManager, a SynchronisationTask and a CiamDay. get(), the
 * Provider method, asks each injected provider for its value and passes all six to newInstance,
 * which hands them to the LoginUseCaseImpl constructor in the same order. The static create only
 * wraps the constructor, so a factory holds providers and no built object.
 */
package com.velnerix.bbm.app.domain.usecase.login;

import com.velnerix.bbm.app.domain.usecase.synchronisation.SynchronisationTask;
import com.velnerix.bbm.app.repository.AuthRepository;
import com.velnerix.bbm.app.repository.channel.ChannelRepository;
import com.velnerix.bbm.app.utils.CiamDay;

import dagger.internal.Factory;

import app.dispatchers.SchedulerProvider;
import app.storage.PreferencesManager;

public final class ChannelLoginUseCaseFactory implements Factory<LoginUseCaseImpl> {
  private final javax.inject.Provider<AuthRepository> userRepositoryProvider;

  private final javax.inject.Provider<ChannelRepository> channelRepositoryProvider;

  private final javax.inject.Provider<SchedulerProvider> baseUseCaseProvider;

  /**
   * Supplies the PreferencesManager that becomes the fourth constructor argument.
   */
  private final javax.inject.Provider<PreferencesManager> authProvider;

  private final javax.inject.Provider<SynchronisationTask> syncUseCaseProvider;

  /**
   * Supplies the CiamDay that newInstance passes last, as ciamDeliveryDate.
   */
  private final javax.inject.Provider<CiamDay> utilsProvider;

  public ChannelLoginUseCaseFactory(javax.inject.Provider<AuthRepository> userRepositoryProvider,
      javax.inject.Provider<ChannelRepository> channelRepositoryProvider,
      javax.inject.Provider<SchedulerProvider> baseUseCaseProvider,
      javax.inject.Provider<PreferencesManager> authProvider, javax.inject.Provider<SynchronisationTask> syncUseCaseProvider,
      javax.inject.Provider<CiamDay> utilsProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.baseUseCaseProvider = baseUseCaseProvider;
    this.authProvider = authProvider;
    this.syncUseCaseProvider = syncUseCaseProvider;
    this.utilsProvider = utilsProvider;
  }

  public static ChannelLoginUseCaseFactory create(javax.inject.Provider<AuthRepository> userRepositoryProvider,
      javax.inject.Provider<ChannelRepository> channelRepositoryProvider,
      javax.inject.Provider<SchedulerProvider> baseUseCaseProvider,
      javax.inject.Provider<PreferencesManager> authProvider, javax.inject.Provider<SynchronisationTask> syncUseCaseProvider,
      javax.inject.Provider<CiamDay> utilsProvider) {
    return new ChannelLoginUseCaseFactory(userRepositoryProvider, channelRepositoryProvider, baseUseCaseProvider, authProvider, syncUseCaseProvider, utilsProvider);
  }

  public static LoginUseCaseImpl newInstance(AuthRepository authRepository,
      ChannelRepository channelRepository, SchedulerProvider schedulerProvider,
      PreferencesManager preferencesManager, SynchronisationTask syncUseCase, CiamDay ciamDeliveryDate) {
    // Argument order must follow the LoginUseCaseImpl constructor; newInstance is static, so code
    // that already holds the six values can build the use case without any providers.
    return new LoginUseCaseImpl(authRepository, channelRepository, schedulerProvider, preferencesManager, syncUseCase, ciamDeliveryDate);
  }

  @Override
  public LoginUseCaseImpl get() {
    // Every call resolves all six providers and builds a new LoginUseCaseImpl, so no instance is
    // kept between calls here.
    return newInstance(userRepositoryProvider.get(),
        channelRepositoryProvider.get(), baseUseCaseProvider.get(),
        authProvider.get(), syncUseCaseProvider.get(), utilsProvider.get());
  }
}
