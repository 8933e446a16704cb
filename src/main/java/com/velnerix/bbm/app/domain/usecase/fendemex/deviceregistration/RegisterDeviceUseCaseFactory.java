package com.velnerix.bbm.app.domain.usecase.fendemex.deviceregistration;

import javax.inject.Provider;

import com.velnerix.bbm.app.repository.fendemex.FendeMexStateSource;

import dagger.internal.Factory;

import app.dispatchers.SchedulerProvider;

import app.storage.PreferencesManager;

/**
 * Factory class for creating instances of {@link FendeMexAuthUseCaseImpl}.
 * This class is responsible for injecting dependencies required by the
 * {@link FendeMexAuthUseCaseImpl}, such as {@link FendeMexStateSource},
 * {@link PreferencesManager}, and {@link SchedulerProvider}.
 */
public final class RegisterDeviceUseCaseFactory implements Factory {
  /**
   * Providers are stored unresolved; no dependency is fetched until get() runs.
   */
  private final Provider firstProvider;

  private final Provider secondProvider;

  private final Provider thirdProvider;

  /**
   * Constructor for {@link RegisterDeviceUseCaseFactory}.
   * Initializes the factory with the necessary providers for dependency injection.
   *
   * @param firstProvider  Provider for {@link FendeMexStateSource}.
   * @param secondProvider Provider for {@link PreferencesManager}.
   * @param thirdProvider  Provider for {@link SchedulerProvider}.
   */
  public RegisterDeviceUseCaseFactory(Provider firstProvider, Provider secondProvider,
      Provider thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  /**
   * Creates a new instance of {@link RegisterDeviceUseCaseFactory}.
   *
   * @param firstProvider  Provider for {@link FendeMexStateSource}.
   * @param secondProvider Provider for {@link PreferencesManager}.
   * @param thirdProvider  Provider for {@link SchedulerProvider}.
   * @return A new instance of {@link RegisterDeviceUseCaseFactory}.
   */
  public static RegisterDeviceUseCaseFactory create(Provider firstProvider,
      Provider secondProvider, Provider thirdProvider) {
    return new RegisterDeviceUseCaseFactory(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Creates a new instance of {@link FendeMexAuthUseCaseImpl}.
   *
   * @param repository       {@link FendeMexStateSource} to be injected.
   * @param preferences      {@link PreferencesManager} to be injected.
   * @param schedulerProvider {@link SchedulerProvider} to be injected.
   * @return A new instance of {@link FendeMexAuthUseCaseImpl}.
   */
  public static FendeMexAuthUseCaseImpl newInstance(FendeMexStateSource repository,
      PreferencesManager preferences, SchedulerProvider schedulerProvider) {
    // Takes already-resolved dependencies, so it can be called directly without any providers.
    return new FendeMexAuthUseCaseImpl(repository, preferences, schedulerProvider);
  }

  @Override
  public FendeMexAuthUseCaseImpl get() {
    // The casts follow the constructor order: state source, preferences, then scheduler. A
    // provider bound to another type fails here with ClassCastException, not at construction. Each
    // call builds a new FendeMexAuthUseCaseImpl.
    return newInstance((FendeMexStateSource) firstProvider.get(), (PreferencesManager) secondProvider.get(), (SchedulerProvider) thirdProvider.get());
  }
}
