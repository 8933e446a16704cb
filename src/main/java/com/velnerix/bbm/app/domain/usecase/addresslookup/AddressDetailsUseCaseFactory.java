/*
 * Dagger factory whose get builds an AddressLookupUseCase from a LoginRepository and a
 * SchedulerProvider, asking both providers again on every call, so each get yields a new use case
 * object.
 */
package com.velnerix.bbm.app.domain.usecase.addresslookup;

import com.velnerix.bbm.app.repository.LoginRepository;

import app.dispatchers.SchedulerProvider;

import dagger.internal.Factory;

public final class AddressDetailsUseCaseFactory implements Factory {

    private final javax.inject.Provider addressRepositoryProvider;

    private final javax.inject.Provider utilityProvider;

    public AddressDetailsUseCaseFactory(javax.inject.Provider dependencyProvider, javax.inject.Provider utilityProvider) {
        this.addressRepositoryProvider = dependencyProvider;
        this.utilityProvider = utilityProvider;
    }

    public static AddressDetailsUseCaseFactory create(javax.inject.Provider dependencyProvider, javax.inject.Provider utilityProvider) {
        return new AddressDetailsUseCaseFactory(dependencyProvider, utilityProvider);
    }

    /**
     * Builds the use case straight from dependencies already in hand; get also goes through here.
     */
    public static AddressLookupUseCase newInstance(LoginRepository loginRepository, SchedulerProvider schedulerProvider) {
        return new AddressLookupUseCase(loginRepository, schedulerProvider);
    }

    @Override
    public AddressLookupUseCase get() {
        // Raw provider results are cast here, so a provider bound to the wrong type fails with
        // ClassCastException when get runs, not at compile time.
        return newInstance((LoginRepository) this.addressRepositoryProvider.get(), (SchedulerProvider) this.utilityProvider.get());
    }
}
