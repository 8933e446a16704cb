/*
 * Supplies a BasketListAdapter.BasketListCallback by passing the BasketFragment from its provider
 * to BasketFragmentModule.provideBasketAdapterListener. Both get() and the static method end in
 * that module call, so the fragment (or whatever the module derives from it) becomes the list
 * callback.
 */
package bbm.basket.di;

import com.velnerix.bbm.basket.injector.BasketFragment;
import com.velnerix.bbm.basket.adapter.BasketListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BasketItemViewProviderFactory implements Factory<BasketListAdapter.BasketListCallback> {
  private final BasketFragmentModule module;

  /**
   * Resolved only when get() runs, so building the factory does not need a fragment yet.
   */
  private final javax.inject.Provider<BasketFragment> provider;

  public BasketItemViewProviderFactory(BasketFragmentModule module,
      javax.inject.Provider<BasketFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public BasketListAdapter.BasketListCallback get() {
    return provideBasketAdapterListener(module, provider.get());
  }

  public static BasketItemViewProviderFactory create(BasketFragmentModule module,
      javax.inject.Provider<BasketFragment> provider) {
    return new BasketItemViewProviderFactory(module, provider);
  }

  public static BasketListAdapter.BasketListCallback provideBasketAdapterListener(BasketFragmentModule module,
      BasketFragment instance) {
    // Null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideBasketAdapterListener(instance), "Cannot return null from a non-@Nullable @Provides method");
  }
}
