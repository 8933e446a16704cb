/*
 * Dagger factory for MainToolbarSet. get() takes a ToolbarSetForwarder from the provider and hands
 * it to ChangePasswordModule.provideMainToolbarSetter. The result is not cached, so every call
 * reaches the module.
 */
package app.changepassword.di;

import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.ToolbarSetForwarder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrowseViewFactory implements Factory<MainToolbarSet> {
  private final ChangePasswordModule module;

  private final javax.inject.Provider actionToolbarSetterProvider;

  public BrowseViewFactory(ChangePasswordModule module,
      javax.inject.Provider actionToolbarSetterProvider) {
    this.module = module;
    this.actionToolbarSetterProvider = actionToolbarSetterProvider;
  }

  public static BrowseViewFactory create(ChangePasswordModule module,
      javax.inject.Provider actionToolbarSetterProvider) {
    return new BrowseViewFactory(module, actionToolbarSetterProvider);
  }

  /**
   * Callable directly by generated code. checkNotNullFromProvides turns a null result from the
   * module into a NullPointerException.
   */
  public static MainToolbarSet provideBrowseView(ChangePasswordModule module, ToolbarSetForwarder actionToolbarSetter) {
    return Preconditions.checkNotNullFromProvides(module.provideMainToolbarSetter(actionToolbarSetter));
  }

  @Override
  public MainToolbarSet get() {
    // Cast needed because the provider is raw; a wrongly typed binding throws ClassCastException
    // here.
    return provideBrowseView(module, (ToolbarSetForwarder) actionToolbarSetterProvider.get());
  }
}
