/*
 * Dagger factory that assembles a RemoteCustomerRepository from two CustomerApiV2 instances, a
 * CustomerMapper and a ShippingAddressMapper. Each get() call reads all four providers and passes
 * the results to the static provider method, so every call builds a new repository. create() only
 * stores the providers.
 */
package com.velnerix.bbm.app.repository;

import javax.inject.Provider;

import com.velnerix.bbm.app.net.api.CustomerApiV2;
import com.velnerix.bbm.app.net.model.addresses.ShippingAddressMapper;
import com.velnerix.bbm.app.net.model.customer.CustomerMapper;

import dagger.internal.Factory;

public final class AddressRepositoryFactory implements Factory {

    private final Provider apiProvider;
    private final Provider customerMapperProvider;
    /**
     * Supplies the second CustomerApiV2, which the repository receives as its atgApi argument.
     * get() passes on whatever this returns without a null check.
     */
    private final Provider nullableAtgApiProvider;
    private final Provider shippingAddressMapperProvider;

    /**
     * Parameters come in the order api, nullableAtgApi, customerMapper, shippingAddressMapper,
     * which differs from the field order. Every one is a raw Provider, so swapping two still
     * compiles and only fails at the casts in get().
     */
    public AddressRepositoryFactory(
            Provider apiProvider,
            Provider nullableAtgApiProvider,
            Provider customerMapperProvider,
            Provider shippingAddressMapperProvider
    ) {
        this.apiProvider = apiProvider;
        this.nullableAtgApiProvider = nullableAtgApiProvider;
        this.customerMapperProvider = customerMapperProvider;
        this.shippingAddressMapperProvider = shippingAddressMapperProvider;
    }

    @Override
    public RemoteCustomerRepository get() {
        // Both API providers are cast to the same CustomerApiV2 type, so a swap between those two
        // is not caught even at runtime.
        return provider(
                (CustomerApiV2) this.apiProvider.get(),
                (CustomerApiV2) this.nullableAtgApiProvider.get(),
                (CustomerMapper) this.customerMapperProvider.get(),
                (ShippingAddressMapper) this.shippingAddressMapperProvider.get()
        );
    }

    public static AddressRepositoryFactory create(
            Provider apiProvider,
            Provider nullableAtgApiProvider,
            Provider customerMapperProvider,
            Provider shippingAddressMapperProvider
    ) {
        return new AddressRepositoryFactory(
                apiProvider,
                nullableAtgApiProvider,
                customerMapperProvider,
                shippingAddressMapperProvider
        );
    }

    /**
     * Static path used by get(). Its argument order must match the RemoteCustomerRepository
     * constructor, which puts the two APIs before the two mappers.
     */
    public static RemoteCustomerRepository provider(
            CustomerApiV2 customerApiV2,
            CustomerApiV2 atgApi,
            CustomerMapper customerMapper,
            ShippingAddressMapper shippingAddressMapper
    ) {
        return new RemoteCustomerRepository(customerApiV2, atgApi, customerMapper,
                shippingAddressMapper
        );
    }
}
