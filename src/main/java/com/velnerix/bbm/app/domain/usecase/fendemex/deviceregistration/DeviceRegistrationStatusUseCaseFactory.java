package com.velnerix.bbm.app.domain.usecase.fendemex.deviceregistration;

import javax.inject.Provider;

import com.velnerix.bbm.app.repository.fendemex.FendeMexSource;

import dagger.internal.Factory;

import app.dispatchers.SchedulerProvider;

import localstate.ScanAndGoLocalState;

/**
 * Factory class for creating instances of {@link WorkstationLoginUseCaseImpl}.
 * This class is responsible for injecting dependencies required by the
 * {@link WorkstationLoginUseCaseImpl}, such as {@link FendeMexSource},
 * {@link SchedulerProvider}, and {@link ScanAndGoLocalState}.
 */
public final class DeviceRegistrationStatusUseCaseFactory implements Factory {
  /**
   * Providers are stored unresolved; nothing is fetched until get() runs.
   */
  private final Provider firstProvider;

  private final Provider secondProvider;

  private final Provider thirdProvider;

  /**
   * Constructor for {@link DeviceRegistrationStatusUseCaseFactory}.
   * Initializes the factory with the necessary providers for dependency injection.
   *
   * @param firstProvider  Provider for {@link FendeMexSource}.
   * @param secondProvider Provider for {@link SchedulerProvider}.
   * @param thirdProvider  Provider for {@link ScanAndGoLocalState}.
   */

  public DeviceRegistrationStatusUseCaseFactory(Provider firstProvider,
      Provider secondProvider, Provider thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  /**
   * Creates a new instance of {@link DeviceRegistrationStatusUseCaseFactory}.
   *
   * @param firstProvider  Provider for {@link FendeMexSource}.
   * @param secondProvider Provider for {@link SchedulerProvider}.
   * @param thirdProvider  Provider for {@link ScanAndGoLocalState}.
   * @return A new instance of {@link DeviceRegistrationStatusUseCaseFactory}.
   */

  public static DeviceRegistrationStatusUseCaseFactory create(Provider firstProvider,
      Provider secondProvider, Provider thirdProvider) {
    return new DeviceRegistrationStatusUseCaseFactory(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Creates a new instance of {@link WorkstationLoginUseCaseImpl}.
   *
   * @param repository      {@link FendeMexSource} to be injected.
   * @param schedulerProvider {@link SchedulerProvider} to be injected.
   * @param localState      {@link ScanAndGoLocalState} to be injected.
   * @return A new instance of {@link WorkstationLoginUseCaseImpl}.
   */

  public static WorkstationLoginUseCaseImpl newInstance(FendeMexSource repository,
      SchedulerProvider schedulerProvider, ScanAndGoLocalState localState) {
    // Unlike RegisterDeviceUseCaseFactory, the scheduler comes second here and the local state
    // third.
    return new WorkstationLoginUseCaseImpl(repository, schedulerProvider, localState);
  }

  @Override
  public WorkstationLoginUseCaseImpl get() {
    // The casts follow the constructor order: FendeMexSource, SchedulerProvider,
    // ScanAndGoLocalState. Swapping providers compiles but throws ClassCastException on the first
    // get(). Each call returns a new WorkstationLoginUseCaseImpl.
    return newInstance((FendeMexSource) firstProvider.get(), (SchedulerProvider) secondProvider.get(), (ScanAndGoLocalState) thirdProvider.get());
  }
}
