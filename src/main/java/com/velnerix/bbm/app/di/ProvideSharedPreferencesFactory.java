/*
 * Supplies SharedPreferences by passing a Context from the context provider to the module's
 * provideDefaultSharedPreferences method on each get().
 */
package com.velnerix.bbm.app.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSharedPreferencesFactory
  implements Factory<SharedPreferences> {
  private final AppProvidersModule module;

  private final Provider<Context> contextProvider;

  public ProvideSharedPreferencesFactory(AppProvidersModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static ProvideSharedPreferencesFactory create(AppProvidersModule module, Provider<Context> contextProvider) {
    return new ProvideSharedPreferencesFactory(module, contextProvider);
  }

  /**
   * This static method is named provideSharedPreferences, but the module method it calls is
   * provideDefaultSharedPreferences, so search for both names when tracing the binding. A null
   * result raises NullPointerException with this message.
   */
  public static SharedPreferences provideSharedPreferences(AppProvidersModule module, Context context) {
    return Preconditions.checkNotNull(module.provideDefaultSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
