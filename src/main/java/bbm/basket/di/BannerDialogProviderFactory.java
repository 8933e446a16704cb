/*
 * Supplies a SearchHeader.SearchHeaderCallback for injection by passing the BasketFragment from
 * its provider to BasketFragmentModule.provideSearchHeaderCallback. The get(), create and static
 * provide methods all lead to that one module call, so the module alone decides which object comes
 * back.
 */
package bbm.basket.di;

import bbm.browse.view.SearchHeader;

import com.velnerix.bbm.basket.injector.BasketFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BannerDialogProviderFactory implements Factory<SearchHeader.SearchHeaderCallback> {
  private final BasketFragmentModule module;

  private final javax.inject.Provider<BasketFragment> provider;

  public BannerDialogProviderFactory(BasketFragmentModule module,
      javax.inject.Provider<BasketFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SearchHeader.SearchHeaderCallback get() {
    // The fragment is fetched from the provider on every call and nothing is cached here, so each
    // call asks the module again.
    return provideSearchHeaderCallback(module, provider.get());
  }

  public static BannerDialogProviderFactory create(BasketFragmentModule module,
      javax.inject.Provider<BasketFragment> provider) {
    return new BannerDialogProviderFactory(module, provider);
  }

  public static SearchHeader.SearchHeaderCallback provideSearchHeaderCallback(BasketFragmentModule module,
      BasketFragment instance) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(module.provideSearchHeaderCallback(instance), "Cannot return null from a non-@Nullable @Provides method");
  }
}
