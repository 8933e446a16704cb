/*
 * Supplies the FusedLocationProviderClient by asking LocationModule.fusedLocationClient for it,
 * passing a Context taken from contextProvider on each get().
 */
package com.velnerix.bbm.app.location;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FusedLocationClientFactory implements Factory<FusedLocationProviderClient> {
  private final LocationModule module;

  private final Provider<Context> contextProvider;

  public FusedLocationClientFactory(
      LocationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FusedLocationProviderClient get() {
    // The Context is resolved when get() runs, not at construction, so the factory can be built
    // before a Context is available.
    return provideFusedLocationClient(module, contextProvider.get());
  }

  public static FusedLocationClientFactory create(
      LocationModule module, Provider<Context> contextProvider) {
    return new FusedLocationClientFactory(module, contextProvider);
  }

  public static FusedLocationProviderClient provideFusedLocationClient(
      LocationModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers never receive a null client.
    return Preconditions.checkNotNullFromProvides(instance.fusedLocationClient(context));
  }
}
