/*
 * Supplies the SettingsClient through LocationModule.settingsClient, using a Context resolved from
 * contextProvider at each get().
 */
package com.velnerix.bbm.app.location;

import android.content.Context;

import com.google.android.gms.location.SettingsClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsClientFactory implements Factory<SettingsClient> {
  private final LocationModule module;

  private final Provider<Context> contextProvider;

  public SettingsClientFactory(LocationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsClient get() {
    return provideSettingsClient(module, contextProvider.get());
  }

  public static SettingsClientFactory create(
      LocationModule module, Provider<Context> contextProvider) {
    return new SettingsClientFactory(module, contextProvider);
  }

  public static SettingsClient provideSettingsClient(LocationModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // client fails here instead of in whatever consumes it.
    return Preconditions.checkNotNullFromProvides(instance.settingsClient(context));
  }
}
