/*
 * Yields a CategoryStringKeyConverter by giving a CategoryStringKeyConverterImpl from its provider
 * to RepositoryModule.provideCategoryStringKeyConverter. Each get() fetches the implementation and
 * calls the module again, and nothing is kept between calls.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import converter.CategoryStringKeyConverter;
import converter.CategoryStringKeyConverterImpl;

public final class ProvideCategoryStringKeyConverterFactory implements Factory<CategoryStringKeyConverter> {
  private final RepositoryModule module;

  private final Provider<CategoryStringKeyConverterImpl> mdConverterProvider;

  public ProvideCategoryStringKeyConverterFactory(RepositoryModule module,
      Provider<CategoryStringKeyConverterImpl> mdConverterProvider) {
    this.module = module;
    this.mdConverterProvider = mdConverterProvider;
  }

  @Override
  public CategoryStringKeyConverter get() {
    return provideCategoryStringKeyConverter(module, mdConverterProvider.get());
  }

  /**
   * create only stores its two arguments. No dependency is resolved until get() is called.
   */
  public static ProvideCategoryStringKeyConverterFactory create(RepositoryModule module,
      Provider<CategoryStringKeyConverterImpl> mdConverterProvider) {
    return new ProvideCategoryStringKeyConverterFactory(module, mdConverterProvider);
  }

  public static CategoryStringKeyConverter provideCategoryStringKeyConverter(RepositoryModule instance,
      CategoryStringKeyConverterImpl mdConverter) {
    // A null from the module makes checkNotNullFromProvides throw NullPointerException, so callers
    // never get null.
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryStringKeyConverter(mdConverter));
  }
}
