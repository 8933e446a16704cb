/*
 * Dagger factory that binds ContentFetcher. get() resolves a RelatedProductsRepositoryImpl through
 * a raw provider and hands it to RepositoryModule.provideNetworkManager, whose return value
 * becomes the ContentFetcher after a null check.
 */
package com.velnerix.bbm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.velnerix.bbm.app.repository.ContentFetcher;
import com.velnerix.bbm.app.repository.RelatedProductsRepositoryImpl;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CatalogRepositoryFactory implements Factory<ContentFetcher> {
  private final RepositoryModule module;

  private final javax.inject.Provider providerProvider;

  public CatalogRepositoryFactory(RepositoryModule module,
      javax.inject.Provider providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ContentFetcher get() {
    // The provider's value is cast to RelatedProductsRepositoryImpl here, so a binding of another
    // type surfaces as ClassCastException on get().
    return provideCatalogRepository(module, (RelatedProductsRepositoryImpl) providerProvider.get());
  }

  public static CatalogRepositoryFactory create(RepositoryModule module,
      javax.inject.Provider providerProvider) {
    return new CatalogRepositoryFactory(module, providerProvider);
  }

  // Called by get() with the module instance; a null result from the module throws
  // NullPointerException.
  public static ContentFetcher provideCatalogRepository(RepositoryModule instance,
      RelatedProductsRepositoryImpl relatedProductsRepositoryImpl) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkManager(relatedProductsRepositoryImpl));
  }
}
