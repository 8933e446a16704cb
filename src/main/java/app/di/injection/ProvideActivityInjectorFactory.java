/*
 * Dagger factory that yields a CheckoutActivitySubcomponent by passing a ViewPresenter from its
 * provider to the module's providePresenter method. The static method lets callers run the same
 * step without a factory instance.
 */
package app.di.injection;

import activity.factories.ViewPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideActivityInjectorFactory implements Factory<CheckoutActivitySubcomponent> {
  private final FulfilmentMessageModule module;

  private final Provider<ViewPresenter> builderProvider;

  public ProvideActivityInjectorFactory(FulfilmentMessageModule module,
      Provider<ViewPresenter> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  public static ProvideActivityInjectorFactory create(FulfilmentMessageModule module,
      Provider<ViewPresenter> builderProvider) {
    return new ProvideActivityInjectorFactory(module, builderProvider);
  }

  public static CheckoutActivitySubcomponent provideActivityInjector(FulfilmentMessageModule module,
      ViewPresenter builder) {
    // checkNotNullFromProvides rejects a null from providePresenter with a NullPointerException
    // instead of handing null to the graph.
    return Preconditions.checkNotNullFromProvides(module.providePresenter(builder));
  }

  @Override
  public CheckoutActivitySubcomponent get() {
    // Asks the provider afresh and calls the module again on every get, so nothing is cached here.
    return provideActivityInjector(module, builderProvider.get());
  }
}
