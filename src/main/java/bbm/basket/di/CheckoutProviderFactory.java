/*
 * Supplies a Navigator by passing the BasketFragment from its provider to
 * BasketFragmentModule.provideNavigationHandler. The static method takes the fragment as owner and
 * can be used without building the factory.
 */
package bbm.basket.di;

import com.velnerix.bbm.basket.injector.BasketFragment;
import com.velnerix.bbm.navigation.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckoutProviderFactory implements Factory<Navigator> {
  private final BasketFragmentModule module;

  private final javax.inject.Provider<BasketFragment> provider;

  public CheckoutProviderFactory(BasketFragmentModule module,
      javax.inject.Provider<BasketFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Navigator get() {
    // The owner fragment is taken fresh from the provider on each call.
    return provideNavigationHandler(module, provider.get());
  }

  public static CheckoutProviderFactory create(BasketFragmentModule module,
      javax.inject.Provider<BasketFragment> provider) {
    return new CheckoutProviderFactory(module, provider);
  }

  public static Navigator provideNavigationHandler(BasketFragmentModule module,
      BasketFragment owner) {
    // A null Navigator from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideNavigationHandler(owner), "Cannot return null from a non-@Nullable @Provides method");
  }
}
