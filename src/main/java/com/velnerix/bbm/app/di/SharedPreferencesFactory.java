package com.velnerix.bbm.app.di;

import android.content.Context;
import android.content.SharedPreferences;

import br.a_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SharedPreferences from a Context via provideAppPreferences. Whether the same object
 * comes back each time depends on the module, not this class.
 */
public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule2 module;

  private final a_2<Context> contextProvider;

  public SharedPreferencesFactory(AppModule2 module, a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static SharedPreferencesFactory create(AppModule2 module,
      a_2<Context> contextProvider) {
    return new SharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(AppModule2 instance, Context context) {
    // Throws NullPointerException if provideAppPreferences returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppPreferences(context));
  }
}
