/*
 * Dagger factory that obtains a NavigationWebViewClient.Listener by passing a BaseCheckoutActivity
 * to CheckoutModule.provideWebViewClientListener. get() resolves the activity from its provider
 * and hands both arguments to the static proxy, which the component can also call when it already
 * holds the activity.
 */
package bbm.checkout.web.di;

import bbm.checkout.web.view.BaseCheckoutActivity;

import com.velnerix.bbm.app.net.navigation.NavigationWebViewClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideNetCallbackFactory implements Factory<NavigationWebViewClient.Listener> {
  private final CheckoutModule module;
  private final Provider<BaseCheckoutActivity> activityProvider;

  public ProvideNetCallbackFactory(CheckoutModule module,
      Provider<BaseCheckoutActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public NavigationWebViewClient.Listener get() {
    // The activity is looked up on every get(), so the listener is built from whatever instance
    // the provider returns at that moment.
    return proxyProvideWebViewClientListener(module, activityProvider.get());
  }

  public static ProvideNetCallbackFactory create(CheckoutModule module,
      Provider<BaseCheckoutActivity> activityProvider) {
    return new ProvideNetCallbackFactory(module, activityProvider);
  }

  public static NavigationWebViewClient.Listener proxyProvideWebViewClientListener(
      CheckoutModule module, BaseCheckoutActivity activity) {
    // Rejects a null listener with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideWebViewClientListener(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
