/*
 * get() fetches a FendeMexBasketFragment from the provider on each call and passes it to
 * FendeMexModule.provideErrorDispatcherCallback, while the static provideErrorDispatcherCallback
 * takes the fragment as an argument. A null result on either path becomes a NullPointerException
 * thrown by checkNotNullFromProvides.
 */
package fendemex;

import bbm.browse.view.ErrorView;
import bbm.scanandgo.basket.view.FendeMexBasketFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Yields the ErrorView callback that FendeMexModule builds from a FendeMexBasketFragment.
 */
public final class ScanViewFactory implements Factory<ErrorView.ErrorViewCallback> {
  private final FendeMexModule module;

  /**
   * Only read in get(), so the fragment is looked up when the callback is requested, not when the
   * factory is created.
   */
  private final javax.inject.Provider<FendeMexBasketFragment> providerProvider;

  public ScanViewFactory(FendeMexModule module,
      javax.inject.Provider<FendeMexBasketFragment> provider) {
    this.module = module;
    this.providerProvider = provider;
  }

  @Override
  public ErrorView.ErrorViewCallback get() {
    return Preconditions.checkNotNullFromProvides(module
        .provideErrorDispatcherCallback(providerProvider.get()));
  }

  public static ScanViewFactory create(FendeMexModule module,
      javax.inject.Provider<FendeMexBasketFragment> provider) {
    return new ScanViewFactory(module, provider);
  }

  public static ErrorView.ErrorViewCallback provideErrorDispatcherCallback(FendeMexModule module,
      FendeMexBasketFragment fragment) {
    return Preconditions.checkNotNullFromProvides(module
        .provideErrorDispatcherCallback(fragment));
  }
}
