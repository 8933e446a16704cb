/*
 * Dagger factory that builds a new ChangeNotifier from the provider's current Context on every
 * get() call. create wraps a Context provider, and newInstance builds a ChangeNotifier directly
 * from a Context.
 */
package com.velnerix.bbm.app.view;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ViewContextFactory implements Factory<ChangeNotifier> {
  private final Provider<Context> contextProvider;

  public ViewContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChangeNotifier get() {
    return newInstance(contextProvider.get());
  }

  public static ViewContextFactory create(Provider<Context> contextProvider) {
    return new ViewContextFactory(contextProvider);
  }

  public static ChangeNotifier newInstance(Context context) {
    return new ChangeNotifier(context);
  }
}
