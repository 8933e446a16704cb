/*
 * Supplies a PriceFormatter built by AppModule2.provideAppLabels from an Android Context and
 * AccountSettings. get() resolves the context first and the settings second. It forwards both to
 * the static method, which calls the module and rejects a null result.
 */
package com.velnerix.bbm.app.di;

import android.content.Context;

import javax.inject.Provider;

import app.config2.AccountSettings;
import com.velnerix.bbm.app.utils.PriceFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigHelperFactory implements Factory<PriceFormatter> {
  private final AppModule2 module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the AccountSettings passed as the second argument to provideAppLabels.
   */
  private final Provider<AccountSettings> keyProvider;

  public ConfigHelperFactory(AppModule2 module, Provider<Context> contextProvider,
      Provider<AccountSettings> keyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public PriceFormatter get() {
    return provideConfigHelper(module, contextProvider.get(), keyProvider.get());
  }

  public static ConfigHelperFactory create(AppModule2 module,
      Provider<Context> contextProvider, Provider<AccountSettings> keyProvider) {
    return new ConfigHelperFactory(module, contextProvider, keyProvider);
  }

  public static PriceFormatter provideConfigHelper(AppModule2 instance, Context context,
      AccountSettings key) {
    // A null return from provideAppLabels throws a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAppLabels(context, key));
  }
}
