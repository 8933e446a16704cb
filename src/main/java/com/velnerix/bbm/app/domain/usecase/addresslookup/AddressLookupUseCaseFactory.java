/*
 * Dagger factory whose get builds an AddressSearchUseCase from a LoginRepository and a
 * SchedulerProvider, asking both providers again on each call so every get returns a new object.
 */
package com.velnerix.bbm.app.domain.usecase.addresslookup;

import com.velnerix.bbm.app.repository.LoginRepository;

import app.dispatchers.SchedulerProvider;

import dagger.internal.Factory;

public final class AddressLookupUseCaseFactory implements Factory {

    /**
     * Supplies the LoginRepository passed first to the constructor; its cast in get is unchecked
     * at compile time.
     */
    private final javax.inject.Provider addressLookupRepositoryProvider;

    private final javax.inject.Provider utilityProvider;

    public AddressLookupUseCaseFactory(javax.inject.Provider dependencyProvider, javax.inject.Provider utilityProvider) {
        this.addressLookupRepositoryProvider = dependencyProvider;
        this.utilityProvider = utilityProvider;
    }

    public static AddressLookupUseCaseFactory create(javax.inject.Provider dependencyProvider, javax.inject.Provider utilityProvider) {
        return new AddressLookupUseCaseFactory(dependencyProvider, utilityProvider);
    }

    public static AddressSearchUseCase newInstance(LoginRepository loginRepository, SchedulerProvider schedulerProvider) {
        return new AddressSearchUseCase(loginRepository, schedulerProvider);
    }

    @Override
    public AddressSearchUseCase get() {
        // Argument order must match newInstance, repository first and scheduler second; swapped
        // providers would compile but fail the casts at runtime.
        return newInstance((LoginRepository) this.addressLookupRepositoryProvider.get(), (SchedulerProvider) this.utilityProvider.get());
    }
}
