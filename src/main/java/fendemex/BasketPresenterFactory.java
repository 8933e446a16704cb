/*
 * get() takes the forwarder from the stored provider each time it runs, while the static
 * provideMainToolbarSetter takes one directly. Both paths pass the module's result through
 * checkNotNullFromProvides, which throws NullPointerException on null.
 */
package fendemex;

import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.ToolbarSetForwarder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Yields the MainToolbarSet that FendeMexModule builds from a ToolbarSetForwarder.
 */
public final class BasketPresenterFactory implements Factory<MainToolbarSet> {
  private final FendeMexModule module;

  /**
   * Held unresolved, so constructing this factory never calls the provider.
   */
  private final javax.inject.Provider<ToolbarSetForwarder> providerProvider;

  public BasketPresenterFactory(FendeMexModule module,
      javax.inject.Provider<ToolbarSetForwarder> provider) {
    this.module = module;
    this.providerProvider = provider;
  }

  @Override
  public MainToolbarSet get() {
    return Preconditions.checkNotNullFromProvides(module
        .provideMainToolbarSetter(providerProvider.get()));
  }

  /**
   * Same as the constructor, but reachable as a static entry point.
   */
  public static BasketPresenterFactory create(FendeMexModule module,
      javax.inject.Provider<ToolbarSetForwarder> provider) {
    return new BasketPresenterFactory(module, provider);
  }

  public static MainToolbarSet provideMainToolbarSetter(FendeMexModule module,
      ToolbarSetForwarder forwarder) {
    return Preconditions.checkNotNullFromProvides(module
        .provideMainToolbarSetter(forwarder));
  }
}
