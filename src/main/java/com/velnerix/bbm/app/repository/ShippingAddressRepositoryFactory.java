/*
 * Builds a ShippingAddressRepository from a CustomerApiV3 and a ShippingAddressMapper. Two raw
 * Providers are stored. Each get() resolves the API first and the mapper second, casts them and
 * constructs a new repository through newInstance, so this factory never shares an instance.
 */
package com.velnerix.bbm.app.repository;

import javax.inject.Provider;

import com.velnerix.bbm.app.net.api.CustomerApiV3;
import com.velnerix.bbm.app.net.model.addresses.ShippingAddressMapper;

import dagger.internal.Factory;

public final class ShippingAddressRepositoryFactory implements Factory<ShippingAddressRepository> {
  /**
   * Raw type: a Provider of anything other than CustomerApiV3 shows up only as a
   * ClassCastException in get().
   */
  private final Provider customerApiProvider;

  private final Provider shippingAddressMapperProvider;

  public ShippingAddressRepositoryFactory(Provider customerApiProvider, Provider shippingAddressMapperProvider) {
    this.customerApiProvider = customerApiProvider;
    this.shippingAddressMapperProvider = shippingAddressMapperProvider;
  }

  public static ShippingAddressRepositoryFactory create(Provider customerApiProvider, Provider shippingAddressMapperProvider) {
    return new ShippingAddressRepositoryFactory(customerApiProvider, shippingAddressMapperProvider);
  }

  public static ShippingAddressRepository newInstance(CustomerApiV3 customerApi,
      ShippingAddressMapper shippingAddressMapper) {
    return new ShippingAddressRepository(customerApi, shippingAddressMapper);
  }

  @Override
  public ShippingAddressRepository get() {
    return newInstance((CustomerApiV3) customerApiProvider.get(), (ShippingAddressMapper) shippingAddressMapperProvider.get());
  }
}
