/*
 * Builds a new CategoryListAdapter on every get(), from a click-listener provider and a category
 * list read from their providers at that moment. The static create() wraps the constructor.
 */
package com.velnerix.bbm.categories.view;

import com.velnerix.bbm.app.domain.model.categories.Category;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class CategoryListAdapterFactory implements Factory<CategoryListAdapter> {
  private final Provider<CategoryClickListenerProvider> clickListenerProvider;

  /**
   * This list becomes the adapter's subCategories, the rows after the support header, not the list
   * passed to submitCategories.
   */
  private final Provider<List<Category>> categoriesProvider;

  public CategoryListAdapterFactory(
      Provider<CategoryClickListenerProvider> clickListenerProvider,
      Provider<List<Category>> categoriesProvider) {
    this.clickListenerProvider = clickListenerProvider;
    this.categoriesProvider = categoriesProvider;
  }

  @Override
  public CategoryListAdapter get() {
    return new CategoryListAdapter(clickListenerProvider.get(), categoriesProvider.get());
  }

  public static CategoryListAdapterFactory create(
      Provider<CategoryClickListenerProvider> clickListenerProvider,
      Provider<List<Category>> categoriesProvider) {
    return new CategoryListAdapterFactory(clickListenerProvider, categoriesProvider);
  }
}
