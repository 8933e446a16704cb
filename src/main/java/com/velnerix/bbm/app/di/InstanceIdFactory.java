package com.velnerix.bbm.app.di;

import android.content.Context;

import com.google.android.gms.iid.InstanceID;

import br.a_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a Google Play services InstanceID from a Context through AppModule2.provideInstanceId.
 * The module runs again on each get().
 */
public final class InstanceIdFactory implements Factory<InstanceID> {
  private final AppModule2 module;

  private final a_2<Context> contextProvider;

  public InstanceIdFactory(AppModule2 module, a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InstanceID get() {
    return provideInstanceId(module, contextProvider.get());
  }

  public static InstanceIdFactory create(AppModule2 module,
      a_2<Context> contextProvider) {
    return new InstanceIdFactory(module, contextProvider);
  }

  public static InstanceID provideInstanceId(AppModule2 instance, Context context) {
    // Throws NullPointerException if provideInstanceId returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideInstanceId(context));
  }
}
