/*
 * Dagger factory that yields a FulfilmentMessageSubcomponent from the module's provideView, given
 * a FulfilmentMessageActivity taken from its provider. create and the constructor just store both
 * inputs for later calls.
 */
package app.di.injection;

import bbm.fulfilmentmessage.view.FulfilmentMessageActivity;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideFulfilmentInjectorFactory implements Factory<FulfilmentMessageSubcomponent> {
  private final FulfilmentMessageModule module;

  private final Provider<FulfilmentMessageActivity> builderProvider;

  public ProvideFulfilmentInjectorFactory(FulfilmentMessageModule module,
      Provider<FulfilmentMessageActivity> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  public static ProvideFulfilmentInjectorFactory create(FulfilmentMessageModule module,
      Provider<FulfilmentMessageActivity> builderProvider) {
    return new ProvideFulfilmentInjectorFactory(module, builderProvider);
  }

  public static FulfilmentMessageSubcomponent provideFulfilmentInjector(
      FulfilmentMessageModule module, FulfilmentMessageActivity builder) {
    // checkNotNullFromProvides throws NullPointerException if provideView returns null.
    return Preconditions.checkNotNullFromProvides(module.provideView(builder));
  }

  @Override
  public FulfilmentMessageSubcomponent get() {
    // The provider is queried on every get and nothing is kept, so each call runs provideView
    // again with whatever instance the provider returns.
    return provideFulfilmentInjector(module, builderProvider.get());
  }
}
