package com.velnerix.bbm.app.domain.usecase.login;

import com.velnerix.bbm.app.domain.usecase.synchronisation.SynchronisationTask;
import com.velnerix.bbm.app.repository.AuthRepository;
import com.velnerix.bbm.app.repository.channel.ChannelRepository;
import com.velnerix.bbm.app.utils.CiamDay;

import dagger.internal.Factory;

import app.dispatchers.SchedulerProvider;
import app.storage.PreferencesManager;

/**
 * Builds LoginUseCaseImpl, which needs the channel repository, a SynchronisationTask and CiamDay
 * on top of the basic login dependencies.
 */
public final class ChannelLoginUseCaseFactory implements Factory<LoginUseCaseImpl> {
  private final br.a_2<AuthRepository> userRepositoryProvider;

  private final br.a_2<ChannelRepository> channelRepositoryProvider;

  private final br.a_2<SchedulerProvider> baseUseCaseProvider;

  private final br.a_2<PreferencesManager> authProvider;

  /**
   * Supplies a SynchronisationTask; it is queried once per get().
   */
  private final br.a_2<SynchronisationTask> syncUseCaseProvider;

  /**
   * Supplies the CiamDay passed as the last argument.
   */
  private final br.a_2<CiamDay> utilsProvider;

  public ChannelLoginUseCaseFactory(br.a_2<AuthRepository> userRepositoryProvider,
      br.a_2<ChannelRepository> channelRepositoryProvider,
      br.a_2<SchedulerProvider> baseUseCaseProvider,
      br.a_2<PreferencesManager> authProvider, br.a_2<SynchronisationTask> syncUseCaseProvider,
      br.a_2<CiamDay> utilsProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.baseUseCaseProvider = baseUseCaseProvider;
    this.authProvider = authProvider;
    this.syncUseCaseProvider = syncUseCaseProvider;
    this.utilsProvider = utilsProvider;
  }

  public static ChannelLoginUseCaseFactory create(br.a_2<AuthRepository> userRepositoryProvider,
      br.a_2<ChannelRepository> channelRepositoryProvider,
      br.a_2<SchedulerProvider> baseUseCaseProvider,
      br.a_2<PreferencesManager> authProvider, br.a_2<SynchronisationTask> syncUseCaseProvider,
      br.a_2<CiamDay> utilsProvider) {
    return new ChannelLoginUseCaseFactory(userRepositoryProvider, channelRepositoryProvider, baseUseCaseProvider, authProvider, syncUseCaseProvider, utilsProvider);
  }

  public static LoginUseCaseImpl newInstance(AuthRepository authRepository,
      ChannelRepository channelRepository, SchedulerProvider schedulerProvider,
      PreferencesManager preferencesManager, SynchronisationTask syncUseCase, CiamDay ciamDeliveryDate) {
    // All six arguments have distinct types, so swapping two fails to compile. The order still has
    // to track the constructor.
    return new LoginUseCaseImpl(authRepository, channelRepository, schedulerProvider, preferencesManager, syncUseCase, ciamDeliveryDate);
  }

  @Override
  public LoginUseCaseImpl get() {
    // Every call resolves all six providers and returns a new LoginUseCaseImpl.
    return newInstance(userRepositoryProvider.get(),
        channelRepositoryProvider.get(), baseUseCaseProvider.get(),
        authProvider.get(), syncUseCaseProvider.get(), utilsProvider.get());
  }
}
