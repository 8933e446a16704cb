/*
 * Dagger factory that obtains an Android ConnectivityManager by passing a graph-supplied Context
 * to the module's provider method.
 */
package com.velnerix.bbm.app.di;

import android.content.Context;
import android.net.ConnectivityManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final AppModule2 module;

  private final Provider<Context> contextProvider;

  public ConnectivityManagerFactory(AppModule2 module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    return provideConnectivityManager(module, contextProvider.get());
  }

  public static ConnectivityManagerFactory create(AppModule2 module,
      Provider<Context> contextProvider) {
    return new ConnectivityManagerFactory(module, contextProvider);
  }

  public static ConnectivityManager provideConnectivityManager(AppModule2 instance,
      Context context) {
    // A null ConnectivityManager from the module fails here with a NullPointerException rather
    // than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityManager(context));
  }
}
