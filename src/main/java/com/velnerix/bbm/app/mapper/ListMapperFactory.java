/*
 * Builds a TransactionDetailsMapper from a DateFormatter2 and a ProductMapper. The constructor
 * stores both providers. get() resolves the formatter first and the product mapper second, then
 * passes them to newListMapper, which forwards them to the constructor in that order.
 */
package com.velnerix.bbm.app.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListMapperFactory implements Factory<com.velnerix.bbm.app.mapper.TransactionDetailsMapper> {
  private final Provider<com.velnerix.bbm.app.utils.DateFormatter2> utilsProvider;

  private final Provider<com.velnerix.bbm.app.mapper.ProductMapper> mapperProvider;

  public ListMapperFactory(Provider<com.velnerix.bbm.app.utils.DateFormatter2> utilsProvider,
      Provider<com.velnerix.bbm.app.mapper.ProductMapper> mapperProvider) {
    this.utilsProvider = utilsProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public com.velnerix.bbm.app.mapper.TransactionDetailsMapper get() {
    // Both dependencies are fetched per call, so each get() gives a new TransactionDetailsMapper.
    return newListMapper(utilsProvider.get(), mapperProvider.get());
  }

  public static ListMapperFactory create(
      Provider<com.velnerix.bbm.app.utils.DateFormatter2> utilsProvider,
      Provider<com.velnerix.bbm.app.mapper.ProductMapper> mapperProvider) {
    return new ListMapperFactory(utilsProvider, mapperProvider);
  }

  /**
   * Usable directly when both collaborators already exist.
   */
  public static com.velnerix.bbm.app.mapper.TransactionDetailsMapper newListMapper(
      com.velnerix.bbm.app.utils.DateFormatter2 utils, com.velnerix.bbm.app.mapper.ProductMapper mapper) {
    return new com.velnerix.bbm.app.mapper.TransactionDetailsMapper(utils, mapper);
  }
}
