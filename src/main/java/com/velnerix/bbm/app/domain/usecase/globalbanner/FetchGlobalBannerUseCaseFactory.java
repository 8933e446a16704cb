/*
 * Builds GlobalBannerUseCase objects for Dagger from a GlobalBannerContentRepository, a
 * SchedulerProvider, a Clock and a GlobalBannerState. get() reads the four providers on each call
 * and forwards the values through newInstance to the constructor in that order, and create only
 * wraps the providers.
 */
package com.velnerix.bbm.app.domain.usecase.globalbanner;

import javax.inject.Provider;

import com.velnerix.bbm.app.base.GlobalBannerState;
import app.dispatchers.SchedulerProvider;
import com.velnerix.bbm.app.utils.Clock;

import banner.GlobalBannerContentRepository;

import dagger.internal.Factory;

public final class FetchGlobalBannerUseCaseFactory implements Factory<GlobalBannerUseCase> {
  /**
   * Supplies the content repository, passed first.
   */
  private final Provider<GlobalBannerContentRepository> contentRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Supplies the Clock that goes third to the constructor.
   */
  private final Provider<Clock> dateTimeProvider;

  /**
   * Supplies the GlobalBannerState, passed last.
   */
  private final Provider<GlobalBannerState> appLifecycleTrackerProvider;

  public FetchGlobalBannerUseCaseFactory(
      Provider<GlobalBannerContentRepository> contentRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<Clock> dateTimeProvider,
      Provider<GlobalBannerState> appLifecycleTrackerProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.dateTimeProvider = dateTimeProvider;
    this.appLifecycleTrackerProvider = appLifecycleTrackerProvider;
  }

  @Override
  public GlobalBannerUseCase get() {
    // Every call builds a new GlobalBannerUseCase; this factory keeps no instance.
    return newInstance(contentRepositoryProvider.get(), schedulerProvider.get(), dateTimeProvider.get(), appLifecycleTrackerProvider.get());
  }

  public static FetchGlobalBannerUseCaseFactory create(
      Provider<GlobalBannerContentRepository> contentRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<Clock> dateTimeProvider,
      Provider<GlobalBannerState> appLifecycleTrackerProvider) {
    return new FetchGlobalBannerUseCaseFactory(contentRepositoryProvider, schedulerProvider, dateTimeProvider, appLifecycleTrackerProvider);
  }

  /**
   * The four parameter types differ, so the compiler rejects a misordered call to the constructor.
   */
  public static GlobalBannerUseCase newInstance(GlobalBannerContentRepository contentRepository,
      SchedulerProvider schedulerProvider, Clock dateTimeProvider,
      GlobalBannerState appLifecycleTracker) {
    return new GlobalBannerUseCase(contentRepository, schedulerProvider, dateTimeProvider, appLifecycleTracker);
  }
}
