/*
 * Dagger factory that exposes a CheckoutPresenter as the CheckoutContract.Navigator binding
 * through CheckoutModule.provideNavigator. get() resolves the presenter from its provider and
 * passes it with the module to the static proxy.
 */
package bbm.checkout.web.di;

import bbm.checkout.web.CheckoutContract;
import bbm.checkout.web.injection.CheckoutPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideNavigatorFactory implements Factory<CheckoutContract.Navigator> {
  private final CheckoutModule module;
  private final Provider<CheckoutPresenter> contractProvider;

  public ProvideNavigatorFactory(CheckoutModule module,
      Provider<CheckoutPresenter> contractProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
  }

  @Override
  public CheckoutContract.Navigator get() {
    // The presenter is fetched anew on each call; this factory holds no Navigator between calls.
    return proxyProvideNavigator(module, contractProvider.get());
  }

  public static ProvideNavigatorFactory create(CheckoutModule module,
      Provider<CheckoutPresenter> contractProvider) {
    return new ProvideNavigatorFactory(module, contractProvider);
  }

  public static CheckoutContract.Navigator proxyProvideNavigator(CheckoutModule module,
      CheckoutPresenter contract) {
    // A null Navigator from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideNavigator(contract), "Cannot return null from a non-@Nullable @Provides method");
  }
}
