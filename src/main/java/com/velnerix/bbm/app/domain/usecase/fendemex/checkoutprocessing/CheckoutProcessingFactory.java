/*
 * Dagger factory that builds a CheckoutProcessor from a FendeMexSource, a SchedulerProvider and a
 * ScanAndGoLocalState. The three providers are stored at construction and read only in get().
 * get() passes one value from each provider to newInstance, so each request gets a new processor
 * rather than a shared one.
 */
package com.velnerix.bbm.app.domain.usecase.fendemex.checkoutprocessing;

import com.velnerix.bbm.app.repository.fendemex.FendeMexSource;

import app.dispatchers.SchedulerProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

import localstate.ScanAndGoLocalState;

public final class CheckoutProcessingFactory implements Factory<CheckoutProcessor> {
  private final Provider<FendeMexSource> repositoryProvider;

  private final Provider<SchedulerProvider> useCaseProvider;

  private final Provider<ScanAndGoLocalState> lookupProvider;

  public CheckoutProcessingFactory(Provider<FendeMexSource> repositoryProvider,
      Provider<SchedulerProvider> useCaseProvider,
      Provider<ScanAndGoLocalState> lookupProvider) {
    this.repositoryProvider = repositoryProvider;
    this.useCaseProvider = useCaseProvider;
    this.lookupProvider = lookupProvider;
  }

  public static CheckoutProcessingFactory create(Provider<FendeMexSource> repositoryProvider,
      Provider<SchedulerProvider> useCaseProvider,
      Provider<ScanAndGoLocalState> lookupProvider) {
    return new CheckoutProcessingFactory(repositoryProvider, useCaseProvider, lookupProvider);
  }

  /**
   * Static entry point that skips the providers. Its parameter order is source, scheduler, local
   * state, matching the CheckoutProcessor constructor call below.
   */
  public static CheckoutProcessor newInstance(FendeMexSource repository, SchedulerProvider useCase,
      ScanAndGoLocalState lookup) {
    return new CheckoutProcessor(repository, useCase, lookup);
  }

  @Override
  public CheckoutProcessor get() {
    return newInstance(repositoryProvider.get(), useCaseProvider.get(), lookupProvider.get());
  }
}
