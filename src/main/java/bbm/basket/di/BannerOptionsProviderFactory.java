/*
 * Supplies a MainToolbarSetter.Callback by passing the BasketFragment from its provider to
 * BasketFragmentModule.provideMainToolbarCallback. The static provideMainToolbarCallback lets
 * callers that already hold a fragment skip the factory object and the provider.
 */
package bbm.basket.di;

import bbm.browse.view.MainToolbarSetter;

import com.velnerix.bbm.basket.injector.BasketFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BannerOptionsProviderFactory implements Factory<MainToolbarSetter.Callback> {
  private final BasketFragmentModule module;

  /**
   * Kept as a provider and resolved only inside get(), so the fragment does not have to exist when
   * the factory is built.
   */
  private final javax.inject.Provider<BasketFragment> provider;

  public BannerOptionsProviderFactory(BasketFragmentModule module,
      javax.inject.Provider<BasketFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public MainToolbarSetter.Callback get() {
    return provideMainToolbarCallback(module, provider.get());
  }

  public static BannerOptionsProviderFactory create(BasketFragmentModule module,
      javax.inject.Provider<BasketFragment> provider) {
    return new BannerOptionsProviderFactory(module, provider);
  }

  public static MainToolbarSetter.Callback provideMainToolbarCallback(BasketFragmentModule module,
      BasketFragment instance) {
    // A null result from the module becomes a NullPointerException here, not a null callback.
    return Preconditions.checkNotNull(module.provideMainToolbarCallback(instance), "Cannot return null from a non-@Nullable @Provides method");
  }
}
