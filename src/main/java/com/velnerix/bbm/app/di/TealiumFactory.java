/*
 * Produces a TealiumConfig from a Context and AccountSettings, each taken from its own Provider.
 * get() gathers both and delegates to the static provision method, and create is a plain
 * constructor wrapper.
 */
package com.velnerix.bbm.app.di;

import android.content.Context;

import app.config2.AccountSettings;

import com.tealium.core.TealiumConfig;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a TealiumConfig from a Context and AccountSettings through AppModule2.provideTealiumInstance. This
 * class caches nothing.
 */
public final class TealiumFactory implements Factory<TealiumConfig> {
  private final AppModule2 module;

  private final Provider<Context> contextProvider;

  private final Provider<AccountSettings> configProvider;

  public TealiumFactory(AppModule2 module, Provider<Context> contextProvider,
      Provider<AccountSettings> configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public TealiumConfig get() {
    // The Context Provider is called before the AccountSettings Provider, and both are called
    // again on every get().
    return provideTealium(module, contextProvider.get(), configProvider.get());
  }

  public static TealiumFactory create(AppModule2 module, Provider<Context> contextProvider,
      Provider<AccountSettings> configProvider) {
    return new TealiumFactory(module, contextProvider, configProvider);
  }

  public static TealiumConfig provideTealium(AppModule2 instance, Context context,
      AccountSettings config) {
    // Throws if provideTealiumInstance returns null, so no null config leaves this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideTealiumInstance(context, config));
  }
}
