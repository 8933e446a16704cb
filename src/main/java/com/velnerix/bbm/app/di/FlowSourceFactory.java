/*
 * Assembles a FlowSource from a Context and a ReceiverFactory using
 * RepositoryModule.provideReceiverRepository. get() fetches both values from their Providers on
 * every call and passes them with the module to the static provision method, which enforces a
 * non-null result.
 */
package com.velnerix.bbm.app.di;

import android.content.Context;

import app.broadcast.ReceiverFactory;

import com.velnerix.bbm.app.repository.FlowSource;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a FlowSource from a Context and a ReceiverFactory via
 * RepositoryModule.provideReceiverRepository. The field configProvider holds the ReceiverFactory
 * Provider.
 */
public final class FlowSourceFactory implements Factory<FlowSource> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ReceiverFactory> configProvider;

  public FlowSourceFactory(RepositoryModule module, Provider<Context> contextProvider,
      Provider<ReceiverFactory> configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public FlowSource get() {
    // Arguments are evaluated left to right, so the Context is obtained before the
    // ReceiverFactory. No result is kept between calls.
    return provideFlowSource(module, contextProvider.get(), configProvider.get());
  }

  public static FlowSourceFactory create(RepositoryModule module,
      Provider<Context> contextProvider, Provider<ReceiverFactory> configProvider) {
    return new FlowSourceFactory(module, contextProvider, configProvider);
  }

  public static FlowSource provideFlowSource(RepositoryModule instance, Context context,
      ReceiverFactory receiverFactory) {
    // Throws rather than handing back null when provideReceiverRepository returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideReceiverRepository(context, receiverFactory));
  }
}
