package com.velnerix.bbm.categories.view;

import javax.inject.Provider;

import dagger.internal.Factory;

import events.CategoryListener;

/**
 * Despite its name, this supplies CategoryClickListenerFactory2, built from one CategoryListener.
 */
public final class CategoryMapperFactory implements Factory<CategoryClickListenerFactory2> {
  private final Provider listenerProvider;

  public CategoryMapperFactory(Provider listenerProvider) {
    this.listenerProvider = listenerProvider;
  }

  @Override
  public CategoryClickListenerFactory2 get() {
    // Builds a new instance per get(), and the listener is fetched from its provider each time.
    return newInstance((CategoryListener) listenerProvider.get());
  }

  public static CategoryMapperFactory create(Provider listenerProvider) {
    return new CategoryMapperFactory(listenerProvider);
  }

  public static CategoryClickListenerFactory2 newInstance(CategoryListener listener) {
    return new CategoryClickListenerFactory2(listener);
  }
}
