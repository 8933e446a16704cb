/*
 * Supplies the platform ConnectivityManager for injection. get() asks the context provider for a
 * Context and hands it to the module's provideConnectivityManager, and nothing is cached between
 * calls.
 */
package com.velnerix.bbm.app.di;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final AppProvidersModule module;

  private final Provider<Context> contextProvider;

  public ProvideConnectivityManagerFactory(AppProvidersModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    return provideConnectivityManager(module, contextProvider.get());
  }

  public static ProvideConnectivityManagerFactory create(AppProvidersModule module, Provider<Context> contextProvider) {
    return new ProvideConnectivityManagerFactory(module, contextProvider);
  }

  public static ConnectivityManager provideConnectivityManager(AppProvidersModule module, Context context) {
    // A null result is rejected with a NullPointerException. A context that yields no connectivity
    // service therefore fails here, at injection time.
    return Preconditions.checkNotNull(module.provideConnectivityManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
