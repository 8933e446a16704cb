package com.velnerix.bbm.app.di;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces a LocalBroadcastManager by giving a Context from its Provider to
 * AppModule2.provideLocalBroadcastManager. The static methods allow construction and provision
 * without going through get().
 */
public final class LocalBroadcastManagerFactory implements Factory<LocalBroadcastManager> {
  private final AppModule2 module;

  private final Provider<Context> contextProvider;

  public LocalBroadcastManagerFactory(AppModule2 module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalBroadcastManager get() {
    // Fetches a Context from the Provider and runs the module method on every call.
    return provideLocalBroadcastManager(module, contextProvider.get());
  }

  public static LocalBroadcastManagerFactory create(AppModule2 module,
      Provider<Context> contextProvider) {
    return new LocalBroadcastManagerFactory(module, contextProvider);
  }

  public static LocalBroadcastManager provideLocalBroadcastManager(AppModule2 instance,
      Context context) {
    // A null manager from the module makes this call throw, so callers receive only non-null
    // managers.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalBroadcastManager(context));
  }
}
