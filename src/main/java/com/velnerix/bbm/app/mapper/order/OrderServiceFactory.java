/*
 * Dagger factory that builds a ReturnOrderMapper from a ProductMapper. Each get() resolves the
 * provider, casts the result and delegates to newInstance, so every call returns a new
 * ReturnOrderMapper.
 */
package com.velnerix.bbm.app.mapper.order;

import com.velnerix.bbm.app.mapper.ProductMapper;

import dagger.internal.Factory;

public final class OrderServiceFactory implements Factory {
  
  private final javax.inject.Provider productMapperProvider;
  
  public OrderServiceFactory(final javax.inject.Provider productMapperProvider) {
    this.productMapperProvider = productMapperProvider;
  }
  
  public static OrderServiceFactory create(final javax.inject.Provider productMapperProvider) {
    return new OrderServiceFactory(productMapperProvider);
  }
  
  @Override
  public ReturnOrderMapper get() {
    return newInstance((ProductMapper) productMapperProvider.get());
  }
  
  /**
   * Usable directly when a ProductMapper is already at hand.
   */
  public static ReturnOrderMapper newInstance(
      final com.velnerix.bbm.app.mapper.ProductMapper productMapper) {
    return new ReturnOrderMapper(productMapper);
  }
}
