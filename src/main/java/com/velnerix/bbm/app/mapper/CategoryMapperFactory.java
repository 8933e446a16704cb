/*
 * Supplies ProductFulfilmentOptionsMapper instances through Dagger's Factory interface; create()
 * hands out one shared factory, while get() and newInstance() build a new mapper on every call.
 */
package com.velnerix.bbm.app.mapper;

import dagger.internal.Factory;

public final class CategoryMapperFactory implements Factory<ProductFulfilmentOptionsMapper> {
  @Override
  public ProductFulfilmentOptionsMapper get() {
    return newInstance();
  }

  public static CategoryMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductFulfilmentOptionsMapper newInstance() {
    return new ProductFulfilmentOptionsMapper();
  }

  private static final class InstanceHolder {
    private static final CategoryMapperFactory INSTANCE = new CategoryMapperFactory();
  }
}
