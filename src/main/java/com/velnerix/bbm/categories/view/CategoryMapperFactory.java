/*
 * Dagger factory that builds a new CategoryClickListenerFactory2 on every call to get(), from the
 * CategoriesView that its single provider yields.
 */
package com.velnerix.bbm.categories.view;

import javax.inject.Provider;

import dagger.internal.Factory;

import categoriesui.CategoriesView;

/**
 * Despite its name, this supplies CategoryClickListenerFactory2, built from one CategoriesView (the listener of category clicks).
 */
public final class CategoryMapperFactory implements Factory<CategoryClickListenerFactory2> {
  private final Provider listenerProvider;

  public CategoryMapperFactory(Provider listenerProvider) {
    this.listenerProvider = listenerProvider;
  }

  @Override
  public CategoryClickListenerFactory2 get() {
    // The cast is unchecked against the raw Provider, so a provider of any other type fails here
    // with ClassCastException.
    return newInstance((CategoriesView) listenerProvider.get());
  }

  public static CategoryMapperFactory create(Provider listenerProvider) {
    return new CategoryMapperFactory(listenerProvider);
  }

  public static CategoryClickListenerFactory2 newInstance(CategoriesView listener) {
    return new CategoryClickListenerFactory2(listener);
  }
}
