/*
 * Assembles a ProductMapper from five collaborators: the fulfilment-options, mixed-paint,
 * product-name and ValsparAttributesMapper mappers, plus AccountSettings. The constructor only
 * stores providers. get() resolves every provider in a fixed order and forwards the results to
 * newProductMapper, which passes them to the ProductMapper constructor. Keeping the static builder
 * separate lets callers construct a mapper from ready instances without providers.
 */
package com.velnerix.bbm.app.mapper;

import app.config2.AccountSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductMapperFactory implements Factory<ProductMapper> {
  private final Provider<com.velnerix.bbm.app.mapper.ProductFulfilmentOptionsMapper> productFulfilmentOptionsMapperProvider;

  private final Provider<com.velnerix.bbm.app.mapper.MixedPaintMapper> mixedPaintMapperProvider;

  private final Provider<com.velnerix.bbm.app.mapper.ProductNameMapper> productNameMapperProvider;

  private final Provider<com.velnerix.bbm.app.mapper.ValsparAttributesMapper> valsparAttributesMapperProvider;

  private final Provider<AccountSettings> accountSettingsProvider;

  /**
   * Stores providers rather than instances, so resolving the five dependencies is deferred until a
   * mapper is requested.
   */
  public ProductMapperFactory(
      Provider<ProductFulfilmentOptionsMapper> productFulfilmentOptionsMapperProvider,
      Provider<MixedPaintMapper> mixedPaintMapperProvider,
      Provider<ProductNameMapper> productNameMapperProvider,
      Provider<ValsparAttributesMapper> valsparAttributesMapperProvider,
      Provider<AccountSettings> accountSettingsProvider) {
    this.productFulfilmentOptionsMapperProvider = productFulfilmentOptionsMapperProvider;
    this.mixedPaintMapperProvider = mixedPaintMapperProvider;
    this.productNameMapperProvider = productNameMapperProvider;
    this.valsparAttributesMapperProvider = valsparAttributesMapperProvider;
    this.accountSettingsProvider = accountSettingsProvider;
  }

  @Override
  public ProductMapper get() {
    // Every provider is resolved on each call, so every get() yields a new ProductMapper; the
    // argument order mirrors the ProductMapper constructor.
    return newProductMapper(productFulfilmentOptionsMapperProvider.get(), mixedPaintMapperProvider.get(), productNameMapperProvider.get(), valsparAttributesMapperProvider.get(), accountSettingsProvider.get());
  }

  public static ProductMapperFactory create(
      Provider<ProductFulfilmentOptionsMapper> productFulfilmentOptionsMapperProvider,
      Provider<MixedPaintMapper> mixedPaintMapperProvider,
      Provider<ProductNameMapper> productNameMapperProvider,
      Provider<ValsparAttributesMapper> valsparAttributesMapperProvider,
      Provider<AccountSettings> accountSettingsProvider) {
    return new ProductMapperFactory(productFulfilmentOptionsMapperProvider, mixedPaintMapperProvider, productNameMapperProvider, valsparAttributesMapperProvider, accountSettingsProvider);
  }

  /**
   * Static entry point for wiring by hand; the parameter list matches the constructor one to one.
   */
  public static ProductMapper newProductMapper(
      ProductFulfilmentOptionsMapper productFulfilmentOptionsMapper,
      MixedPaintMapper mixedPaintMapper, ProductNameMapper productNameMapper,
      ValsparAttributesMapper valsparAttributesMapper, AccountSettings accountSettings) {
    return new ProductMapper(productFulfilmentOptionsMapper, mixedPaintMapper, productNameMapper, valsparAttributesMapper, accountSettings);
  }
}
