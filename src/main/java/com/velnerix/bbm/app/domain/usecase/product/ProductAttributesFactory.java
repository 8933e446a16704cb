/*
 * Dagger factory that produces a SellerInfoUseCaseImpl from a MarketplaceRepository and a
 * SchedulerProvider, resolving both providers anew on each get.
 */
package com.velnerix.bbm.app.domain.usecase.product;

import app.dispatchers.SchedulerProvider;
import marketplace.MarketplaceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductAttributesFactory implements Factory<SellerInfoUseCaseImpl> {
    /**
     * Supplies the MarketplaceRepository, passed first to the use case.
     */
    private final Provider<MarketplaceRepository> attributesRepositoryProvider;

    private final Provider<SchedulerProvider> dependencyProvider;

    public ProductAttributesFactory(Provider<MarketplaceRepository> attributesRepositoryProvider,
                                    Provider<SchedulerProvider> dependencyProvider) {

        this.attributesRepositoryProvider = attributesRepositoryProvider;

        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public SellerInfoUseCaseImpl get() {

        // Every call builds a new SellerInfoUseCaseImpl; no instance is cached here.
        return newInstance(attributesRepositoryProvider.get(), dependencyProvider.get());
    }

    /**
     * Static counterpart to the constructor that stores the providers without resolving them.
     */
    public static ProductAttributesFactory create(
            Provider<MarketplaceRepository> attributesRepositoryProvider,
            Provider<SchedulerProvider> dependencyProvider) {
        return new ProductAttributesFactory(attributesRepositoryProvider, dependencyProvider);
    }

    /**
     * Bypasses the providers and constructs directly from already resolved dependencies, the same
     * path get uses.
     */
    public static SellerInfoUseCaseImpl newInstance(
            MarketplaceRepository attributesRepository, SchedulerProvider dependency) {
        return new SellerInfoUseCaseImpl(attributesRepository, dependency);
    }
}
