/*
 * Supplies MainToolbarSet by passing a ToolbarSetForwarder from the provider to the module's
 * provideMainToolbarSetter; unlike its sibling factories in this package, its input is not the
 * code fragment.
 */
package app.di.entercode;

import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.ToolbarSetForwarder;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewFactory implements Factory<MainToolbarSet> {
  private final ForgottenPasswordEnterCodeModule module;

  private final Provider<ToolbarSetForwarder> provider;

  public ViewFactory(
      ForgottenPasswordEnterCodeModule module, Provider<ToolbarSetForwarder> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public MainToolbarSet get() {
    return provideView(module, provider.get());
  }

  public static ViewFactory create(
      ForgottenPasswordEnterCodeModule module, Provider<ToolbarSetForwarder> provider) {
    return new ViewFactory(module, provider);
  }

  public static MainToolbarSet provideView(
      ForgottenPasswordEnterCodeModule instance, ToolbarSetForwarder presenter) {
    // Rejects a null result from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideMainToolbarSetter(presenter));
  }
}
