/*
 * Dagger factory for a String binding whose value comes from AppModule.provideSiteCode and is
 * checked for null on each get().
 */
package com.velnerix.bbm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringValueFactory implements Factory<String> {
  private final AppModule module;

  public StringValueFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideString(module);
  }

  public static StringValueFactory create(AppModule module) {
    return new StringValueFactory(module);
  }

  public static String provideString(AppModule instance) {
    // A null site code raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSiteCode());
  }
}
