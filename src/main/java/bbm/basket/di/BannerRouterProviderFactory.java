/*
 * Supplies a BannerListener.Callback by passing the BasketFragment from its provider to
 * BasketFragmentModule.provideErrorDispatcherCallback. BannerComponentFactory takes a provider of
 * this same callback type when it builds a BannerListenerImpl.
 */
package bbm.basket.di;

import bbm.browse.view.BannerListener;

import com.velnerix.bbm.basket.injector.BasketFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BannerRouterProviderFactory implements Factory<BannerListener.Callback> {
  private final BasketFragmentModule module;

  private final javax.inject.Provider<BasketFragment> provider;

  public BannerRouterProviderFactory(BasketFragmentModule module,
      javax.inject.Provider<BasketFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public BannerListener.Callback get() {
    // The provider is asked for the fragment on each call, and the result goes straight to the
    // static method below.
    return provideErrorDispatcherCallback(module, provider.get());
  }

  public static BannerRouterProviderFactory create(BasketFragmentModule module,
      javax.inject.Provider<BasketFragment> provider) {
    return new BannerRouterProviderFactory(module, provider);
  }

  public static BannerListener.Callback provideErrorDispatcherCallback(BasketFragmentModule module,
      BasketFragment instance) {
    // checkNotNull turns a null module result into a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideErrorDispatcherCallback(instance), "Cannot return null from a non-@Nullable @Provides method");
  }
}
