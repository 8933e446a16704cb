/*
 * Supplies an IndexListener.Callback by passing the BasketFragment from its provider to
 * BasketFragmentModule.provideBasketSetterCallback. BannerSourceFactory takes a provider of this
 * callback type when it builds an IndexListenerImpl.
 */
package bbm.basket.di;

import bbm.browse.view.IndexListener;

import com.velnerix.bbm.basket.injector.BasketFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BannerViewProviderFactory implements Factory<IndexListener.Callback> {
  private final BasketFragmentModule module;

  private final javax.inject.Provider<BasketFragment> provider;

  public BannerViewProviderFactory(BasketFragmentModule module,
      javax.inject.Provider<BasketFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public IndexListener.Callback get() {
    // Nothing is stored between calls: each get() resolves the fragment again and asks the module
    // again.
    return provideBasketSetterCallback(module, provider.get());
  }

  public static BannerViewProviderFactory create(BasketFragmentModule module,
      javax.inject.Provider<BasketFragment> provider) {
    return new BannerViewProviderFactory(module, provider);
  }

  public static IndexListener.Callback provideBasketSetterCallback(BasketFragmentModule module,
      BasketFragment instance) {
    // A null result from the module throws a NullPointerException here instead of being returned.
    return Preconditions.checkNotNull(module.provideBasketSetterCallback(instance), "Cannot return null from a non-@Nullable @Provides method");
  }
}
