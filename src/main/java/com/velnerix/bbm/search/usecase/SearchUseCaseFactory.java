/*
 * Dagger factory that builds a SearchProductsRequestMapper, despite the class name, from a
 * PreferencesManager and a FeatureFlagRepository. Both providers are stored and resolved only when
 * get runs, producing a new mapper each time. SearchQueryUseCaseFactory takes this mapper type as
 * one of its dependencies.
 */
package com.velnerix.bbm.search.usecase;

import javax.inject.Provider;

import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;

import dagger.internal.Factory;

import app.storage.PreferencesManager;

public final class SearchUseCaseFactory implements Factory<SearchProductsRequestMapper> {
  /**
   * The primary and secondary names say nothing about role; the types differ, so a swapped
   * argument order fails to compile.
   */
  private final Provider<PreferencesManager> primaryProvider;

  private final Provider<FeatureFlagRepository> secondaryProvider;

  public SearchUseCaseFactory(Provider<PreferencesManager> primaryProvider,
      Provider<FeatureFlagRepository> secondaryProvider) {
    this.primaryProvider = primaryProvider;
    this.secondaryProvider = secondaryProvider;
  }

  @Override
  public SearchProductsRequestMapper get() {
    return newInstance(primaryProvider.get(), secondaryProvider.get());
  }

  public static SearchUseCaseFactory create(Provider<PreferencesManager> primaryProvider,
      Provider<FeatureFlagRepository> secondaryProvider) {
    // Returns a new factory each call; nothing is cached.
    return new SearchUseCaseFactory(primaryProvider, secondaryProvider);
  }

  public static SearchProductsRequestMapper newInstance(PreferencesManager primary,
      FeatureFlagRepository secondary) {
    return new SearchProductsRequestMapper(primary, secondary);
  }
}
