/*
 * Dagger factory whose get builds a BasketOverviewUseCase from a basket repository and a
 * scheduler, asking both providers again on every call.
 */
package com.velnerix.bbm.app.domain.usecase.basket;

import com.velnerix.bbm.app.repository.BasketRepository;

import app.dispatchers.SchedulerProvider;

import dagger.internal.Factory;

public final class BasketOverviewUseCaseFactory implements Factory {

    /**
     * Despite its name, supplies the BasketRepository, the first constructor argument.
     */
    private final javax.inject.Provider marketingChannelRepositoryProvider;

    private final javax.inject.Provider utilityProvider;

    public BasketOverviewUseCaseFactory(javax.inject.Provider dependencyProvider, javax.inject.Provider utilityProvider) {
        this.marketingChannelRepositoryProvider = dependencyProvider;
        this.utilityProvider = utilityProvider;
    }


    public static BasketOverviewUseCaseFactory create(javax.inject.Provider dependencyProvider, javax.inject.Provider utilityProvider) {
        return new BasketOverviewUseCaseFactory(dependencyProvider, utilityProvider);
    }


    /**
     * Builds the use case directly from dependencies already in hand; get goes through here.
     */
    public static BasketOverviewUseCase newInstance(BasketRepository basketRepository, SchedulerProvider schedulerProvider) {
        return new BasketOverviewUseCase(basketRepository, schedulerProvider);
    }


    @Override
    public BasketOverviewUseCase get() {
        // Raw provider results are cast here, so a wrong binding fails only at runtime.
        return newInstance((BasketRepository) this.marketingChannelRepositoryProvider.get(), (SchedulerProvider) this.utilityProvider.get());
    }
}
