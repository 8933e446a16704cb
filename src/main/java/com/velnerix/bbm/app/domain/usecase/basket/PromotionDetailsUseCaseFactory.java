/*
 * Dagger factory whose get builds a GuestUserUseCaseImpl from a customer repository, an auth
 * repository, the preferences manager, a marketing channel mapper and a scheduler. Each of the
 * five raw providers is asked again and cast on every call, so each get returns a new object and a
 * wrong binding fails only at runtime.
 */
package com.velnerix.bbm.app.domain.usecase.basket;

import com.velnerix.bbm.app.repository.CustomerRepository;
import com.velnerix.bbm.app.repository.AuthRepository;
import app.storage.PreferencesManager;
import com.velnerix.bbm.app.mapper.MarketingChannelMapper;

import app.dispatchers.SchedulerProvider;

import dagger.internal.Factory;

public final class PromotionDetailsUseCaseFactory implements Factory {

    /**
     * Supplies the CustomerRepository, passed first.
     */
    private final javax.inject.Provider discountRepositoryProvider;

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

    public PromotionDetailsUseCaseFactory(javax.inject.Provider discountRepositoryProvider, javax.inject.Provider checkoutRepositoryProvider, javax.inject.Provider dependencyProvider, javax.inject.Provider promotionMapperProvider, javax.inject.Provider utilityProvider) {
        this.discountRepositoryProvider = discountRepositoryProvider;
        this.checkoutRepositoryProvider = checkoutRepositoryProvider;
        this.dependencyProvider = dependencyProvider;
        this.promotionMapperProvider = promotionMapperProvider;
        this.utilityProvider = utilityProvider;
    }


    public static PromotionDetailsUseCaseFactory create(javax.inject.Provider discountRepositoryProvider, javax.inject.Provider checkoutRepositoryProvider, javax.inject.Provider dependencyProvider, javax.inject.Provider promotionMapperProvider, javax.inject.Provider utilityProvider) {
        return new PromotionDetailsUseCaseFactory(discountRepositoryProvider, checkoutRepositoryProvider, dependencyProvider, promotionMapperProvider, utilityProvider);
    }


    /**
     * Used by get and usable directly with dependencies in hand; the argument order matches the
     * constructor's.
     */
    public static GuestUserUseCaseImpl newInstance(CustomerRepository customerRepository, AuthRepository authRepository, PreferencesManager preferencesManager, MarketingChannelMapper marketingChannelMapper, SchedulerProvider schedulerProvider) {
        return new GuestUserUseCaseImpl(customerRepository, authRepository, preferencesManager, marketingChannelMapper, schedulerProvider);
    }


    @Override
    public GuestUserUseCaseImpl get() {
        return newInstance((CustomerRepository) this.discountRepositoryProvider.get(), (AuthRepository) this.checkoutRepositoryProvider.get(), (PreferencesManager) this.dependencyProvider.get(), (MarketingChannelMapper) this.promotionMapperProvider.get(), (SchedulerProvider) this.utilityProvider.get());
    }
}
