/*
 * Dagger factory that builds an AddToBasketUseCase from a FendeMexSource, a SchedulerProvider and
 * a ScanAndGoLocalState. The three providers are stored at construction and are read only in
 * get(). get() takes one value from each provider and passes them to newInstance, so each get()
 * call constructs a new use-case instance.
 */
package com.velnerix.bbm.app.domain.usecase.fendemex.addtobasket;

import com.velnerix.bbm.app.repository.fendemex.FendeMexSource;

import app.dispatchers.SchedulerProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

import localstate.ScanAndGoLocalState;

public final class AddToBasketFactory implements Factory<AddToBasketUseCase> {
  private final Provider<FendeMexSource> repositoryProvider;

  /**
   * Despite its name, this field supplies the SchedulerProvider, which is the second constructor
   * argument.
   */
  private final Provider<SchedulerProvider> useCaseProvider;

  private final Provider<ScanAndGoLocalState> lookupProvider;

  public AddToBasketFactory(Provider<FendeMexSource> repositoryProvider,
      Provider<SchedulerProvider> useCaseProvider,
      Provider<ScanAndGoLocalState> lookupProvider) {
    this.repositoryProvider = repositoryProvider;
    this.useCaseProvider = useCaseProvider;
    this.lookupProvider = lookupProvider;
  }

  public static AddToBasketFactory create(Provider<FendeMexSource> repositoryProvider,
      Provider<SchedulerProvider> useCaseProvider,
      Provider<ScanAndGoLocalState> lookupProvider) {
    return new AddToBasketFactory(repositoryProvider, useCaseProvider, lookupProvider);
  }

  public static AddToBasketUseCase newInstance(FendeMexSource repository,
      SchedulerProvider useCase, ScanAndGoLocalState lookup) {
    return new AddToBasketUseCase(repository, useCase, lookup);
  }

  @Override
  public AddToBasketUseCase get() {
    // Arguments go in newInstance order: source, scheduler, local state. The three types all
    // differ, so swapping any two fails to compile rather than wiring the wrong object.
    return newInstance(repositoryProvider.get(), useCaseProvider.get(), lookupProvider.get());
  }
}
