/*
 * Dagger factory that builds the concrete SearchSuggestUseCaseImpl from a channel repository and a
 * scheduler provider. It produces the implementation rather than the SearchSuggestUseCase
 * interface. Both providers are stored at construction and resolved only inside get, so each call
 * creates a new use case from whatever the providers supply then.
 */
package com.velnerix.bbm.searchsuggest.domain.usecase;

import javax.inject.Provider;

import com.velnerix.bbm.app.repository.channel.ChannelRepository;

import dagger.internal.Factory;

import app.dispatchers.SchedulerProvider;

public final class SearchSuggestUseCaseFactory implements Factory<SearchSuggestUseCaseImpl> {
  private final Provider<ChannelRepository> channelProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public SearchSuggestUseCaseFactory(Provider<ChannelRepository> channelProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    this.channelProvider = channelProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public SearchSuggestUseCaseImpl get() {
    // Channel repository is resolved before scheduler provider, matching the constructor's
    // parameter order.
    return newInstance(channelProvider.get(), schedulerProviderProvider.get());
  }

  public static SearchSuggestUseCaseFactory create(Provider<ChannelRepository> channelProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    // Builds a new factory per call; no shared instance is kept.
    return new SearchSuggestUseCaseFactory(channelProvider, schedulerProviderProvider);
  }

  public static SearchSuggestUseCaseImpl newInstance(ChannelRepository channelRepository,
      SchedulerProvider schedulerProvider) {
    return new SearchSuggestUseCaseImpl(channelRepository, schedulerProvider);
  }
}
