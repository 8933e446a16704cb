/*
 * Dagger factory whose get builds a CreateGuestUserUseCaseImpl from a basket repository, an auth
 * repository, the preferences manager, a marketing channel mapper and a scheduler. Each of the
 * five raw providers is asked again and cast on every call, so each get returns a new object and a
 * wrongly bound provider fails with ClassCastException only then.
 */
package com.velnerix.bbm.app.domain.usecase.basket;

import com.velnerix.bbm.app.repository.BasketRepository;
import com.velnerix.bbm.app.repository.AuthRepository;
import app.storage.PreferencesManager;
import com.velnerix.bbm.app.mapper.MarketingChannelMapper;

import app.dispatchers.SchedulerProvider;

import dagger.internal.Factory;

public final class BasketTotalsUseCaseFactory implements Factory {

    /**
     * Despite its name, supplies the BasketRepository, passed first.
     */
    private final javax.inject.Provider marketingChannelRepositoryProvider;

    /**
     * Supplies the AuthRepository, passed second.
     */
    private final javax.inject.Provider checkoutRepositoryProvider;

    /**
     * Supplies the PreferencesManager, passed third.
     */
    private final javax.inject.Provider dependencyProvider;

    /**
     * Supplies the MarketingChannelMapper, passed fourth.
     */
    private final javax.inject.Provider promotionMapperProvider;

    /**
     * Supplies the SchedulerProvider, passed last.
     */
    private final javax.inject.Provider utilityProvider;

    public BasketTotalsUseCaseFactory(javax.inject.Provider marketingChannelRepositoryProvider, javax.inject.Provider checkoutRepositoryProvider, javax.inject.Provider dependencyProvider, javax.inject.Provider promotionMapperProvider, javax.inject.Provider utilityProvider) {
        this.marketingChannelRepositoryProvider = marketingChannelRepositoryProvider;
        this.checkoutRepositoryProvider = checkoutRepositoryProvider;
        this.dependencyProvider = dependencyProvider;
        this.promotionMapperProvider = promotionMapperProvider;
        this.utilityProvider = utilityProvider;
    }


    public static BasketTotalsUseCaseFactory create(javax.inject.Provider marketingChannelRepositoryProvider, javax.inject.Provider checkoutRepositoryProvider, javax.inject.Provider dependencyProvider, javax.inject.Provider promotionMapperProvider, javax.inject.Provider utilityProvider) {
        return new BasketTotalsUseCaseFactory(marketingChannelRepositoryProvider, checkoutRepositoryProvider, dependencyProvider, promotionMapperProvider, utilityProvider);
    }


    /**
     * Order here must match the casts in get; the constructor and create take the providers in
     * this same order.
     */
    public static CreateGuestUserUseCaseImpl newInstance(BasketRepository basketRepository, AuthRepository authRepository, PreferencesManager preferencesManager, MarketingChannelMapper marketingChannelMapper, SchedulerProvider schedulerProvider) {
        return new CreateGuestUserUseCaseImpl(basketRepository, authRepository, preferencesManager, marketingChannelMapper, schedulerProvider);
    }


    @Override
    public CreateGuestUserUseCaseImpl get() {
        return newInstance((BasketRepository) this.marketingChannelRepositoryProvider.get(), (AuthRepository) this.checkoutRepositoryProvider.get(), (PreferencesManager) this.dependencyProvider.get(), (MarketingChannelMapper) this.promotionMapperProvider.get(), (SchedulerProvider) this.utilityProvider.get());
    }
}
