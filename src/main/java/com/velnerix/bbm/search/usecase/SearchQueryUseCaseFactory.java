/*
 * Dagger factory that builds a ProductSearchUseCase, despite its own name, from six providers: a
 * channel repository, two order repositories, a scheduler provider, a deep-link resolver and a
 * search request mapper. The constructor and create only store the providers; nothing is resolved
 * until get, which pulls one value from each provider and passes them to newInstance. The request
 * mapper type is the one SearchUseCaseFactory produces. Each get yields a new use case.
 */
package com.velnerix.bbm.search.usecase;

import javax.inject.Provider;

import com.velnerix.bbm.app.repository.OrderRepository;
import com.velnerix.bbm.app.repository.channel.ChannelRepository;

import dagger.internal.Factory;

import app.dispatchers.SchedulerProvider;

import app.deeplink.DeepLinkResolver;

public final class SearchQueryUseCaseFactory implements Factory<ProductSearchUseCase> {
  private final Provider<ChannelRepository> channelProvider;

  /**
   * Has the same type as secondRepositoryProvider, so only argument position tells the two apart;
   * swapping them in create or the constructor still compiles.
   */
  private final Provider<OrderRepository> repositoryProvider;

  private final Provider<OrderRepository> secondRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<DeepLinkResolver> uriResolverProvider;

  private final Provider<SearchProductsRequestMapper> requestMapperProvider;

  public SearchQueryUseCaseFactory(Provider<ChannelRepository> channelProvider,
      Provider<OrderRepository> repositoryProvider,
      Provider<OrderRepository> secondRepositoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider, Provider<DeepLinkResolver> uriResolverProvider,
      Provider<SearchProductsRequestMapper> requestMapperProvider) {
    this.channelProvider = channelProvider;
    this.repositoryProvider = repositoryProvider;
    this.secondRepositoryProvider = secondRepositoryProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.uriResolverProvider = uriResolverProvider;
    this.requestMapperProvider = requestMapperProvider;
  }

  @Override
  public ProductSearchUseCase get() {
    // Java evaluates arguments left to right, so providers are consulted in parameter order on
    // every call.
    return newInstance(channelProvider.get(), repositoryProvider.get(), secondRepositoryProvider.get(), schedulerProviderProvider.get(), uriResolverProvider.get(), requestMapperProvider.get());
  }

  public static SearchQueryUseCaseFactory create(Provider<ChannelRepository> channelProvider,
      Provider<OrderRepository> repositoryProvider,
      Provider<OrderRepository> secondRepositoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider, Provider<DeepLinkResolver> uriResolverProvider,
      Provider<SearchProductsRequestMapper> requestMapperProvider) {
    // Builds a new factory each call; no instance is shared.
    return new SearchQueryUseCaseFactory(channelProvider, repositoryProvider, secondRepositoryProvider, schedulerProviderProvider, uriResolverProvider, requestMapperProvider);
  }

  /**
   * Argument order must match the ProductSearchUseCase constructor, and the two OrderRepository
   * arguments can be swapped without a compile error.
   */
  public static ProductSearchUseCase newInstance(ChannelRepository channelRepository,
      OrderRepository orderRepository,
      OrderRepository secondOrderRepository, SchedulerProvider schedulerProvider,
      DeepLinkResolver uriResolver, SearchProductsRequestMapper searchProductsRequestMapper) {
    return new ProductSearchUseCase(channelRepository, orderRepository, secondOrderRepository, schedulerProvider, uriResolver, searchProductsRequestMapper);
  }
}
