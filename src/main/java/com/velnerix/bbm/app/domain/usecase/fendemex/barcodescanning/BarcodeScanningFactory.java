/*
 * Dagger factory in the barcode-scanning package whose product is an ActiveTransactionLoader. It
 * builds the loader from a FendeMexSource, a SchedulerProvider and a ScanAndGoLocalState. create()
 * wraps the three providers. get() draws one value from each and hands them to newInstance, which
 * calls the constructor directly, so every get() returns a new loader.
 */
package com.velnerix.bbm.app.domain.usecase.fendemex.barcodescanning;

import com.velnerix.bbm.app.repository.fendemex.FendeMexSource;

import app.dispatchers.SchedulerProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

import localstate.ScanAndGoLocalState;

public final class BarcodeScanningFactory implements Factory<ActiveTransactionLoader> {
  private final Provider<FendeMexSource> repositoryProvider;

  private final Provider<SchedulerProvider> useCaseProvider;

  private final Provider<ScanAndGoLocalState> lookupProvider;

  public BarcodeScanningFactory(Provider<FendeMexSource> repositoryProvider,
      Provider<SchedulerProvider> useCaseProvider,
      Provider<ScanAndGoLocalState> lookupProvider) {
    this.repositoryProvider = repositoryProvider;
    this.useCaseProvider = useCaseProvider;
    this.lookupProvider = lookupProvider;
  }

  public static BarcodeScanningFactory create(Provider<FendeMexSource> repositoryProvider,
      Provider<SchedulerProvider> useCaseProvider,
      Provider<ScanAndGoLocalState> lookupProvider) {
    return new BarcodeScanningFactory(repositoryProvider, useCaseProvider, lookupProvider);
  }

  /**
   * Builds the loader without Providers when given the dependencies directly, in source,
   * scheduler, local-state order. get() delegates here, so both paths construct it the same way.
   */
  public static ActiveTransactionLoader newInstance(FendeMexSource repository,
      SchedulerProvider useCase, ScanAndGoLocalState lookup) {
    return new ActiveTransactionLoader(repository, useCase, lookup);
  }

  @Override
  public ActiveTransactionLoader get() {
    return newInstance(repositoryProvider.get(), useCaseProvider.get(), lookupProvider.get());
  }
}
