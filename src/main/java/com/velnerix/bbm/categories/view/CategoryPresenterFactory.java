/*
 * Dagger factory that produces a CategoriesAdapter from a CategoryClickListenerFactory and a list
 * of categories. Each call to get() reads both providers and builds a new adapter through
 * newInstance.
 */
package com.velnerix.bbm.categories.view;

import javax.inject.Provider;

import dagger.internal.Factory;

import java.util.List;

public final class CategoryPresenterFactory implements Factory<CategoriesAdapter> {
  private final Provider categoryFactoryProvider;

  private final Provider categoriesProvider;

  public CategoryPresenterFactory(Provider categoryFactoryProvider,
      Provider categoriesProvider) {
    this.categoryFactoryProvider = categoryFactoryProvider;
    this.categoriesProvider = categoriesProvider;
  }

  @Override
  public CategoriesAdapter get() {
    // The list arrives as a raw List, so the type of its elements is not checked here, and only
    // the outer cast to List can fail.
    return newInstance((CategoryClickListenerFactory) categoryFactoryProvider.get(), (List) categoriesProvider.get());
  }

  public static CategoryPresenterFactory create(
      Provider categoryFactoryProvider,
      Provider categoriesProvider) {
    return new CategoryPresenterFactory(categoryFactoryProvider, categoriesProvider);
  }

  public static CategoriesAdapter newInstance(CategoryClickListenerFactory categoryFactory,
      List categories) {
    return new CategoriesAdapter(categoryFactory, categories);
  }
}
