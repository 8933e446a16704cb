/*
 * Builds WishListMapper instances for Dagger from a ProductMapper provider; create() wraps the
 * provider in a new factory, and get() resolves it and passes it to newInstance().
 */
package com.velnerix.bbm.app.mapper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ReturnModeMapperFactory implements Factory<WishListMapper> {
  private final Provider<ProductMapper> productMapperProvider;

  public ReturnModeMapperFactory(Provider<ProductMapper> productMapperProvider) {
    this.productMapperProvider = productMapperProvider;
  }

  @Override
  public WishListMapper get() {
    // Each call resolves the provider and constructs a separate WishListMapper.
    return newInstance(productMapperProvider.get());
  }

  public static ReturnModeMapperFactory create(Provider<ProductMapper> productMapperProvider) {
    return new ReturnModeMapperFactory(productMapperProvider);
  }

  public static WishListMapper newInstance(ProductMapper productMapper) {
    return new WishListMapper(productMapper);
  }
}
