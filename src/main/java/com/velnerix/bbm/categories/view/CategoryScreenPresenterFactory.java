/*
 * Builds a new CategoryClickListenerFactory on every get(), passing it the CategoryView read from
 * the provider at that moment. The static create() wraps the constructor.
 */
package com.velnerix.bbm.categories.view;

import com.velnerix.bbm.categories.CategoryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryScreenPresenterFactory implements Factory<CategoryClickListenerFactory> {
  private final Provider<CategoryContract.CategoryView> viewProvider;

  public CategoryScreenPresenterFactory(Provider<CategoryContract.CategoryView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public CategoryClickListenerFactory get() {
    return new CategoryClickListenerFactory(viewProvider.get());
  }

  public static CategoryScreenPresenterFactory create(
      Provider<CategoryContract.CategoryView> viewProvider) {
    return new CategoryScreenPresenterFactory(viewProvider);
  }
}
