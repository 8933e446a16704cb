/*
 * Obtains an InstanceID from AppModule2.provideInstanceId using a Context from its Provider. get()
 * and the static provision method follow the same path.
 */
package com.velnerix.bbm.app.di;

import android.content.Context;

import com.google.android.gms.iid.InstanceID;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstanceIdFactory implements Factory<InstanceID> {
  private final AppModule2 module;

  private final Provider<Context> contextProvider;

  public InstanceIdFactory(AppModule2 module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InstanceID get() {
    // A Context is fetched on each call, and the module method runs again, since this class keeps
    // no result.
    return provideInstanceId(module, contextProvider.get());
  }

  public static InstanceIdFactory create(AppModule2 module,
      Provider<Context> contextProvider) {
    return new InstanceIdFactory(module, contextProvider);
  }

  public static InstanceID provideInstanceId(AppModule2 instance, Context context) {
    // Rejects a null InstanceID from the module by throwing.
    return Preconditions.checkNotNullFromProvides(instance.provideInstanceId(context));
  }
}
