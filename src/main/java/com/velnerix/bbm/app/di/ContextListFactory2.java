/*
 * Dagger factory whose product is a list obtained from the module's remote-commands method, using
 * a Context from the graph.
 */
package com.velnerix.bbm.app.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

/**
 * Binds a raw List from CoreModule2.provideRemoteCommands. Element types are not checked here.
 */
public final class ContextListFactory2 implements Factory<List> {
  private final CoreModule2 module;

  private final Provider<Context> contextProvider;

  public ContextListFactory2(CoreModule2 module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public List get() {
    // Each call resolves the Context and rebuilds the list through the module. No list is stored
    // between calls.
    return provideContextList(module, contextProvider.get());
  }

  public static ContextListFactory2 create(CoreModule2 module,
      Provider<Context> contextProvider) {
    return new ContextListFactory2(module, contextProvider);
  }

  public static List provideContextList(CoreModule2 instance, Context context) {
    // Only a null list is rejected. An empty list passes through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteCommands(context));
  }
}
