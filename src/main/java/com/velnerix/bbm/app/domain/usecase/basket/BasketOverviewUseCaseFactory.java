package com.velnerix.bbm.app.domain.usecase.basket;

import com.velnerix.bbm.app.repository.BasketRepository;

import app.dispatchers.SchedulerProvider;

import dagger.internal.Factory;

/**
 * get() creates a new BasketOverviewUseCase on every call.
 */
public final class BasketOverviewUseCaseFactory implements Factory {

    private final br.a_2 marketingChannelRepositoryProvider;

    private final br.a_2 utilityProvider;

    public BasketOverviewUseCaseFactory(br.a_2 dependencyProvider, br.a_2 utilityProvider) {
        this.marketingChannelRepositoryProvider = dependencyProvider;
        this.utilityProvider = utilityProvider;
    }


    public static BasketOverviewUseCaseFactory create(br.a_2 dependencyProvider, br.a_2 utilityProvider) {
        return new BasketOverviewUseCaseFactory(dependencyProvider, utilityProvider);
    }


    public static BasketOverviewUseCase newInstance(BasketRepository basketRepository, SchedulerProvider schedulerProvider) {
        return new BasketOverviewUseCase(basketRepository, schedulerProvider);
    }


    @Override
    public BasketOverviewUseCase get() {
        // marketingChannelRepositoryProvider must yield a BasketRepository; the cast fails with a
        // ClassCastException otherwise.
        return newInstance((BasketRepository) this.marketingChannelRepositoryProvider.get(), (SchedulerProvider) this.utilityProvider.get());
    }
}
