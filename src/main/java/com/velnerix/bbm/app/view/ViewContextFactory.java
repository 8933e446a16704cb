package com.velnerix.bbm.app.view;

import android.content.Context;

import providers.Provider2;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() builds a new ChangeNotifier from the Context the provider currently
 * supplies.
 */
public final class ViewContextFactory implements Factory<ChangeNotifier> {
  private final Provider2<Context> contextProvider;

  public ViewContextFactory(Provider2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChangeNotifier get() {
    return newInstance(contextProvider.get());
  }

  public static ViewContextFactory create(Provider2<Context> contextProvider) {
    return new ViewContextFactory(contextProvider);
  }

  public static ChangeNotifier newInstance(Context context) {
    return new ChangeNotifier(context);
  }
}
