/*
 * Dagger factory that exposes a BaseCheckoutActivity as the CheckoutContract.CheckoutScreen
 * binding through CheckoutModule.provideCheckoutScreen. get() fetches the activity from its
 * provider and passes it with the module to the static proxy.
 */
package bbm.checkout.web.di;

import bbm.checkout.web.CheckoutContract;
import bbm.checkout.web.view.BaseCheckoutActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideScreenFactory implements Factory<CheckoutContract.CheckoutScreen> {
  private final CheckoutModule module;
  private final Provider<BaseCheckoutActivity> activityProvider;

  public ProvideScreenFactory(CheckoutModule module,
      Provider<BaseCheckoutActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public CheckoutContract.CheckoutScreen get() {
    // A new lookup each time, so the screen reflects the activity the provider currently returns.
    return proxyProvideCheckoutScreen(module, activityProvider.get());
  }

  public static ProvideScreenFactory create(CheckoutModule module,
      Provider<BaseCheckoutActivity> activityProvider) {
    return new ProvideScreenFactory(module, activityProvider);
  }

  public static CheckoutContract.CheckoutScreen proxyProvideCheckoutScreen(CheckoutModule module,
      BaseCheckoutActivity activity) {
    // Throws NullPointerException with this message if the module yields no screen.
    return Preconditions.checkNotNull(
        module.provideCheckoutScreen(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
