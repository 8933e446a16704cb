/*
 * Dagger factory that yields a MainToolbarSet. It passes the ToolbarSetForwarder from its provider
 * to ForgottenPasswordSuccessModule.provideMainToolbarSetter. get() asks the provider again on
 * each call, then goes through the static provideBrowseView.
 */
package app.forgottenpassword;

import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.ToolbarSetForwarder;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModuleBrowseViewFactory implements Factory<MainToolbarSet> {
  private final ForgottenPasswordSuccessModule module;

  /**
   * Untyped provider; get() casts its value to ToolbarSetForwarder, so any other type throws
   * ClassCastException.
   */
  private final Provider provider;

  public AppModuleBrowseViewFactory(ForgottenPasswordSuccessModule module, Provider provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public MainToolbarSet get() {
    return provideBrowseView(module, (ToolbarSetForwarder) provider.get());
  }

  public static AppModuleBrowseViewFactory create(ForgottenPasswordSuccessModule module, Provider provider) {
    return new AppModuleBrowseViewFactory(module, provider);
  }

  public static MainToolbarSet provideBrowseView(ForgottenPasswordSuccessModule instance, ToolbarSetForwarder parent) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMainToolbarSetter(parent));
  }
}
