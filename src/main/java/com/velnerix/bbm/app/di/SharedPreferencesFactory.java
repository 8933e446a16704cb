/*
 * Provides SharedPreferences by passing a Context from its Provider to
 * AppModule2.provideAppPreferences. get() delegates to the static provision method, which direct
 * callers can also use.
 */
package com.velnerix.bbm.app.di;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule2 module;

  private final Provider<Context> contextProvider;

  public SharedPreferencesFactory(AppModule2 module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // A Context is fetched and the module method runs on every call, as this factory stores no
    // preferences instance.
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static SharedPreferencesFactory create(AppModule2 module,
      Provider<Context> contextProvider) {
    return new SharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(AppModule2 instance, Context context) {
    // Throws if provideAppPreferences returns null, so this method never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppPreferences(context));
  }
}
