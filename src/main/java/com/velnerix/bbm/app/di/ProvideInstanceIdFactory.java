/*
 * Supplies a Google Play services InstanceID that the module builds from a Context. The Context is
 * drawn from the context provider on each get().
 */
package com.velnerix.bbm.app.di;

import android.content.Context;

import com.google.android.gms.iid.InstanceID;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideInstanceIdFactory implements Factory<InstanceID> {
  private final AppProvidersModule module;

  private final Provider<Context> contextProvider;

  public ProvideInstanceIdFactory(AppProvidersModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InstanceID get() {
    return provideInstanceId(module, contextProvider.get());
  }

  public static ProvideInstanceIdFactory create(AppProvidersModule module, Provider<Context> contextProvider) {
    return new ProvideInstanceIdFactory(module, contextProvider);
  }

  /**
   * Static path for callers that already hold a resolved Context. The null check makes a missing
   * InstanceID fail here with NullPointerException.
   */
  public static InstanceID provideInstanceId(AppProvidersModule module, Context context) {
    return Preconditions.checkNotNull(module.provideInstanceId(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
