/*
 * Supplies a MainToolbarSet by handing a ToolbarSetForwarder from the provider to the module's
 * provideMainToolbarSetter. Every get() repeats both steps, and create plus the static provide
 * method expose the same wiring to other callers.
 */
package app.di.providers;

import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.ToolbarSetForwarder;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrowseItemViewProviderFactory implements Factory<MainToolbarSet> {
  private final ForgottenPasswordModule module;

  private final Provider<ToolbarSetForwarder> provider;

  public BrowseItemViewProviderFactory(ForgottenPasswordModule module, Provider<ToolbarSetForwarder> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public MainToolbarSet get() {
    // The provider is queried here, not in the constructor, so building the factory creates no
    // ToolbarSetForwarder.
    return provideBrowseItemView(module, provider.get());
  }

  public static BrowseItemViewProviderFactory create(ForgottenPasswordModule module, Provider<ToolbarSetForwarder> provider) {
    return new BrowseItemViewProviderFactory(module, provider);
  }

  public static MainToolbarSet provideBrowseItemView(ForgottenPasswordModule instance,
      ToolbarSetForwarder provider) {
    // A null from provideMainToolbarSetter turns into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMainToolbarSetter(provider));
  }
}
