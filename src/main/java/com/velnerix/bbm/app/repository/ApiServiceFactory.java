/*
 * Dagger factory that wraps the AddressService from its single provider in a new AddressRepository
 * on each get() call. createRepository is the static path that does the construction.
 */
package com.velnerix.bbm.app.repository;

import javax.inject.Provider;

import com.velnerix.bbm.app.net.api.AddressService;

import dagger.internal.Factory;

public final class ApiServiceFactory implements Factory {

    private final Provider provider;

    public ApiServiceFactory(Provider provider) {
        this.provider = provider;
    }

    @Override
    public AddressRepository get() {
        // Unchecked cast. A provider bound to another type throws ClassCastException here.
        return createRepository((AddressService) this.provider.get());
    }

    public static ApiServiceFactory create(Provider provider) {
        return new ApiServiceFactory(provider);
    }

    public static AddressRepository createRepository(AddressService service) {
        return new AddressRepository(service);
    }
}
