/*
 * Dagger factory that supplies a ContactNumberValidator directly from the module, with no inputs
 * from the graph.
 */
package com.velnerix.bbm.app.di;

import app.validation2.ContactNumberValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageFactory implements Factory<ContactNumberValidator> {
  private final AppModule2 module;

  public StorageFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public ContactNumberValidator get() {
    return provideStorage(module);
  }

  public static StorageFactory create(AppModule2 module) {
    return new StorageFactory(module);
  }

  public static ContactNumberValidator provideStorage(AppModule2 instance) {
    // provideContactNumberValidator takes no arguments. A null result is turned into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideContactNumberValidator());
  }
}
