/*
 * Dagger factory that builds a ProductCountUpdater from a FendeMexSource, a ScanAndGoLocalState
 * and a SchedulerProvider. get() draws one value from each provider and passes them to
 * newInstance, so each call constructs a new updater.
 */
package com.velnerix.bbm.app.domain.usecase.fendemex.changeproductcount;

import com.velnerix.bbm.app.repository.fendemex.FendeMexSource;

import app.dispatchers.SchedulerProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

import localstate.ScanAndGoLocalState;

public final class ChangeProductCountFactory implements Factory<ProductCountUpdater> {
  private final Provider<FendeMexSource> repositoryProvider;

  private final Provider<ScanAndGoLocalState> lookupProvider;

  private final Provider<SchedulerProvider> useCaseProvider;

  /**
   * Unlike the other Scan and Go factories here, this one takes the local state second and the
   * scheduler third. create, newInstance and get all keep this order.
   */
  public ChangeProductCountFactory(Provider<FendeMexSource> repositoryProvider,
      Provider<ScanAndGoLocalState> lookupProvider,
      Provider<SchedulerProvider> useCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.lookupProvider = lookupProvider;
    this.useCaseProvider = useCaseProvider;
  }

  public static ChangeProductCountFactory create(Provider<FendeMexSource> repositoryProvider,
      Provider<ScanAndGoLocalState> lookupProvider,
      Provider<SchedulerProvider> useCaseProvider) {
    return new ChangeProductCountFactory(repositoryProvider, lookupProvider, useCaseProvider);
  }

  public static ProductCountUpdater newInstance(FendeMexSource repository,
      ScanAndGoLocalState lookup, SchedulerProvider useCase) {
    return new ProductCountUpdater(repository, lookup, useCase);
  }

  @Override
  public ProductCountUpdater get() {
    return newInstance(repositoryProvider.get(), lookupProvider.get(), useCaseProvider.get());
  }
}
