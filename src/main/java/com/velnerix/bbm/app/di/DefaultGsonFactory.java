/*
 * Supplies a Gson instance from ApiModule.provideGson, which takes no inputs. The module is called
 * again on every get().
 */
package com.velnerix.bbm.app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefaultGsonFactory implements Factory<Gson> {
  private final ApiModule module;

  public DefaultGsonFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static DefaultGsonFactory create(ApiModule module) {
    return new DefaultGsonFactory(module);
  }

  public static Gson provideGson(ApiModule instance) {
    // A null from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
