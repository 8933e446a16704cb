/*
 * Builds ProductRepositoryImpl for Dagger from six providers, asking each one for a value and
 * constructing a new repository on every get() or provideRepository() call. Provider names follow
 * the repository's fields, not the provided types. The repository turns InstanceID, SessionId and
 * AppConfig2 into its instanceId, deviceId and region strings when it is constructed, so those
 * strings stay fixed for the life of each repository.
 */
package com.velnerix.bbm.app.repository;

import com.google.android.gms.iid.InstanceID;
import app.config2.AppConfig2;
import com.velnerix.bbm.app.net.api.RelatedProductsService;
import com.velnerix.bbm.app.net.model.relatedproducts.RelatedProductEanMapper;
import com.velnerix.bbm.app.tracking.SessionId;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ProductRepositoryImplFactory implements Factory<ProductRepositoryImpl> {
  private final Provider<RelatedProductsService> apiProvider;

  private final Provider<CustomerLocalSource> customerStoreProvider;

  private final Provider<InstanceID> instanceIdProvider;

  /**
   * Supplies a SessionId; the repository stores its session id as deviceId.
   */
  private final Provider<SessionId> deviceIdProvider;

  private final Provider<RelatedProductEanMapper> eanMapperProvider;

  /**
   * Supplies AppConfig2; the repository stores its getOrderId() value as region.
   */
  private final Provider<AppConfig2> regionProvider;

  public ProductRepositoryImplFactory(Provider<RelatedProductsService> apiProvider,
      Provider<CustomerLocalSource> customerStoreProvider,
      Provider<InstanceID> instanceIdProvider,
      Provider<SessionId> deviceIdProvider,
      Provider<RelatedProductEanMapper> eanMapperProvider,
      Provider<AppConfig2> regionProvider) {
    this.apiProvider = apiProvider;
    this.customerStoreProvider = customerStoreProvider;
    this.instanceIdProvider = instanceIdProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.eanMapperProvider = eanMapperProvider;
    this.regionProvider = regionProvider;
  }

  @Override
  public ProductRepositoryImpl get() {
    return provideRepository();
  }

  /**
   * Argument order must match the package-private constructor, which this factory can call because
   * it is in the same package.
   */
  public ProductRepositoryImpl provideRepository() {
    return new ProductRepositoryImpl(
        apiProvider.get(),
        customerStoreProvider.get(),
        instanceIdProvider.get(),
        deviceIdProvider.get(),
        eanMapperProvider.get(),
        regionProvider.get());
  }

  public static ProductRepositoryImplFactory create(Provider<RelatedProductsService> apiProvider,
      Provider<CustomerLocalSource> customerStoreProvider,
      Provider<InstanceID> instanceIdProvider,
      Provider<SessionId> deviceIdProvider,
      Provider<RelatedProductEanMapper> eanMapperProvider,
      Provider<AppConfig2> regionProvider) {
    return new ProductRepositoryImplFactory(apiProvider, customerStoreProvider, instanceIdProvider, deviceIdProvider, eanMapperProvider, regionProvider);
  }
}
