/*
 * Dagger factory that builds a BasketAdapter from five providers: a basket list callback, an image
 * loader, app config, a price formatter and an intent resolver. The constructor and create only
 * store the providers. Each get call asks every provider again and hands the results, by position,
 * to a new BasketAdapter, so this class caches no adapter.
 */
package com.velnerix.bbm.basket.adapter;

import javax.inject.Provider;

import app.config2.AppConfig2;
import com.velnerix.bbm.app.net.image.ImageLoader;
import com.velnerix.bbm.app.util.IntentResolver;
import com.velnerix.bbm.app.util.PriceFormatter;

import dagger.internal.Factory;

public final class ControllerFactory implements Factory<BasketAdapter> {
  /**
   * The field names do not say what each provider supplies; go by the declared types.
   * presenterProvider, for example, supplies the list callback.
   */
  private final Provider<BasketListAdapter.BasketListCallback> presenterProvider;

  private final Provider<ImageLoader> netRepositoryProvider;

  private final Provider<AppConfig2> coordinatorProvider;

  private final Provider<PriceFormatter> stringsProvider;

  private final Provider<IntentResolver> settingsProvider;

  public ControllerFactory(
      Provider<BasketListAdapter.BasketListCallback> presenterProvider,
      Provider<ImageLoader> netRepositoryProvider,
      Provider<AppConfig2> coordinatorProvider,
      Provider<PriceFormatter> stringsProvider,
      Provider<IntentResolver> settingsProvider) {
    this.presenterProvider = presenterProvider;
    this.netRepositoryProvider = netRepositoryProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.stringsProvider = stringsProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public BasketAdapter get() {
    return createInstance();
  }

  /**
   * The arguments are passed by position in field order, so this order must match the
   * BasketAdapter constructor. If any provider throws, no adapter is built.
   */
  public BasketAdapter createInstance() {
    return new BasketAdapter(
        presenterProvider.get(),
        netRepositoryProvider.get(),
        coordinatorProvider.get(),
        stringsProvider.get(),
        settingsProvider.get());
  }

  /**
   * Static shorthand for the constructor, taking the same five providers in the same order.
   */
  public static ControllerFactory create(
      Provider<BasketListAdapter.BasketListCallback> presenterProvider,
      Provider<ImageLoader> netRepositoryProvider,
      Provider<AppConfig2> coordinatorProvider,
      Provider<PriceFormatter> stringsProvider,
      Provider<IntentResolver> settingsProvider) {
    return new ControllerFactory(
        presenterProvider,
        netRepositoryProvider,
        coordinatorProvider,
        stringsProvider,
        settingsProvider);
  }
}
